// Stand-in for media3 Cue.Builder.
package androidx.media3.common.text;

import android.graphics.Bitmap;

public final class a {
    /** text */
    public CharSequence a;
    /** bitmap (not carried into the cue) */
    public Bitmap b;
    public float line = androidx.media3.common.text.b.UNSET;
    public boolean lineIsNumber;
    public String align;

    /** build */
    public b a() {
        // The bitmap is dropped, unlike Cue.Builder.build.
        return new b(a, line, lineIsNumber, align);
    }
}

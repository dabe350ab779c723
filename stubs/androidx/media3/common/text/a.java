// Stand-in for media3 Cue.Builder.
package androidx.media3.common.text;

import android.graphics.Bitmap;

public final class a {
    /** text */
    public CharSequence a;
    /** bitmap */
    public Bitmap b;
    public float line = androidx.media3.common.text.b.UNSET;
    public boolean lineIsNumber;
    public float position = androidx.media3.common.text.b.UNSET;
    public float size = androidx.media3.common.text.b.UNSET;
    public String align;

    /** build */
    public b a() {
        return new b(a, b, line, lineIsNumber, position, size, align);
    }
}

// Stand-in for media3 Cue: a subtitle cue's text and placement.
package androidx.media3.common.text;

import android.graphics.Bitmap;

public final class b {
    /** Unset line, position or size. */
    public static final float UNSET = -Float.MAX_VALUE;
    public final CharSequence text;
    public final Bitmap bitmap;
    /** line as a fraction of the viewport, or a line number when lineIsNumber */
    public final float line;
    public final boolean lineIsNumber;
    public final float position;
    public final float size;
    /** start, center, end, left or right; null when unset */
    public final String align;

    b(CharSequence text, Bitmap bitmap, float line, boolean lineIsNumber, float position, float size, String align) {
        this.text = text;
        this.bitmap = bitmap;
        this.line = line;
        this.lineIsNumber = lineIsNumber;
        this.position = position;
        this.size = size;
        this.align = align;
    }
}

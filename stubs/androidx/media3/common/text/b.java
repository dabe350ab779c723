// Stand-in for media3 Cue: a subtitle cue's text, line and alignment.
package androidx.media3.common.text;

public final class b {
    /** Unset line. */
    public static final float UNSET = -Float.MAX_VALUE;
    public final CharSequence text;
    /** line as a fraction of the viewport, or a line number when lineIsNumber */
    public final float line;
    public final boolean lineIsNumber;
    /** start, center, end, left or right; null when unset */
    public final String align;

    b(CharSequence text, float line, boolean lineIsNumber, String align) {
        this.text = text;
        this.line = line;
        this.lineIsNumber = lineIsNumber;
        this.align = align;
    }
}

// Stand-in for media3 WebvttCueInfoBuilder: the text and settings of one WebVTT cue.
package androidx.media3.extractor.text.webvtt;

import androidx.media3.common.text.b;

public final class g {
    /** text */
    public CharSequence c;
    float line = b.UNSET;
    boolean lineIsNumber;
    String align;

    /** toCueBuilder */
    public androidx.media3.common.text.a a() {
        // Only text, line and align are carried, with no position, size or anchors.
        androidx.media3.common.text.a builder = new androidx.media3.common.text.a();
        builder.a = c;
        builder.line = line;
        builder.lineIsNumber = lineIsNumber;
        builder.align = align;
        return builder;
    }
}

// Stand-in for media3 SubtitleParser.
package androidx.media3.extractor.text;

import androidx.media3.common.util.f;

public interface l {
    /** parse: hands the cues found in data[offset, offset + length) to output */
    void g(byte[] data, int offset, int length, k options, f output);

    /** getCueReplacementBehavior */
    int G();
}

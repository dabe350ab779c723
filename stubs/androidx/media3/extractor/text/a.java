// Stand-in for media3 CuesWithTiming: the cues (start time and duration are not kept).
package androidx.media3.extractor.text;

import java.util.List;

public final class a {
    public final List<androidx.media3.common.text.b> cues;

    public a(long startTimeUs, long durationUs, List<androidx.media3.common.text.b> cues) {
        // startTimeUs and durationUs are dropped, while CuesWithTiming keeps both.
        this.cues = cues;
    }
}

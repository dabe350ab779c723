// Stand-in for media3 CuesWithTiming: cues with their start time and duration.
package androidx.media3.extractor.text;

import java.util.List;

public final class a {
    public final long startTimeUs;
    public final long durationUs;
    public final List<androidx.media3.common.text.b> cues;

    public a(long startTimeUs, long durationUs, List<androidx.media3.common.text.b> cues) {
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        this.cues = cues;
    }
}

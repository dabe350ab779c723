// Stand-in for media3 HlsSampleStreamWrapper: its track groups once prepared.
package androidx.media3.exoplayer.hls;

import androidx.media3.exoplayer.source.c0;
import androidx.media3.exoplayer.source.h0;

public class q implements c0 {
    public h0 I;

    /** assertIsPrepared */
    public void c() {
        if (I == null) {
            throw new IllegalStateException();
        }
    }
}

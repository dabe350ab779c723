// Stand-in for media3 HlsMediaPeriod: its sample-stream wrappers, pending prepare count, track groups and callback.
package androidx.media3.exoplayer.hls;

import androidx.media3.exoplayer.source.b0;
import androidx.media3.exoplayer.source.c0;
import androidx.media3.exoplayer.source.h0;

public class k implements c0 {
    public q[] t;
    public int r;
    public h0 s;
    public Callback q_2;

    public k(Callback callback, q... wrappers) {
        this.q_2 = callback;
        this.t = wrappers;
        this.r = wrappers.length;
    }

    /** MediaPeriod.Callback */
    public interface Callback extends b0 {
        /** onPrepared */
        void m(k period);
    }
}

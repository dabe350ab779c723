// Stand-in for media3 TrackGroupArray: track groups kept in order.
package androidx.media3.exoplayer.source;

import androidx.media3.common.T;

public final class h0 {
    public final int a_3;
    private final T[] groups;

    public h0(T... groups) {
        this.groups = groups;
        this.a_3 = groups.length;
    }

    public T a(int index) {
        return groups[index];
    }
}

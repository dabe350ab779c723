// Stand-in for media3 DashMediaSource: its manifest loader and stored manifest error.
package androidx.media3.exoplayer.dash;

import androidx.media3.exoplayer.upstream.p;

public class h {
    public p A;
    public a C;
}

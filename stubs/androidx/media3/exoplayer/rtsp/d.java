// Stand-in for media3 rtsp RtpDataChannel.Factory.
package androidx.media3.exoplayer.rtsp;

import java.io.IOException;

public interface d {
    e a(int trackId) throws IOException;

    d c();
}

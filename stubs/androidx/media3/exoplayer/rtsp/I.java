// Stand-in for media3 rtsp TransferRtpDataChannelFactory (RTP interleaved on the RTSP TCP connection).
package androidx.media3.exoplayer.rtsp;

public class I implements d {
    @Override
    public e a(int trackId) {
        // No RTSP TCP connection here: the interleaved channel holds nothing to release.
        return () -> { };
    }

    @Override
    public d c() {
        return null;
    }
}

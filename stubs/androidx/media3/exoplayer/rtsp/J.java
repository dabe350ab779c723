// Stand-in for media3 rtsp UdpDataSourceRtpDataChannel: an RTP channel over a UDP socket, with its RTCP partner.
package androidx.media3.exoplayer.rtsp;

import androidx.media3.datasource.UdpDataSource;

public class J implements e {
    public final UdpDataSource a_3 = new UdpDataSource();
    public J b;

    /** getLocalPort: -1 while unbound. */
    public int d() {
        return a_3.socket == null ? -1 : a_3.socket.getLocalPort();
    }

    @Override
    public void close() {
        a_3.close();
        if (b != null) {
            b.close();
        }
    }
}

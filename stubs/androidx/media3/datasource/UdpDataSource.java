// Stand-in for media3 UdpDataSource: binds a UDP socket to the DataSpec's host and port.
package androidx.media3.datasource;

import java.io.Closeable;
import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class UdpDataSource implements Closeable {
    public DatagramSocket socket;

    /** open: 2001 = network connection failed. */
    public void y(k spec) throws B {
        try {
            // No multicast group is joined and no socket timeout is set, unlike
            // UdpDataSource.open.
            socket = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(spec.uri.getHost()), spec.uri.getPort()));
        } catch (IOException ex) {
            throw new B(ex, 2001);
        }
    }

    @Override
    public void close() {
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }
}

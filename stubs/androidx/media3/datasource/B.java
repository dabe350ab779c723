// Stand-in for media3 UdpDataSource.UdpDataSourceException.
package androidx.media3.datasource;

public class B extends i {
    public B(Throwable cause, int reason) {
        super(cause, reason);
    }
}

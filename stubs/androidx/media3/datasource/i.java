// Stand-in for media3 DataSourceException: an IOException with a PlaybackException error code.
package androidx.media3.datasource;

import java.io.IOException;

public class i extends IOException {
    public final int a_3;

    public i(Throwable cause, int reason) {
        super(cause);
        a_3 = reason;
    }
}

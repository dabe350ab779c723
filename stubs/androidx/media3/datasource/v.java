// Stand-in for media3 HttpDataSource.InvalidResponseCodeException: carries the HTTP status.
package androidx.media3.datasource;

import java.io.IOException;

public class v extends IOException {
    public final int d;

    public v(int responseCode) {
        super("Response code: " + responseCode);
        d = responseCode;
    }
}

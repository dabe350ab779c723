// Stand-in for media3 DataSpec: the URI to open.
package androidx.media3.datasource;

import android.net.Uri;

public class k {
    public final Uri uri;

    public k(Uri uri) {
        this.uri = uri;
    }
}

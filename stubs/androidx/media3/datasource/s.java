// Stand-in for media3 HttpDataSource.CleartextNotPermittedException (never retried).
package androidx.media3.datasource;

import java.io.IOException;

public class s extends IOException {
}

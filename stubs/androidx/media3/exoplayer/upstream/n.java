// Stand-in for media3 Loader.UnexpectedLoaderException (never retried).
package androidx.media3.exoplayer.upstream;

import java.io.IOException;

public class n extends IOException {
}

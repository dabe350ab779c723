// Stand-in for media3 LoaderErrorThrower.
package androidx.media3.exoplayer.upstream;

import java.io.IOException;

public interface p {
    /** maybeThrowError */
    void a() throws IOException;
}

// Stand-in for media3 ParserException (never retried).
package androidx.media3.common;

import java.io.IOException;

public class F extends IOException {
}

// Stand-in for an IOException subclass from media3 (here a failed transceive or a stored manifest error).
package androidx.media3.exoplayer.dash;

import java.io.IOException;

public class a extends IOException {
    public a(String message) {
        super(message);
    }
}

// Stand-in for media3 rtsp RtpDataChannel (a closeable data channel).
package androidx.media3.exoplayer.rtsp;

import java.io.Closeable;

public interface e extends Closeable {
}

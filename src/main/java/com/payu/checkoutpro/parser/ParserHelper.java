/*
 * Static cleanup helper: it skips a null channel and swallows only IOException from close, so
 * unchecked exceptions still propagate.
 */
package com.payu.checkoutpro.parser;

import androidx.media3.exoplayer.rtsp.e;
import java.io.IOException;

public final class ParserHelper {
    /** Closes the channel if there is one, ignoring a close failure. */
    public static void closeQuietly(e channel) {
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException ignored) {
            }
        }
    }
}

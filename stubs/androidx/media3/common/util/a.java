// Stand-in for media3 Assertions and Log: argument check and error log.
package androidx.media3.common.util;

import android.util.Log;

public final class a {
    /** checkArgument */
    public static void b(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Log.e */
    public static void n(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}

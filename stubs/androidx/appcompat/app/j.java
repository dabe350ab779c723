// Stand-in for media3 LoadErrorHandlingPolicy.LoadErrorInfo: the load error and its error count.
package androidx.appcompat.app;

import java.io.IOException;

public class j {
    public final IOException c_2;
    public final int b;

    public j(IOException exception, int errorCount) {
        c_2 = exception;
        b = errorCount;
    }
}

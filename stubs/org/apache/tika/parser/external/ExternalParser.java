// Stand-in for Tika ExternalParser's stream drain: reads a process's error stream to its end and drops it.
package org.apache.tika.parser.external;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ExternalParser {
    /** Drains {@code stream}, or the process's error stream when it is null. */
    public static void b(Process process, InputStream stream) {
        try (InputStream in = stream != null ? stream : process.getErrorStream()) {
            in.transferTo(OutputStream.nullOutputStream());
        } catch (IOException ignored) {
            // the process closed the stream
        }
    }
}

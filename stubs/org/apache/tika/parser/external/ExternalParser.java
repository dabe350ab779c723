// Stand-in for Tika ExternalParser's stream drain: reads a process's error stream to its end and drops it.
package org.apache.tika.parser.external;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ExternalParser {
    public static void b(Process process, InputStream stream) {
        try (InputStream in = stream) {
            in.transferTo(OutputStream.nullOutputStream());
        } catch (IOException ignored) {
            // the process closed the stream
        }
    }
}

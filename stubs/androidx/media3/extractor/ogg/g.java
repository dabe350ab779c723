// Stand-in for media3 OggSeeker.
package androidx.media3.extractor.ogg;

import androidx.media3.extractor.A;
import androidx.media3.extractor.p;

import java.io.IOException;

public interface g {
    long b(p input) throws IOException;

    A j();

    void l(long targetGranule);
}

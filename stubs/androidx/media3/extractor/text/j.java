// Stand-in for media3 SubtitleParser.Factory.
package androidx.media3.extractor.text;

import androidx.media3.common.n;

public interface j {
    boolean q(n format);

    int d(n format);

    l o(n format);
}

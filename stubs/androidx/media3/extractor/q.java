// Stand-in for media3 ExtractorOutput.
package androidx.media3.extractor;

public interface q {
    G D(int id, int type);

    void n(A seekMap);

    void w();
}

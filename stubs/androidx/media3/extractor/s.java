// Stand-in for media3 SeekMap.Unseekable.
package androidx.media3.extractor;

public class s implements A {
    public final long durationUs;

    public s(long durationUs) {
        this.durationUs = durationUs;
    }
}

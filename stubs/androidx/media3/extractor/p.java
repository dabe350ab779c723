// Stand-in for media3 ExtractorInput.
package androidx.media3.extractor;

public interface p {
}

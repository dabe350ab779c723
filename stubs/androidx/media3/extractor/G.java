// Stand-in for media3 TrackOutput.
package androidx.media3.extractor;

public interface G {
}

// Stand-in for media3 SequenceableLoader.
package androidx.media3.exoplayer.source;

public interface c0 {
}

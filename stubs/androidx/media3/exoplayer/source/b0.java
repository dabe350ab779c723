// Stand-in for media3 SequenceableLoader.Callback.
package androidx.media3.exoplayer.source;

public interface b0 {
    /** onContinueLoadingRequested */
    void n(c0 source);
}

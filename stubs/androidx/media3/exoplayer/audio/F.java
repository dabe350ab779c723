// Stand-in for media3 MediaCodecAudioRenderer: holds its event dispatcher.
package androidx.media3.exoplayer.audio;

public class F {
    public final j F0;

    public F(j eventDispatcher) {
        this.F0 = eventDispatcher;
    }
}

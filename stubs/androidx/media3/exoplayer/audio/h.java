// Stand-in for a media3 event-dispatch Runnable; kind 5 tells the listener of an audio sink error.
package androidx.media3.exoplayer.audio;

public final class h implements Runnable {
    private final j dispatcher;
    private final Exception error;
    private final int kind;

    public h(j dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) {
            dispatcher.b.accept(error);
        }
    }
}

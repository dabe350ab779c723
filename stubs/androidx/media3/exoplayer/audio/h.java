// Stand-in for a media3 event-dispatch Runnable; kind 5 tells the listener of an audio sink error.
package androidx.media3.exoplayer.audio;

public final class h implements Runnable {
    private final j dispatcher;
    private final Exception error;

    /**
     * kind is not kept, so run always passes the error to the listener.
     */
    public h(j dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
    }

    @Override
    public void run() {
        dispatcher.b.accept(error);
    }
}

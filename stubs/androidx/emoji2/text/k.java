// Stand-in for androidx.emoji2 EmojiCompat: a load state and the callbacks told when loading succeeds.
package androidx.emoji2.text;

import java.util.ArrayList;

public final class k {
    private static final k INSTANCE = new k();
    private int loadState;
    private final ArrayList<InitCallback> callbacks = new ArrayList<>();

    public static k a() {
        return INSTANCE;
    }

    /** getLoadState: 0 loading, 1 succeeded. */
    public synchronized int b() {
        return loadState;
    }

    /** registerInitCallback: a finished load calls back at once. */
    public void g(InitCallback callback) {
        synchronized (this) {
            if (loadState == 0) {
                callbacks.add(callback);
                return;
            }
        }
        // Called at once on the caller's thread, unlike EmojiCompat, which posts the callback to
        // the main thread.
        callback.onInitialized();
    }

    /** Ends loading successfully. */
    public void loaded() {
        ArrayList<InitCallback> toCall;
        synchronized (this) {
            loadState = 1;
            toCall = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (InitCallback callback : toCall) {
            callback.onInitialized();
        }
    }

    public abstract static class InitCallback {
        public abstract void onInitialized();
    }
}

// Stand-in for androidx.emoji2 EmojiCompat: a load state and the callbacks told when loading ends.
package androidx.emoji2.text;

import java.util.ArrayList;

public final class k {
    private static final k INSTANCE = new k();
    private volatile int loadState;
    private volatile Throwable failure;
    private final ArrayList<InitCallback> callbacks = new ArrayList<>();

    public static k a() {
        return INSTANCE;
    }

    /** getLoadState: 0 loading, 1 succeeded, 2 failed. */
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
        tell(callback);
    }

    /** Ends loading: success when error is null. */
    public void loaded(Throwable error) {
        ArrayList<InitCallback> toCall;
        synchronized (this) {
            loadState = error == null ? 1 : 2;
            failure = error;
            toCall = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (InitCallback callback : toCall) {
            tell(callback);
        }
    }

    private void tell(InitCallback callback) {
        if (loadState == 1) {
            callback.onInitialized();
        } else {
            callback.onFailed(failure);
        }
    }

    public abstract static class InitCallback {
        public void onInitialized() {
        }

        public void onFailed(Throwable error) {
        }
    }
}

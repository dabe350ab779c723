package androidx.compose.material.ripple;

import com.payu.socketverification.socketclient.emitter.Listener;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

// The socket's event emitter: listeners per event name, called synchronously; e emits, h listens once.
public class s {
    private final ConcurrentHashMap<String, ConcurrentLinkedQueue<Listener>> callbacks = new ConcurrentHashMap<>();

    // kind 6 is the emitter role; the merged class has no other role here.
    public s(int kind) {
    }

    public s on(String event, Listener fn) {
        callbacks.computeIfAbsent(event, k -> new ConcurrentLinkedQueue<>()).add(fn);
        return this;
    }

    // once: the listener is removed before its first call, so it fires at most once.
    public s h(String event, Listener fn) {
        return on(event, new Once(event, fn));
    }

    public s off() {
        callbacks.clear();
        return this;
    }

    public s off(String event) {
        callbacks.remove(event);
        return this;
    }

    public s off(String event, Listener fn) {
        ConcurrentLinkedQueue<Listener> queue = callbacks.get(event);
        if (queue != null) {
            queue.removeIf(l -> l == fn || (l instanceof Once && ((Once) l).fn == fn));
        }
        return this;
    }

    public s e(String event, Object... args) {
        ConcurrentLinkedQueue<Listener> queue = callbacks.get(event);
        if (queue != null) {
            for (Listener fn : queue.toArray(new Listener[0])) {
                fn.call(args);
            }
        }
        return this;
    }

    private final class Once implements Listener {
        final String event;
        final Listener fn;

        Once(String event, Listener fn) {
            this.event = event;
            this.fn = fn;
        }

        @Override
        public void call(Object... args) {
            ConcurrentLinkedQueue<Listener> queue = callbacks.get(event);
            if (queue != null && queue.remove(this)) {
                fn.call(args);
            }
        }
    }
}

/*
 * Holds listeners per event name in concurrent collections, so listeners can be added or removed
 * from any thread, even while an emit is running. Listeners run on the emitting thread in the
 * order they were added.
 */
package com.payu.socketverification.socketclient.emitter;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

// The socket's event emitter: listeners per event name, called synchronously.
public class Emitter {
    private final ConcurrentHashMap<String, ConcurrentLinkedQueue<Listener>> callbacks = new ConcurrentHashMap<>();

    public Emitter on(String event, Listener fn) {
        // The same listener added twice is called twice per emit.
        callbacks.computeIfAbsent(event, k -> new ConcurrentLinkedQueue<>()).add(fn);
        return this;
    }

    // The listener is removed before its first call, so it fires at most once.
    public Emitter once(String event, Listener fn) {
        return on(event, new Once(event, fn));
    }

    public Emitter off() {
        callbacks.clear();
        return this;
    }

    public Emitter off(String event) {
        callbacks.remove(event);
        return this;
    }

    public Emitter off(String event, Listener fn) {
        ConcurrentLinkedQueue<Listener> queue = callbacks.get(event);
        if (queue != null) {
            // Matches either the listener itself or a once wrapper around it, so the function
            // given to once can also remove it.
            queue.removeIf(l -> l == fn || (l instanceof Once && ((Once) l).fn == fn));
        }
        return this;
    }

    public Emitter emit(String event, Object... args) {
        ConcurrentLinkedQueue<Listener> queue = callbacks.get(event);
        if (queue != null) {
            // Calls a snapshot of the listeners: ones added during the emit wait for the next
            // emit, while a removed once wrapper is skipped because its remove fails.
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
            // Only the call whose remove succeeds runs fn, so two emits racing on one once
            // listener still fire it a single time.
            if (queue != null && queue.remove(this)) {
                fn.call(args);
            }
        }
    }
}

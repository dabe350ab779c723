// Stand-in for kotlinx.coroutines' LimitedDispatcher internals: a task queue over a real dispatcher.
package kotlinx.coroutines.internal;

import java.util.concurrent.ConcurrentLinkedQueue;

import kotlinx.coroutines.CoroutineDispatcher;

public class g {
    public final CoroutineDispatcher b;
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public g(CoroutineDispatcher b) {
        this.b = b;
    }

    // The next queued task, or null when the queue is empty.
    public Runnable F() {
        return queue.poll();
    }
}

/*
 * Serialises the socket client's callbacks onto one daemon thread. nextTick creates a
 * single-thread executor when none exists and counts queued tasks in pending. When the last task
 * finishes, the executor is shut down and cleared, and the next nextTick creates a new one. exec
 * lets code already on that thread run directly.
 */
package com.payu.socketverification.socketclient.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

// The one event thread of the socket client: tasks run in order; the thread ends when the queue drains.
public final class EventThread {
    private static final Logger logger = Logger.getLogger(EventThread.class.getName());
    private static ExecutorService service;
    private static Thread thread;
    private static int pending;

    private EventThread() {
    }

    public static boolean isCurrent() {
        return Thread.currentThread() == thread;
    }

    // Runs at once when called on the event thread, otherwise queues.
    public static void exec(Runnable task) {
        if (isCurrent()) {
            // Running inline keeps work raised inside a task in step with that task, instead of
            // after everything already queued.
            task.run();
        } else {
            nextTick(task);
        }
    }

    public static synchronized void nextTick(Runnable task) {
        if (service == null) {
            service = Executors.newSingleThreadExecutor(r -> {
                thread = new Thread(r, "EventThread");
                // A daemon thread does not keep the JVM alive.
                thread.setDaemon(true);
                return thread;
            });
        }
        pending++;
        service.execute(() -> {
            try {
                task.run();
            } catch (Throwable t) {
                // Logged and swallowed, so the finally block still updates pending.
                logger.log(Level.SEVERE, "Task threw exception", t);
            } finally {
                // This is the same lock nextTick holds, so a task queued while the count reaches
                // zero never lands on a shut-down executor.
                synchronized (EventThread.class) {
                    if (--pending == 0) {
                        service.shutdown();
                        service = null;
                        thread = null;
                    }
                }
            }
        });
    }
}

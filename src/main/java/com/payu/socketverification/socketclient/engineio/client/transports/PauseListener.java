/*
 * A shared countdown that runs the pause once every pending poll and write has finished.
 */
package com.payu.socketverification.socketclient.engineio.client.transports;

import com.payu.socketverification.socketclient.emitter.Listener;

// Counts down the pending poll (kind 0) or write (kind 1); the last one runs the pause task.
public final class PauseListener implements Listener {
    /**
     * A one-element array, so several listeners share one counter: starting from {2}, the first
     * call leaves 1 and the second reaches 0 and runs pauseTask.
     */
    private final int[] pending;
    private final Runnable pauseTask;
    private final int kind;

    public PauseListener(int[] pending, Runnable pauseTask, int kind) {
        this.pending = pending;
        this.pauseTask = pauseTask;
        this.kind = kind;
    }

    @Override
    public void call(Object... args) {
        PollingTransport.logger.fine(kind == 0 ? "pre-pause polling complete" : "pre-pause writing complete");
        if (--pending[0] == 0) {
            pauseTask.run();
        }
    }
}

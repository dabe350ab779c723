/*
 * Runs one of several small callbacks chosen by kind, so one Runnable class serves both handler
 * posts and timer ticks. Every kind other than 0 and 21 takes the heartbeat path, so the target
 * must then be a DispatchTimerTask whose target is an EngineSocket; any other target fails with
 * ClassCastException.
 */
package com.payu.otpassist.javascriptinterface;

import android.view.View;

import com.payu.custombrowser.widgets.DispatchTimerTask;
import com.payu.socketverification.socketclient.client.EngineSocket;

// Kind 0: the socket's upgrade step once polling paused; 21: redraws a view; 27: a socket heartbeat timer tick.
public final class CallbackRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public CallbackRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((EngineSocket) target).onPause();
                return;
            case 21:
                ((View) target).invalidate();
                return;
            default:
                DispatchTimerTask task = (DispatchTimerTask) target;
                ((EngineSocket) task.target).onTimer(task);
        }
    }
}

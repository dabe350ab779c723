/*
 * Keeps at most one daemon Timer that repeatedly fires a DispatchTimerTask built from this
 * controller with kind 3. Because start and stop share the instance lock, a restart replaces the
 * schedule instead of adding a second one.
 */
package com.payu.upisdk.upiintent;

import android.app.Activity;

import com.payu.custombrowser.widgets.DispatchTimerTask;

import java.util.Timer;

/** Runs a UPI-intent step on the activity's UI thread at a fixed period while the activity lives. */
public final class UpiIntentController {
    public final Activity activity;
    private final Runnable step;
    private Timer timer;

    public UpiIntentController(Activity activity, Runnable step) {
        this.activity = activity;
        this.step = step;
    }

    public synchronized void start(long periodMs) {
        // Cancels any earlier timer so that two schedules never run at once.
        stop();
        timer = new Timer("upi-intent", true);
        timer.schedule(new DispatchTimerTask(this, 3), periodMs, periodMs);
    }

    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /** The UI-thread step; TransportTask kind 3 calls it. */
    public void onTick() {
        step.run();
    }
}

package com.payu.upisdk.upiintent;

import android.app.Activity;

/** A UPI-intent step that a DispatchTimerTask(this, 3) runs on the activity's UI thread while the activity lives. */
public final class UpiIntentController {
    public final Activity activity;
    private final Runnable step;

    public UpiIntentController(Activity activity, Runnable step) {
        this.activity = activity;
        this.step = step;
    }

    /** The UI-thread step; TransportTask kind 3 calls it. */
    public void onTick() {
        step.run();
    }
}

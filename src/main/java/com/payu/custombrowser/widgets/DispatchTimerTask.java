/*
 * Runs a TimerTask whose tick does one of four jobs, chosen by a kind fixed at construction. Each
 * tick reads and writes the target's fields directly, with no getters in between. The loader
 * branch cycles a step counter and posts a repaint to the UI thread. The analytics branch claims
 * the manager's isSending flag, merges stored and pending events, and then either starts an upload
 * or cancels the manager's timer. The last two branches hand off work to EventThread or to the UI
 * thread.
 */
package com.payu.custombrowser.widgets;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.cashfree.pg.image_caching.EventUploadTask;
import com.payu.payuanalytics.analytics.manager.AnalyticsManager;
import com.payu.upisdk.upiintent.UpiIntentController;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;

/**
 * Timer task whose work depends on kind. 0 animates a SnoozeLoaderView, 1 uploads stored analytics
 * events from an AnalyticsManager, 2 hands this task to EventThread, and any other value posts
 * work for a UpiIntentController. target must have the type its kind expects, or run throws
 * ClassCastException.
 */
public final class DispatchTimerTask extends TimerTask {
    /**
     * 0, 1 and 2 pick the loader, analytics and EventThread branches; every other value takes the
     * UpiIntentController branch.
     */
    public final int kind;
    /**
     * Cast to the type that kind expects; kind 2 never reads it.
     */
    public final Object target;

    public DispatchTimerTask(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Advance the loader dots one step and repaint them.
                SnoozeLoaderView snoozeLoaderView = (SnoozeLoaderView) this.target;
                // dotStep cycles 0→1→2→3→4→0. It advances before isAnimating is checked, so the
                // last tick before cancelling still moves the counter.
                int previousStep = snoozeLoaderView.dotStep;
                if (previousStep == 4) {
                    snoozeLoaderView.dotStep = 0;
                } else {
                    snoozeLoaderView.dotStep = previousStep + 1;
                }
                if (snoozeLoaderView.isAnimating) {
                    int step = snoozeLoaderView.dotStep;
                    Activity activity = snoozeLoaderView.activity;
                    // Step 1 highlights the first dot, step 2 the first two, and step 3 all three;
                    // steps 0 and 4 highlight none. For example, step 2 leaves only the third dot
                    // in defaultPaint.
                    if (step != 0) {
                        if (step != 1) {
                            if (step != 2) {
                                if (step != 3) {
                                    snoozeLoaderView.thirdDotPaint = snoozeLoaderView.secondDotPaint =
                                            snoozeLoaderView.firstDotPaint = snoozeLoaderView.defaultPaint;
                                } else {
                                    snoozeLoaderView.thirdDotPaint = snoozeLoaderView.secondDotPaint =
                                            snoozeLoaderView.firstDotPaint = snoozeLoaderView.highlightPaint;
                                }
                            } else {
                                snoozeLoaderView.secondDotPaint = snoozeLoaderView.firstDotPaint = snoozeLoaderView.highlightPaint;
                                snoozeLoaderView.thirdDotPaint = snoozeLoaderView.defaultPaint;
                            }
                        } else {
                            snoozeLoaderView.firstDotPaint = snoozeLoaderView.highlightPaint;
                            snoozeLoaderView.secondDotPaint = snoozeLoaderView.defaultPaint;
                            snoozeLoaderView.thirdDotPaint = snoozeLoaderView.defaultPaint;
                        }
                    } else {
                        snoozeLoaderView.thirdDotPaint = snoozeLoaderView.secondDotPaint =
                                snoozeLoaderView.firstDotPaint = snoozeLoaderView.defaultPaint;
                    }
                    // run executes on the Timer's own thread, so the repaint is posted to the UI
                    // thread, and only while the activity is not finishing.
                    if (activity != null && !activity.isFinishing()) {
                        activity.runOnUiThread(new com.payu.otpassist.javascriptinterface.CallbackRunnable(snoozeLoaderView, 21));
                    }
                } else {
                    // Stops only this task's future runs; the Timer itself keeps running.
                    cancel();
                }
                return;
            case 1:
                // Send stored analytics events when the device is online.
                AnalyticsManager analyticsManager = (AnalyticsManager) this.target;
                Log.d(AnalyticsManager.class.getSimpleName(), "send events");
                // Waits while another send holds the flag, then checks again inside the monitor
                // before claiming it, so only one tick holding the monitor can set the flag.
                while (analyticsManager.isSending) {
                }
                synchronized (analyticsManager) {
                    while (analyticsManager.isSending) {
                    }
                    // The offline, null-context and empty-events paths clear this flag below. The
                    // upload and onSendFailure paths leave it set.
                    analyticsManager.isSending = true;
                }
                boolean isConnected = false;
                NetworkInfo activeNetworkInfo;
                Context context = analyticsManager.context;
                ConnectivityManager connectivityManager = null;
                Object systemService = context != null ? context.getSystemService(Context.CONNECTIVITY_SERVICE) : null;
                if (systemService instanceof ConnectivityManager) {
                    connectivityManager = (ConnectivityManager) systemService;
                }
                // A network that is only connecting also counts as online.
                if (connectivityManager != null && (activeNetworkInfo = connectivityManager.getActiveNetworkInfo()) != null && activeNetworkInfo.isConnectedOrConnecting()) {
                    isConnected = true;
                }
                if (!isConnected) {
                    analyticsManager.isSending = false;
                    return;
                }
                Context context2 = analyticsManager.context;
                if (context2 == null) {
                    analyticsManager.isSending = false;
                    return;
                }
                String storedEvents;
                try {
                    // If reading the stored events throws, the events are rebuilt from the pending
                    // store alone, and the tick ends there.
                    storedEvents = AnalyticsManager.readEvents(context2, analyticsManager.fileName);
                } catch (Throwable th) {
                    try {
                        JSONArray fallbackEvents = new JSONArray();
                        String fallbackPending = AnalyticsManager.readPendingEvents(analyticsManager.context, analyticsManager.fileName, analyticsManager.storageKey);
                        if ((fallbackPending != null ? fallbackPending.length() : 0) > 1) {
                            analyticsManager.hasStoredEvents = true;
                            String fallbackPending2 = AnalyticsManager.readPendingEvents(analyticsManager.context, analyticsManager.fileName, analyticsManager.storageKey);
                            fallbackEvents = analyticsManager.mergeEvents(fallbackEvents, new JSONArray(fallbackPending2 == null ? "" : fallbackPending2));
                        }
                        if (fallbackEvents.length() <= 0) {
                            Log.d(AnalyticsManager.class.getSimpleName(), "cancel timer");
                            Timer fallbackTimer = analyticsManager.timer;
                            if (fallbackTimer != null) {
                                fallbackTimer.cancel();
                            }
                            analyticsManager.isSending = false;
                        } else {
                            Log.d(AnalyticsManager.class.getSimpleName(), "uploading - " + fallbackEvents);
                            new EventUploadTask(analyticsManager.requestConfig, fallbackEvents.toString(), analyticsManager.requestConfig).start();
                        }
                    } catch (Throwable th2) {
                        Log.d(AnalyticsManager.class.getSimpleName(), "sendEventsToAnalyticsPortal:Throwable" + th2.getLocalizedMessage());
                        analyticsManager.onSendFailure();
                    }
                    return;
                }
                try {
                    JSONArray events;
                    // Null or empty text gives an empty array; any other text must parse as a JSON
                    // array, or the tick ends in the catch below.
                    if (storedEvents == null || storedEvents.equalsIgnoreCase("")) {
                        events = new JSONArray();
                    } else {
                        events = new JSONArray(storedEvents);
                    }
                    String pendingEvents = AnalyticsManager.readPendingEvents(analyticsManager.context, analyticsManager.fileName, analyticsManager.storageKey);
                    // Pending events are merged only when the stored text is longer than one
                    // character, and it is read a second time for parsing.
                    if ((pendingEvents != null ? pendingEvents.length() : 0) > 1) {
                        analyticsManager.hasStoredEvents = true;
                        String pendingEvents2 = AnalyticsManager.readPendingEvents(analyticsManager.context, analyticsManager.fileName, analyticsManager.storageKey);
                        events = analyticsManager.mergeEvents(events, new JSONArray(pendingEvents2 == null ? "" : pendingEvents2));
                    }
                    // The upload runs on its own thread started here, and this tick returns
                    // without waiting for it.
                    if (events.length() > 0) {
                        Log.d(AnalyticsManager.class.getSimpleName(), "uploading - " + events);
                        new EventUploadTask(analyticsManager.requestConfig, events.toString(), analyticsManager.requestConfig).start();
                        return;
                    }
                    // With nothing to send, the manager's timer is cancelled, which stops every
                    // later analytics tick.
                    Log.d(AnalyticsManager.class.getSimpleName(), "cancel timer");
                    Timer timer = analyticsManager.timer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    analyticsManager.isSending = false;
                    return;
                } catch (Throwable th) {
                    // Any parse, read or merge failure is handed to onSendFailure.
                    Log.d(AnalyticsManager.class.getSimpleName(), "sendEventsToAnalyticsPortal:Throwable" + th.getLocalizedMessage());
                    analyticsManager.onSendFailure();
                    return;
                }
            case 2:
                // Passes this task, with code 27, to EventThread; target is not used.
                com.payu.socketverification.socketclient.thread.EventThread.exec(new com.payu.otpassist.javascriptinterface.CallbackRunnable(this, 27));
                return;
            default:
                UpiIntentController intentController = (UpiIntentController) this.target;
                Activity activity2 = intentController.activity;
                // The post happens only while the activity exists and is neither finishing nor
                // destroyed; otherwise the tick does nothing.
                if (activity2 != null && !activity2.isFinishing() && !intentController.activity.isDestroyed()) {
                    intentController.activity.runOnUiThread(new com.payu.socketverification.socketclient.engineio.client.TransportTask(this, 3));
                    return;
                }
                return;
        }
    }
}

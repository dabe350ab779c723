/*
 * Base of the analytics loggers: each one builds its own AnalyticsManager and turns raw event text
 * into stored entries. The upload path records the sent array in sentEvents, and both outcome
 * callbacks clear it and isSending so the next tick may upload again.
 */
package com.payu.payuanalytics.analytics.model;

import android.content.Context;
import android.util.Log;

import com.payu.payuanalytics.analytics.manager.AnalyticsManager;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/** An analytics logger: stores events through its AnalyticsManager and hears how each upload went. */
public abstract class BaseAnalytics {
    /** Analytics configuration: the collector URL uploads are posted to. */
    public static volatile String analyticsUrl;

    public final AnalyticsManager manager;
    /** The JSON array of the upload in flight (set by EventUploadTask). */
    public volatile String sentEvents;

    protected BaseAnalytics(Context context, String fileName, String storageKey) {
        manager = new AnalyticsManager(context, fileName, storageKey, this);
    }

    public void log(String event) {
        Object entry;
        try {
            // Text that parses as a JSON object is stored as an object and anything else as a
            // plain string: {"a":1} becomes an object, while hello stays text.
            entry = new JSONObject(event);
        } catch (JSONException notAnObject) {
            entry = event;
        }
        manager.store(entry);
    }

    /** Called for every HTTP answer: the sent events leave the store. */
    public void onEventsLoggedSuccessful(Response response) {
        try {
            if (sentEvents != null) {
                manager.removeSent(sentEvents);
            }
        } catch (Exception e) {
            Log.d(BaseAnalytics.class.getSimpleName(), "clear sent events: " + e);
        } finally {
            // Runs even when removal fails, so the manager is free for the next upload.
            sentEvents = null;
            manager.isSending = false;
        }
    }

    /** The events stay stored for the next tick. */
    public void onEventsLoggedFailed() {
        sentEvents = null;
        manager.onSendFailure();
    }
}

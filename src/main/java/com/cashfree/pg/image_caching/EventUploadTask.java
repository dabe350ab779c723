/*
 * Sends one analytics batch as a JSON POST without blocking: start() reads the events String from
 * b_2 and the BaseAnalytics from c_2, then enqueues the call on OkHttp's dispatcher.
 */
package com.cashfree.pg.image_caching;

import com.payu.payuanalytics.analytics.model.BaseAnalytics;
import com.payu.payuanalytics.analytics.network.CallbackAdapter;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Posts one batch of analytics events; CallbackAdapter reports the outcome to c_2. */
public final class EventUploadTask extends a {
    /**
     * One client serves every upload, so all batches share its connection pool and dispatcher
     * threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public EventUploadTask(BaseAnalytics config, String events, BaseAnalytics analytics) {
        super(config, events, analytics);
    }

    public void start() {
        String events = (String) b_2;
        Request request = new Request.Builder()
                .url(BaseAnalytics.analyticsUrl)
                .post(RequestBody.create(events, JSON))
                .build();
        ((BaseAnalytics) c_2).sentEvents = events;
        // Enqueued only after sentEvents is recorded, so the value is already set when any
        // callback for this request runs.
        CLIENT.newCall(request).enqueue(new CallbackAdapter(this, 0));
    }
}

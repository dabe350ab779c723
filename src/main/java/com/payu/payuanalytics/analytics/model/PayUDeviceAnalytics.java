/*
 * Logger with its own preferences file and key, which keeps device entries apart from
 * PayUAnalytics events.
 */
package com.payu.payuanalytics.analytics.model;

import android.content.Context;

/** Device-info analytics (one entry per payment start). */
public final class PayUDeviceAnalytics extends BaseAnalytics {
    public PayUDeviceAnalytics(Context context) {
        super(context, "payu_device_analytics", "device_events");
    }
}

/*
 * Logger stored in preferences file payu_analytics under key analytics_events, apart from the
 * device logger's store.
 */
package com.payu.payuanalytics.analytics.model;

import android.content.Context;

/** Event analytics (the OTP flow's logEvent). */
public final class PayUAnalytics extends BaseAnalytics {
    public PayUAnalytics(Context context) {
        super(context, "payu_analytics", "analytics_events");
    }
}

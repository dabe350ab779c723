/*
 * Caches one logger per AnalyticsType in a static map that every factory shares, guarded by the
 * map's own monitor. A cached logger is reused only while its manager holds the same application
 * context; otherwise a new one is built and replaces it.
 */
package com.payu.payuanalytics.analytics.factory;

import android.content.Context;

import com.payu.payuanalytics.analytics.model.AnalyticsType;
import com.payu.payuanalytics.analytics.model.BaseAnalytics;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.payuanalytics.analytics.model.PayUDeviceAnalytics;

import java.util.EnumMap;
import java.util.Map;

/** One logger per analytics type and application, so each store has a single uploader. */
public final class AnalyticsFactory {
    private static final Map<AnalyticsType, BaseAnalytics> INSTANCES = new EnumMap<>(AnalyticsType.class);

    private final Context context;

    public AnalyticsFactory(Context context) {
        // Storing the application context lets the identity check in getAnalyticsClass match for
        // callers from different activities.
        this.context = context.getApplicationContext();
    }

    public BaseAnalytics getAnalyticsClass(AnalyticsType type) {
        synchronized (INSTANCES) {
            BaseAnalytics analytics = INSTANCES.get(type);
            if (analytics == null || analytics.manager.context != context) {
                // Every type other than PAYU_DEVICE_ANALYTICS gets a PayUAnalytics.
                analytics = type == AnalyticsType.PAYU_DEVICE_ANALYTICS
                        ? new PayUDeviceAnalytics(context) : new PayUAnalytics(context);
                INSTANCES.put(type, analytics);
            }
            return analytics;
        }
    }
}

/*
 * Picks which logger AnalyticsFactory builds and caches, one instance per value.
 */
package com.payu.payuanalytics.analytics.model;

public enum AnalyticsType {
    PAYU_ANALYTICS,
    PAYU_DEVICE_ANALYTICS
}

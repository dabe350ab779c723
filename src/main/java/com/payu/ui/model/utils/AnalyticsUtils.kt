/*
 * Builds one analytics event as JSON and hands its text to the analytics client that
 * AnalyticsFactory returns for the type used here.
 */
package com.payu.ui.model.utils

import android.content.Context
import com.payu.payuanalytics.analytics.factory.AnalyticsFactory
import com.payu.payuanalytics.analytics.model.AnalyticsType
import org.json.JSONObject

/** Checkout analytics events. */
object AnalyticsUtils {
    /** Queues an "nfc_impression" event with [value] for upload by the event analytics. */
    @JvmStatic
    fun logNFCImpression(context: Context, value: String) {
        // timestamp is in epoch milliseconds at the time of the call.
        val event = JSONObject()
            .put("key", "nfc_impression")
            .put("value", value)
            .put("package_name", context.packageName)
            .put("timestamp", System.currentTimeMillis())
        // A new factory is made for each event.
        AnalyticsFactory(context).getAnalyticsClass(AnalyticsType.PAYU_ANALYTICS).log(event.toString())
    }
}

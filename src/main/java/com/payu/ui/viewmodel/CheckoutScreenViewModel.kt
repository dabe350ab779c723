/*
 * Holds the checkout screen's state in public fields: the launch extras, the API results, and a
 * last-refresh time that starts without a value.
 */
package com.payu.ui.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData

/** State of the checkout screen. */
class CheckoutScreenViewModel {
    @JvmField var launchExtras: Bundle? = null
    /**
     * Starts empty, so observers receive nothing until a value is set.
     */
    @JvmField val lastRefreshTime = MutableLiveData<Long>()
    /** Results delivered through ApiCallback (kind 6 and 5). */
    @JvmField var paymentOptions: Any? = null
    @JvmField var offerDetails: Any? = null

    /** The merchant key from the launch extras ("key"), or "". */
    fun merchantKey(): String = launchExtras?.getString("key").orEmpty()
}

/*
 * Holds the shared state of one status poll: the view model that supplies the reference and the
 * CountDownTimer that drives the poll. track() replaces any running poll and also hands the new
 * timer to the view model, so either side can cancel it. Ticks run on the thread that created the
 * timer, which needs a Looper, and a tick does nothing while the listener, base URL or reference
 * is missing.
 */
package com.payu.otpassist.apis

import android.os.CountDownTimer
import com.payu.india.Model.h
import com.payu.otpassist.network.PayUNetworkData
import com.payu.otpassist.network.PayUNetworkHandler
import com.payu.otpassist.viewmodel.OtpAssistViewModel

/**
 * The payment-status poll of the secure-web-view and SDK-less flows. [listener] is the running
 * view model, [pollTimer] the running poll; each tick GETs `<paymentUrl><referenceId>/status` and the
 * response goes to com.google.common.base.i.onPayUAsyncTaskResponse.
 */
object OtpApiRegistry {
    private const val POLL_WINDOW_MS = 180_000L
    /**
     * A 180 s window polled every 5 s; the first tick fires at start, which gives about 36 status
     * calls.
     */
    private const val POLL_INTERVAL_MS = 5_000L

    @JvmField
    var listener: OtpAssistViewModel? = null

    @JvmField
    var pollTimer: CountDownTimer? = null

    val tracker: OtpApiRegistry
        get() = this

    private val handler = PayUNetworkHandler()

    /** Starts (or restarts) the poll; the view model's teardown stops it as its pollTimer. */
    fun track() {
        pollTimer?.cancel()
        val timer = object : CountDownTimer(POLL_WINDOW_MS, POLL_INTERVAL_MS) {
            override fun onTick(millisUntilFinished: Long) = poll()
            override fun onFinish() {
                // The identity check keeps a finished timer from clearing a newer one.
                if (pollTimer === this) pollTimer = null
            }
        }
        pollTimer = timer
        listener?.pollTimer = timer
        timer.start()
    }

    // The reference is read at each tick: track() may run before the view model has stored it.
    private fun poll() {
        val viewModel = listener ?: return
        val baseUrl = okhttp3.internal.platform.d.c_2?.paymentUrl ?: return
        val reference = viewModel.referenceId ?: (viewModel.paymentResponse?.a_3 as h?)?.referenceId ?: return
        val data = PayUNetworkData().apply {
            // Example: a base of …/v1/ and reference ABC give …/v1/ABC/status; no slash is
            // inserted, so the base has to end with one.
            url = "$baseUrl$reference/status"
            setType("payment_status")
        }
        // There is no request body, so the handler sends a GET, and the type comes back as
        // requestType in the callback.
        handler.executeApi(data, com.google.common.base.i(0))
    }
}

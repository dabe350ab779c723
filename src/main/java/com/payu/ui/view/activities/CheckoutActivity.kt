/*
 * Creates a fresh view model on every onCreate, then posts TaskDispatcher kind 6, with this
 * activity and its launch extras, to the main looper.
 */
package com.payu.ui.view.activities

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.payu.india.Tasks.base.TaskDispatcher
import com.payu.ui.viewmodel.CheckoutScreenViewModel

/** Checkout screen; on create it hands its launch extras to TaskDispatcher task 6. */
class CheckoutActivity : Activity() {
    @JvmField var checkoutViewModel: CheckoutScreenViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkoutViewModel = CheckoutScreenViewModel()
        // Posting defers the task until onCreate has returned; the extras may be null.
        Handler(Looper.getMainLooper()).post(TaskDispatcher(6, this, intent.extras))
    }
}

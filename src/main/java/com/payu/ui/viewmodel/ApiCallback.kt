/*
 * onResult writes the result to the view-model field chosen by kind; for example, kind 5 goes to
 * offerDetails. Any other kind, or a null view model, changes nothing.
 */
package com.payu.ui.viewmodel

/** Result of an API-layer call stored in the view model: kind 6 payment options, kind 5 offer details. */
class ApiCallback(@JvmField val viewModel: CheckoutScreenViewModel?, @JvmField val kind: Int) {
    fun onResult(result: Any?) {
        when (kind) {
            6 -> viewModel?.paymentOptions = result
            5 -> viewModel?.offerDetails = result
        }
    }
}

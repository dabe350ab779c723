/*
 * Contract for checkout's data calls. Both fetch calls take an ApiCallback, whose onResult stores
 * the result in the view model according to its kind.
 */
package com.payu.ui

import com.payu.ui.viewmodel.ApiCallback
import com.payu.ui.viewmodel.CheckoutScreenViewModel

/** The payment API layer; the library's caller provides it through SdkUiInitializer.apiLayer. */
interface BaseApiLayer {
    fun fetchConfig()
    fun fetchPaymentOptions(viewModel: CheckoutScreenViewModel?, callback: ApiCallback)
    fun fetchOfferDetails(isRefresh: Boolean, merchantKey: String, callback: ApiCallback)
}

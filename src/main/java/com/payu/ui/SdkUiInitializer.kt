package com.payu.ui

/** Entry state of the checkout UI. */
object SdkUiInitializer {
    /** Set by the library's caller before checkout starts. */
    @JvmField var apiLayer: BaseApiLayer? = null
}

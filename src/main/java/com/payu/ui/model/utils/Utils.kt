package com.payu.ui.model.utils

/** Checkout-wide flags. */
object Utils {
    /** True for a standing-instruction (SI) transaction, which has no offers. */
    @JvmField var isSiTxn: Boolean = false
}

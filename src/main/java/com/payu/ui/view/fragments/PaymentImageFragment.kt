/*
 * Holds one nullable ImageView, which stays null until set from outside.
 */
package com.payu.ui.view.fragments

import android.widget.ImageView

/** Payment screen part that shows a fetched payment image. */
class PaymentImageFragment {
    @JvmField var imageView: ImageView? = null
}

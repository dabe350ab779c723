/*
 * Holds one nullable ImageView, which stays null until set from outside.
 */
package com.payu.ui.view.fragments.olw

import android.widget.ImageView

/** Wallet screen part that shows the wallet's fetched logo. */
class OlwImageFragment {
    @JvmField var logoImageView: ImageView? = null
}

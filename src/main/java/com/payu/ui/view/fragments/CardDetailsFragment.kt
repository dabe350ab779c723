/*
 * Plain holder: the activity from the constructor plus two nullable views that start null and are
 * set from outside.
 */
package com.payu.ui.view.fragments

import android.app.Activity
import android.widget.TextView

/** Card form; an NFC read fills its card-number and expiry views. */
class CardDetailsFragment(var activity: Activity?) {
    @JvmField var cardNumberView: TextView? = null
    @JvmField var expiryView: TextView? = null
}

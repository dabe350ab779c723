/*
 * As a fun interface, it can be supplied as a Kotlin lambda.
 */
package com.payu.ui.model.listeners

import com.payu.ui.model.models.VerificationResult

/** Receives a verification result on the UI side. */
fun interface VerificationResultListener {
    fun onResult(verificationResult: VerificationResult)
}

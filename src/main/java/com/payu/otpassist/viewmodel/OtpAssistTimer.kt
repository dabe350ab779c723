/*
 * Counts down one OTP-screen deadline and acts only when it ends, because onTick is empty; the
 * kind passed in picks which view model state onFinish changes.
 */
package com.payu.otpassist.viewmodel

import android.os.CountDownTimer

/** The view model's timers: 1 auto-read window, 2 end of the OTP window (timeoutFlag), 3 submit watchdog. */
class OtpAssistTimer(
    private val viewModel: OtpAssistViewModel,
    millisInFuture: Long,
    private val kind: Int
) : CountDownTimer(millisInFuture, 1000L) {

    /**
     * Kind 1 gets AUTO_READ_MS and every other kind gets SUBMIT_WAIT_MS, both 30 seconds.
     */
    constructor(viewModel: OtpAssistViewModel, kind: Int) : this(
        viewModel, if (kind == 1) AUTO_READ_MS else SUBMIT_WAIT_MS, kind
    )

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        when (kind) {
            1 -> {
                viewModel.manualEntryEnabled.value = true
                viewModel.otpResendEnabled.value = viewModel.resendCount > 0
            }
            2 -> viewModel.timeoutFlag.value = true
            else -> if (viewModel.isSubmitting) {
                viewModel.isSubmitting = false
                viewModel.manualEntryEnabled.value = true
            }
        }
    }

    private companion object {
        const val AUTO_READ_MS = 30_000L
        const val SUBMIT_WAIT_MS = 30_000L
    }
}

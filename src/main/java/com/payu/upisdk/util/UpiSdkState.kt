package com.payu.upisdk.util

/** SDK-wide state shared between the card form and the NFC reader. */
object UpiSdkState {
    /** Registered by the card form before it starts the NFC read; null when no form waits. */
    @JvmField var nfcCardCallback: NfcCardCallback? = null
}

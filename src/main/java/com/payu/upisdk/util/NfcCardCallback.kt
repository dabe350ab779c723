package com.payu.upisdk.util

/** NFC card-read callback holder; [b_2] is the card form (CardDetailsFragment) to fill. */
class NfcCardCallback(@JvmField var b_2: Any?)

package com.payu.nfc.utils

/** NFC helpers; names the smart-card downloader's second logger. */
class NfcUtils private constructor()

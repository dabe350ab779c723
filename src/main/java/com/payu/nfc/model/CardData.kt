package com.payu.nfc.model

/** Card read over NFC: number, two-digit month ("MM") and four-digit year. */
class CardData(val cardNumber: String, val expiryMonth: String, val expiryYear: String?)

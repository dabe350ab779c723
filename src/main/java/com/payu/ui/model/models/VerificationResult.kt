package com.payu.ui.model.models

/** Outcome of a verification: status and the server's messages. */
class VerificationResult(val status: Boolean, val errorMessage: String?, val successMessage: String?)

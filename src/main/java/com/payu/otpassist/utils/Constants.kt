/*
 * String keys and values for the OTP flow's analytics events: entry field names, the app version
 * key, the flow taken, fallback handling, and whether the OTP was submitted manually, submitted
 * automatically or resent.
 */
package com.payu.otpassist.utils

/** Analytics keys and event values of the OTP flow. */
object Constants {
    const val EVENT_KEY = "key"
    const val VALUE = "value"
    const val TIMESTAMP = "timestamp"
    const val VERSION_CODE = "app_version"
    const val NATIVE_FLOW = "native"
    const val PAYMENT_OPTION = "otp_assist"
    const val WEB_FLOW_THROUGH_ISSUER_URL = "web_issuer_url"
    const val WEB_FLOW_THROUGH_ACS_TEMPLATE = "web_acs_template"
    const val OTP_ASSIST_SHOULD_HANDLE_FALLBACK = "should_handle_fallback"
    const val OTP_SUBMIT_MANUALLY = "otp_submit_manual"
    const val OTP_SUBMIT_AUTO = "otp_submit_auto"
    const val OTP_RESEND = "otp_resend"
}

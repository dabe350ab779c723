/*
 * Mutable bean whose three flags default to false, so a config given only a paymentUrl runs with
 * every option off.
 */
package com.payu.otpassist.models;

/** Merchant config of one payment; paymentUrl is the initiate URL and the base of per-reference calls. */
public class PayUOtpAssistConfig {
    private String paymentUrl;
    private boolean sdkLessFlow;
    private boolean shouldShowSecureWebView;
    private boolean shouldVibrateAfterPaymentSuccess;

    public String getPaymentUrl() { return paymentUrl; }

    public void setPaymentUrl(String paymentUrl) { this.paymentUrl = paymentUrl; }

    /**
     * Follows the is-getter pattern, so Kotlin sees this pair as a property named isSdkLessFlow.
     */
    public boolean isSdkLessFlow() { return sdkLessFlow; }

    public void setSdkLessFlow(boolean sdkLessFlow) { this.sdkLessFlow = sdkLessFlow; }

    /**
     * Named get rather than is, so Kotlin exposes it as shouldShowSecureWebView, and the matching
     * setter makes it a var.
     */
    public boolean getShouldShowSecureWebView() { return shouldShowSecureWebView; }

    public void setShouldShowSecureWebView(boolean v) { shouldShowSecureWebView = v; }

    public boolean getShouldVibrateAfterPaymentSuccess() { return shouldVibrateAfterPaymentSuccess; }

    public void setShouldVibrateAfterPaymentSuccess(boolean v) { shouldVibrateAfterPaymentSuccess = v; }
}

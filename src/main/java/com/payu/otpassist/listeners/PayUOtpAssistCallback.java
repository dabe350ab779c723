/*
 * An abstract class rather than an interface, so the fallback hook can have a default: subclasses
 * must implement the four abstract hooks and can leave shouldHandleFallback as it is.
 */
package com.payu.otpassist.listeners;

import com.payu.otpassist.models.PayUAcsRequest;

/** The merchant's hooks for one OTP payment. */
public abstract class PayUOtpAssistCallback {
    public abstract void onPaymentInitiate(String response);

    public abstract void onPaymentSuccess(String merchantResponse, String payuResponse);

    public abstract void onPaymentFailure(String merchantResponse, String payuResponse);

    public abstract void onError(String errorCode, String errorMessage);

    /** True lets the SDK show the issuer or ACS page itself; false ends the flow. */
    public boolean shouldHandleFallback(PayUAcsRequest payUAcsRequest) {
        return true;
    }
}

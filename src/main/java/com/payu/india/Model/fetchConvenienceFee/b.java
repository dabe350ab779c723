/*
 * OtpApiParser fills it; nativeOtpEligible reads false when the key is absent.
 */
package com.payu.india.Model.fetchConvenienceFee;

/** Convenience fee and native-OTP eligibility of the initiate response. */
public class b {
    public boolean nativeOtpEligible;
    public String amount;
    public String currency;
}

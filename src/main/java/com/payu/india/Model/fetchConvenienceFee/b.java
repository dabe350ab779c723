package com.payu.india.Model.fetchConvenienceFee;

/** Convenience fee and native-OTP eligibility of the initiate response. */
public class b {
    /** Eligible for the native OTP flow. */
    public boolean a;
    /** Fee amount. */
    public String b;
    /** Fee currency. */
    public String c;
}

package com.google.firebase.messaging;

/** The C response of the initiate API. */
public class w {
    /** Native OTP submit URL. */
    public String a_3;
    /** Issuer URL. */
    public String b_2;
    /** Base64 ACS template. */
    public String c_2;
    /** Issuer post data. */
    public com.payu.india.Model.i d_2;
}

/*
 * Mutable holder that OtpApiParser fills from the authentication object; any field missing there
 * stays null.
 */
package com.google.firebase.messaging;

/** The C response of the initiate API. */
public class w {
    /** Native OTP submit URL. */
    public String submitUrl;
    public String issuerUrl;
    /** Base64. */
    public String acsTemplate;
    public com.payu.india.Model.i issuerPostData;
}

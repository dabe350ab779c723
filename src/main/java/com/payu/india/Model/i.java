/*
 * OtpApiParser fills it from the MD, PaReq and TermUrl keys; any absent key leaves its field null.
 */
package com.payu.india.Model;

/** Issuer 3DS post data. */
public class i {
    public String md;
    public String paReq;
    public String termUrl;
}

package com.payu.india.Model;

/** Issuer 3DS post data. */
public class i {
    /** MD. */
    public String a;
    /** PaReq. */
    public String b;
    /** TermUrl. */
    public String c;
}

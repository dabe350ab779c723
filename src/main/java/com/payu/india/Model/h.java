/*
 * OtpApiParser fills it; each field stays null when its key is missing or JSON null.
 */
package com.payu.india.Model;

/** Result part of the initiate response. */
public class h {
    public String referenceId;
    /** "Enrolled" or "pending". */
    public String enrollmentStatus;
    public String txnStatus;
}

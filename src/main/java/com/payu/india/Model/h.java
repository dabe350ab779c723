package com.payu.india.Model;

/** Result part of the initiate response. */
public class h {
    /** Reference id. */
    public String a;
    /** Enrolment status, "Enrolled" or "pending". */
    public String b;
    /** Transaction status. */
    public String c;
}

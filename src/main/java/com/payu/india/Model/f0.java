/*
 * The slots are mutable and untyped, so each reader casts a slot to what it holds, as
 * OtpApiRegistry casts a_3 to h; OtpApiParser leaves a slot null when its JSON part is absent.
 */
package com.payu.india.Model;

/**
 * Four slots. As the parsed initiate response: a_3 the result (h), b_2 the C response
 * (com.google.firebase.messaging.w), c_2 the convenience fee (fetchConvenienceFee.b), d the
 * SDK-less data. Also the four inputs of the work initializer built in c.q().
 */
public class f0 {
    public Object a_3;
    public Object b_2;
    public Object c_2;
    public Object d;

    public f0(Object a_3, Object b_2, Object c_2, Object d) {
        this.a_3 = a_3;
        this.b_2 = b_2;
        this.c_2 = c_2;
        this.d = d;
    }
}

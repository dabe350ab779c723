/*
 * Holds three final, untyped slots that the constructor sets once; each user casts a slot to the
 * type it expects, as EventUploadTask does with b_2 and c_2.
 */
package com.cashfree.pg.image_caching;

/**
 * Three-slot holder: an analytics upload (config, events JSON, the BaseAnalytics to notify in c_2)
 * or, for the transport component, a scheduler's (context, event store, clock).
 */
public class a {
    public final Object a_3;
    public final Object b_2;
    public final Object c_2;

    public a(Object a_3, Object b_2, Object c_2) {
        this.a_3 = a_3;
        this.b_2 = b_2;
        this.c_2 = c_2;
    }
}

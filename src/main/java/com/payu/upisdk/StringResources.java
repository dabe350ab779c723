/*
 * Exposes the R.string.cb_result id as a constant; the private constructor prevents instances.
 */
package com.payu.upisdk;

// String resource ids of the UPI SDK.
public final class StringResources {
    public static final int cb_result = R.string.cb_result;

    private StringResources() {
    }
}

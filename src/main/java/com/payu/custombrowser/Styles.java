/*
 * Exposes one R.style theme id as a constant; the class has only a private constructor.
 */
package com.payu.custombrowser;

/** R.style values the custom-browser widgets use. */
public final class Styles {
    public static final int Theme_AppCompat_Light_NoActionBar = R.style.Theme_AppCompat_Light_NoActionBar;

    private Styles() {
    }
}

/*
 * Holds one R.layout value; the class has only a private constructor.
 */
package com.payu.custombrowser;

/** R.layout values the custom-browser widgets use. */
public final class Layouts {
    public static final int cb_prog_dialog = R.layout.cb_prog_dialog;

    private Layouts() {
    }
}

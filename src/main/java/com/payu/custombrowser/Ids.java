/*
 * Copies two R.id values into static fields; the private constructor blocks instances.
 */
package com.payu.custombrowser;

/** R.id values the custom-browser widgets use. */
public final class Ids {
    public static final int dialog_title = R.id.dialog_title;
    public static final int payu_progress_loader = R.id.payu_progress_loader;

    private Ids() {
    }
}

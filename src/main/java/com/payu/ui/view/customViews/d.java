/*
 * Keeps one ImageView in the public field p, set at construction and replaceable later.
 */
package com.payu.ui.view.customViews;

import android.widget.ImageView;

/** Holder of the view that shows a fetched logo. */
public class d {
    public ImageView p;

    public d(ImageView p) { this.p = p; }
}

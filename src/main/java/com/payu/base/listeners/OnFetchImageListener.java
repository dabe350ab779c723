/*
 * Single-method callback, so a lambda can implement it.
 */
package com.payu.base.listeners;

import com.payu.base.models.ImageDetails;

/** Receives an image fetched in the background. */
public interface OnFetchImageListener {
    void onImageGenerated(ImageDetails imageDetails);
}

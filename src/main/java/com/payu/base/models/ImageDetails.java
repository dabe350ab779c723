/*
 * Immutable wrapper: the constructor keeps the given Bitmap reference itself, so every holder
 * shares one bitmap.
 */
package com.payu.base.models;

import android.graphics.Bitmap;

/** A fetched image (bank or offer logo). */
public class ImageDetails {
    private final Bitmap image;

    public ImageDetails(Bitmap image) { this.image = image; }

    public Bitmap getImage() { return image; }
}

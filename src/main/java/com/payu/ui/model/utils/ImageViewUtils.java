/*
 * Static helper that shows an ImageDetails bitmap in a view.
 */
package com.payu.ui.model.utils;

import android.widget.ImageView;
import com.payu.base.models.ImageDetails;

/** Puts fetched images into views. */
public final class ImageViewUtils {
    private ImageViewUtils() {}

    /** Shows the image; a null view is skipped. */
    public static void setImage(ImageView imageView, ImageDetails imageDetails) {
        // imageDetails is read only when the view exists, so it may also be null when the view is
        // null.
        if (imageView != null) {
            imageView.setImageBitmap(imageDetails.getImage());
        }
    }
}

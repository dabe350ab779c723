// Stand-in for Glide Downsampler.DecodeCallbacks.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

public interface n {
    void s();

    void i(Bitmap bitmap, com.bumptech.glide.load.engine.bitmap_recycle.a pool);
}

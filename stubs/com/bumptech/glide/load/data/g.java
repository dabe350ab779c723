// Stand-in for Glide DataRewinder.
package com.bumptech.glide.load.data;

public interface g {
    /** rewindAndGet */
    Object f();

    void cleanup();
}

// Stand-in for Glide ModelLoaderFactory.
package com.bumptech.glide.load.model;

public interface q {
    /** build */
    p t(w factory);
}

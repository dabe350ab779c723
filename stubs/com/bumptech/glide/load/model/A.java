// Stand-in for Glide UriLoader.LocalUriFetcherFactory.
package com.bumptech.glide.load.model;

import android.net.Uri;
import com.bumptech.glide.load.data.e;

public interface A {
    /** build */
    e j(Uri uri);
}

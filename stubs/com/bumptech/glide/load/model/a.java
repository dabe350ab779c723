// Stand-in for Glide AssetUriLoader.AssetFetcherFactory.
package com.bumptech.glide.load.model;

import android.content.res.AssetManager;
import com.bumptech.glide.load.data.e;

public interface a {
    /** buildFetcher */
    e l(AssetManager assets, String path);
}

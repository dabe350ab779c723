// Stand-in for Glide's asset-path fetcher: opens the asset as an InputStream.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;
import java.io.IOException;

public final class k implements e {
    private final AssetManager assets;
    private final String path;

    public k(AssetManager assets, String path, int kind) {
        this.assets = assets;
        this.path = path;
    }

    @Override
    public Object open() throws IOException {
        // kind is ignored, so this always gives a stream and never a file descriptor.
        return assets.open(path);
    }
}

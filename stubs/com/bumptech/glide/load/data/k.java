// Stand-in for Glide's asset-path fetchers: kind 1 opens an InputStream, others a ParcelFileDescriptor.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;
import java.io.Closeable;
import java.io.IOException;

public final class k implements e {
    private final AssetManager assets;
    private final String path;
    private final int kind;
    private Closeable data;

    public k(AssetManager assets, String path, int kind) {
        this.assets = assets;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public Object open() throws IOException {
        data = kind == 1 ? assets.open(path) : assets.openFd(path).getParcelFileDescriptor();
        return data;
    }

    @Override
    public void cleanup() {
        try {
            if (data != null) {
                data.close();
            }
        } catch (IOException ignored) {
        }
    }
}

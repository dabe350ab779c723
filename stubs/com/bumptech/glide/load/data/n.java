// Stand-in for Glide's local-Uri fetchers: kind 1 opens a ParcelFileDescriptor (of an asset descriptor), others an InputStream.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class n implements e {
    private final int kind;
    private final Uri uri;
    private final ContentResolver resolver;
    private Closeable data;

    public n(int kind, Uri uri, ContentResolver resolver) {
        this.kind = kind;
        this.uri = uri;
        this.resolver = resolver;
    }

    @Override
    public Object open() throws IOException {
        if (kind == 1) {
            // A resource is a part of its APK, which openFileDescriptor refuses; Glide asks for an asset descriptor.
            AssetFileDescriptor afd = resolver.openAssetFileDescriptor(uri, "r");
            data = afd == null ? null : afd.getParcelFileDescriptor();
        } else {
            data = resolver.openInputStream(uri);
        }
        if (data == null) {
            throw new FileNotFoundException("No data for " + uri);
        }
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

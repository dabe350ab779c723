// Stand-in for Glide's local-Uri fetchers: kind 1 opens a ParcelFileDescriptor, others an InputStream.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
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
        data = kind == 1 ? resolver.openFileDescriptor(uri, "r") : resolver.openInputStream(uri);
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

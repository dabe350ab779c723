// Stand-in for Glide's local-Uri fetcher: opens the Uri as a ParcelFileDescriptor.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;
import java.io.IOException;

public final class n implements e {
    private final Uri uri;
    private final ContentResolver resolver;

    public n(int kind, Uri uri, ContentResolver resolver) {
        this.uri = uri;
        this.resolver = resolver;
    }

    /**
     * A null descriptor gives a NullPointerException here, while Glide throws
     * FileNotFoundException.
     */
    @Override
    public Object open() throws IOException {
        // openFileDescriptor refuses a resource inside an APK; an asset descriptor works.
        return resolver.openAssetFileDescriptor(uri, "r").getParcelFileDescriptor();
    }
}

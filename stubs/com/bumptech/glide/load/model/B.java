// Stand-in for Glide UriLoader: local (content, file, android.resource) Uris through a fetcher factory.
package com.bumptech.glide.load.model;

import android.content.ContentResolver;
import android.net.Uri;
import com.bumptech.glide.load.data.e;
import java.util.Set;

public final class B implements p {
    private static final Set<String> SCHEMES = Set.of(ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_ANDROID_RESOURCE, ContentResolver.SCHEME_CONTENT);
    private final A factory;

    public B(A factory) {
        this.factory = factory;
    }

    @Override
    public e a(Object model) {
        // Glide's handles() check is merged in here, and a model that isn't handled gives null.
        return model instanceof Uri && SCHEMES.contains(((Uri) model).getScheme()) ? factory.j((Uri) model) : null;
    }
}

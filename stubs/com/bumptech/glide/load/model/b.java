// Stand-in for Glide AssetUriLoader (file:///android_asset/ Uris) merged with ResourceLoader (resource ids through a Uri loader).
package com.bumptech.glide.load.model;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import com.bumptech.glide.load.data.e;

public final class b implements p {
    private static final String ASSET_PREFIX = "file:///android_asset/";
    private final AssetManager assets;
    private final a assetFactory;
    private final Resources resources;
    private final p uriLoader;

    /**
     * kind is ignored, and a() picks asset mode because resources stays null.
     */
    public b(int kind, AssetManager assets, a factory) {
        this.assets = assets;
        this.assetFactory = factory;
        this.resources = null;
        this.uriLoader = null;
    }

    public b(Resources resources, p uriLoader) {
        this.assets = null;
        this.assetFactory = null;
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    @Override
    public e a(Object model) {
        if (resources == null) {
            String uri = String.valueOf(model);
            // This is a plain prefix test, where Glide checks for the file scheme and a first path
            // segment of android_asset.
            return model instanceof Uri && uri.startsWith(ASSET_PREFIX)
                    ? assetFactory.l(assets, uri.substring(ASSET_PREFIX.length())) : null;
        }
        if (!(model instanceof Integer)) {
            return null;
        }
        int id = (Integer) model;
        try {
            Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + resources.getResourcePackageName(id)
                    + '/' + resources.getResourceTypeName(id) + '/' + resources.getResourceEntryName(id));
            return uriLoader.a(uri);
        } catch (Resources.NotFoundException ex) {
            return null;
        }
    }
}

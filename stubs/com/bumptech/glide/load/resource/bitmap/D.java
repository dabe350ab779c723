// Stand-in for Glide VideoDecoder.MediaMetadataRetrieverInitializer.
package com.bumptech.glide.load.resource.bitmap;

import android.media.MediaMetadataRetriever;

public interface D {
    void k(MediaMetadataRetriever retriever, Object data);
}

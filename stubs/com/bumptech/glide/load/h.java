// Stand-in for Glide Option.CacheKeyUpdater.
package com.bumptech.glide.load;

import java.security.MessageDigest;

public interface h {
    /** update */
    void g(byte[] keyBytes, Object value, MessageDigest digest);
}

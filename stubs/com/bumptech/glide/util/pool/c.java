// Stand-in for Glide FactoryPools.Resetter.
package com.bumptech.glide.util.pool;

public interface c {
    void g(Object object);
}

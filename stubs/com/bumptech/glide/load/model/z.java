// Stand-in for Glide UnitModelLoader: the fetched data is the model itself.
package com.bumptech.glide.load.model;

import com.bumptech.glide.load.data.e;

public final class z implements p {
    public static final z b = new z();

    @Override
    public e a(Object model) {
        return new e() {
            @Override
            public Object open() {
                return model;
            }
        };
    }
}

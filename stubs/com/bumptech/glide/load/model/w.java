// Stand-in for Glide MultiModelLoaderFactory: builds the loader registered for a model and data class.
package com.bumptech.glide.load.model;

import java.util.HashMap;
import java.util.List;

public class w {
    private final HashMap<List<Class<?>>, q> factories = new HashMap<>();

    public w append(Class<?> model, Class<?> data, q factory) {
        // Replaces an earlier factory for this pair; Glide keeps both and combines them.
        factories.put(List.of(model, data), factory);
        return this;
    }

    /** build */
    public p a(Class<?> model, Class<?> data) {
        return factories.get(List.of(model, data)).t(this);
    }
}

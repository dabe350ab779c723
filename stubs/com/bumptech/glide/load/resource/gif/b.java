// Stand-in for a merged two-slot Glide class: a holder of b and c (a zip file and entry, or datatransport factory inputs) that provides itself.
package com.bumptech.glide.load.resource.gif;

import javax.inject.Provider;

public class b implements Provider<Object> {
    public Object b;
    public Object c;

    public b(int kind, Object first, Object second) {
        this.b = first;
        this.c = second;
    }

    public b(int kind, boolean flag) {
    }

    @Override
    public Object get() {
        return this;
    }
}

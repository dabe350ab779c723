// Stand-in for a merged gms class; kind 25 is the datatransport schema-manager factory holding the context provider.
package com.google.android.gms.auth.api.signin.internal;

import javax.inject.Provider;

public class i implements Provider<Object> {
    public final int a;
    public final androidx.media3.exoplayer.drm.c b;

    public i(androidx.media3.exoplayer.drm.c context, int kind) {
        this.a = kind;
        this.b = context;
    }

    @Override
    public Object get() {
        return this;
    }
}

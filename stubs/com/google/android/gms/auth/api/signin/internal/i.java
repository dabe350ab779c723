// Stand-in for a merged gms class; kind 25 is the datatransport schema-manager factory holding the context provider.
package com.google.android.gms.auth.api.signin.internal;

public class i {
    public final androidx.media3.exoplayer.drm.c b;

    public i(androidx.media3.exoplayer.drm.c context, int kind) {
        this.b = context;
    }
}

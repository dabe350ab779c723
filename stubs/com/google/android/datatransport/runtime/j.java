// Stand-in for the datatransport component: the wired providers.
package com.google.android.datatransport.runtime;

import com.google.android.gms.auth.api.signin.internal.i;
import javax.inject.Provider;

public final class j {
    public Provider a;
    public androidx.media3.exoplayer.drm.c b;
    public Provider c;
    public i d;
    public Provider e;
    public Provider f;
}

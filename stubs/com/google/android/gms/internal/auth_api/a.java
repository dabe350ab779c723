// Stand-in for a gms binder proxy base: the remote binder and its interface descriptor.
package com.google.android.gms.internal.auth_api;

import android.os.IBinder;

public class a {
    /** remote */
    public final IBinder g;
    /** interface descriptor */
    public final String h;

    public a(IBinder remote, String descriptor) {
        this.g = remote;
        this.h = descriptor;
    }
}

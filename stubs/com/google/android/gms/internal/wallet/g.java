// Stand-in for the gms wallet service proxy: the remote binder and its interface descriptor.
package com.google.android.gms.internal.wallet;

import android.os.IBinder;

public class g {
    public final IBinder g;
    public final String h;

    public g(IBinder remote, String descriptor) {
        this.g = remote;
        this.h = descriptor;
    }
}

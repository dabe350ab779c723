// Stand-in for Play Core's binder proxy (kind 4: IIntegrityService proxy): holds the remote binder.
package com.google.android.play.integrity.internal;

import android.os.IBinder;

public class v implements x {
    public final IBinder remote;

    public v(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}

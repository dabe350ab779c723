// Stand-in for the gms wallet callbacks binder: a reply carries an int flag that becomes the task's Boolean.
package com.google.android.gms.internal.wallet;

import android.os.Binder;
import android.os.Parcel;

public class i extends Binder {
    public final com.google.android.gms.tasks.i g;

    public i(com.google.android.gms.tasks.i source, int kind) {
        this.g = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // Any transaction code is read as the flag reply, with no interface check; play-services
        // callback binders enforce the descriptor and dispatch on the code.
        g.b(data.readInt() != 0);
        return true;
    }
}

// Stand-in for gms IStatusCallback binder (kind 1: SMS retriever start): completes the task from the Status.
package com.google.android.gms.internal.auth_api_phone;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.i;

public class a extends Binder {
    private final i source;

    public a(i source, int kind) {
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface("com.google.android.gms.common.api.internal.IStatusCallback");
        Status status = data.readInt() == 0 ? null : (Status) Status.CREATOR.createFromParcel(data);
        androidx.datastore.preferences.protobuf.w0.L(status, null, source);
        return true;
    }
}

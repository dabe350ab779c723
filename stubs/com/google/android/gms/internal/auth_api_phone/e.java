// Stand-in for gms ISmsRetrieverApiService proxy: one-way calls on the remote binder.
package com.google.android.gms.internal.auth_api_phone;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class e {
    public final IBinder remote;

    public e(IBinder remote) {
        this.remote = remote;
    }

    public void g(Parcel data, int code) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException ex) {
            // A failed transact is rethrown here as IllegalStateException, whereas the
            // play-services base proxy throws the RemoteException to its caller.
            throw new IllegalStateException(ex);
        } finally {
            data.recycle();
        }
    }
}

// Stand-in for gms RemoteCall: runs an IPC on a client and completes a task source.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public interface j {
    void accept(Object client, Object taskSource) throws RemoteException;
}

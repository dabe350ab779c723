// Stand-in for play-services ResolveAccountResponse: an account accessor binder and a connection result.
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class o implements Parcelable {
    public static final Parcelable.Creator CREATOR = new androidx.navigation.o(14);
    public final int version;
    public final IBinder binder;
    public final com.google.android.gms.common.a result;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;

    public o(int version, IBinder binder, com.google.android.gms.common.a result, boolean primaryFlag, boolean secondaryFlag) {
        this.version = version;
        this.binder = binder;
        this.result = result;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = kotlin.math.a.H(dest, 20293);
        kotlin.math.a.J(dest, 1, 4);
        dest.writeInt(version);
        if(binder != null) {
            int block = kotlin.math.a.H(dest, 2);
            dest.writeStrongBinder(binder);
            kotlin.math.a.I(dest, block);
        }

        kotlin.math.a.C(dest, 3, result, flags);
        kotlin.math.a.J(dest, 4, 4);
        dest.writeInt(primaryFlag ? 1 : 0);
        kotlin.math.a.J(dest, 5, 4);
        dest.writeInt(secondaryFlag ? 1 : 0);
        kotlin.math.a.I(dest, start);
    }
}

// Stand-in for the gms parcel helper: writes a presence flag, then the parcelable.
package com.google.android.gms.internal.wallet;

import android.os.Parcel;
import android.os.Parcelable;

public final class a {
    public static void c(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }
}

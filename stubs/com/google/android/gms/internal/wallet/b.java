// Stand-in for a play-services wallet-internal parcel that holds one byte array (field 2).
package com.google.android.gms.internal.wallet;

import android.os.Parcel;
import android.os.Parcelable;

public final class b implements Parcelable {
    public static final Parcelable.Creator CREATOR = new androidx.navigation.o(22);
    public final byte[] bytes;

    public b(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = kotlin.math.a.H(dest, 20293);
        if(bytes != null) {
            int block = kotlin.math.a.H(dest, 2);
            dest.writeByteArray(bytes);
            kotlin.math.a.I(dest, block);
        }

        kotlin.math.a.I(dest, start);
    }
}

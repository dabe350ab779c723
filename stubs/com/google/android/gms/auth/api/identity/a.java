// Stand-in for a play-services identity request that holds one int (field 1).
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

public final class a implements Parcelable {
    public static final Parcelable.Creator CREATOR = new androidx.navigation.o(6);
    public final int version;

    public a(int version) {
        this.version = version;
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
        kotlin.math.a.I(dest, start);
    }
}

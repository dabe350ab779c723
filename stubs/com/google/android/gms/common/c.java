// Stand-in for play-services Feature: a named API feature and its version (-1 when unset).
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class c implements Parcelable {
    public static final Parcelable.Creator CREATOR = new androidx.navigation.o(20);
    public final String name;
    public final int oldVersion;
    public final long version;

    public c(String name, int oldVersion, long version) {
        this.name = name;
        this.oldVersion = oldVersion;
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = kotlin.math.a.H(dest, 20293);
        kotlin.math.a.D(dest, 1, name);
        kotlin.math.a.J(dest, 2, 4);
        dest.writeInt(oldVersion);
        kotlin.math.a.J(dest, 3, 8);
        dest.writeLong(version);
        kotlin.math.a.I(dest, start);
    }
}

// Stand-in for play-services Scope: an OAuth scope URI.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Scope implements Parcelable {
    public static final Parcelable.Creator CREATOR = new androidx.navigation.o(9);
    public final int version;
    public final String uri;

    public Scope(int version, String uri) {
        // No URI check here; Scope rejects a null or empty URI.
        this.version = version;
        this.uri = uri;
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
        kotlin.math.a.D(dest, 2, uri);
        kotlin.math.a.I(dest, start);
    }
}

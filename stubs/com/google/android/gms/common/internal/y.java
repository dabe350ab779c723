// Stand-in for play-services ConnectionInfo: extras, available features, a count and telemetry settings.
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class y implements Parcelable {
    public static final Parcelable.Creator CREATOR = new androidx.navigation.o(16);
    public Bundle a_3;
    public com.google.android.gms.common.c[] b;
    public int c;
    public c d;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = kotlin.math.a.H(dest, 20293);
        kotlin.math.a.y(dest, 1, a_3);
        kotlin.math.a.F(dest, 2, b, flags);
        kotlin.math.a.J(dest, 3, 4);
        dest.writeInt(c);
        kotlin.math.a.C(dest, 4, d, flags);
        kotlin.math.a.I(dest, start);
    }
}

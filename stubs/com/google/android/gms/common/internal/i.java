// Stand-in for play-services RootTelemetryConfiguration. Constructor order: f1, f4, f5, f2, f3.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class i implements Parcelable {
    public static final Parcelable.Creator CREATOR = new androidx.navigation.o(15);
    public final int version;
    public final int primaryValue;
    public final int secondaryValue;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;

    public i(int version, int primaryValue, int secondaryValue, boolean primaryFlag, boolean secondaryFlag) {
        this.version = version;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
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
        kotlin.math.a.J(dest, 2, 4);
        dest.writeInt(primaryFlag ? 1 : 0);
        kotlin.math.a.J(dest, 3, 4);
        dest.writeInt(secondaryFlag ? 1 : 0);
        kotlin.math.a.J(dest, 4, 4);
        dest.writeInt(primaryValue);
        kotlin.math.a.J(dest, 5, 4);
        dest.writeInt(secondaryValue);
        kotlin.math.a.I(dest, start);
    }
}

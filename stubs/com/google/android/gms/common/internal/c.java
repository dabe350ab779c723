// Stand-in for play-services ConnectionTelemetryConfiguration: root settings, flags and method id lists.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class c implements Parcelable {
    public static final Parcelable.Creator CREATOR = new androidx.navigation.o(17);
    public final i settings;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final int[] primaryIds;
    public final int limit;
    public final int[] secondaryIds;

    public c(i settings, boolean primaryFlag, boolean secondaryFlag, int[] primaryIds, int limit, int[] secondaryIds) {
        this.settings = settings;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.primaryIds = primaryIds;
        this.limit = limit;
        this.secondaryIds = secondaryIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = kotlin.math.a.H(dest, 20293);
        kotlin.math.a.C(dest, 1, settings, flags);
        kotlin.math.a.J(dest, 2, 4);
        dest.writeInt(primaryFlag ? 1 : 0);
        kotlin.math.a.J(dest, 3, 4);
        dest.writeInt(secondaryFlag ? 1 : 0);
        if(primaryIds != null) {
            int block = kotlin.math.a.H(dest, 4);
            dest.writeIntArray(primaryIds);
            kotlin.math.a.I(dest, block);
        }

        kotlin.math.a.J(dest, 5, 4);
        dest.writeInt(limit);
        if(secondaryIds != null) {
            int block = kotlin.math.a.H(dest, 6);
            dest.writeIntArray(secondaryIds);
            kotlin.math.a.I(dest, block);
        }

        kotlin.math.a.I(dest, start);
    }
}

// Stand-in for play-services TelemetryData: a config version and a list of method invocations.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class j implements Parcelable {
    public static final Parcelable.Creator CREATOR = new androidx.navigation.o(11);
    public final int version;
    public final List<g> items;

    public j(int version, List<g> items) {
        this.version = version;
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Field 1 the version, field 2 the items as a typed list (same layout as a typed array). */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = kotlin.math.a.H(dest, 20293);
        kotlin.math.a.J(dest, 1, 4);
        dest.writeInt(version);
        kotlin.math.a.F(dest, 2, items == null ? null : items.toArray(new g[0]), flags);
        kotlin.math.a.I(dest, start);
    }
}

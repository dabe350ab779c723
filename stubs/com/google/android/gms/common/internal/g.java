// Stand-in for play-services MethodInvocation: one telemetry entry of an API call.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class g implements Parcelable {
    public static final Parcelable.Creator CREATOR = new androidx.navigation.o(12);
    public final int key;
    public final int code;
    public final int service;
    public final long start;
    public final long stop;
    public final String name;
    public final String module;
    public final int option;
    public final int extra;

    public g(int key, int code, int service, long start, long stop, String name, String module, int option, int extra) {
        this.key = key;
        this.code = code;
        this.service = service;
        this.start = start;
        this.stop = stop;
        this.name = name;
        this.module = module;
        this.option = option;
        this.extra = extra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int begin = kotlin.math.a.H(dest, 20293);
        kotlin.math.a.J(dest, 1, 4);
        dest.writeInt(key);
        kotlin.math.a.J(dest, 2, 4);
        dest.writeInt(code);
        kotlin.math.a.J(dest, 3, 4);
        dest.writeInt(service);
        kotlin.math.a.J(dest, 4, 8);
        dest.writeLong(start);
        kotlin.math.a.J(dest, 5, 8);
        dest.writeLong(stop);
        kotlin.math.a.D(dest, 6, name);
        kotlin.math.a.D(dest, 7, module);
        kotlin.math.a.J(dest, 8, 4);
        dest.writeInt(option);
        kotlin.math.a.J(dest, 9, 4);
        dest.writeInt(extra);
        kotlin.math.a.I(dest, begin);
    }
}

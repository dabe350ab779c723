// Stand-in for play-services ConnectionResult: an error code with an optional resolution and message.
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class a implements Parcelable {
    public static final Parcelable.Creator CREATOR = new androidx.navigation.o(19);
    public final int version;
    public final int code;
    public final PendingIntent intent;
    public final String message;

    public a(int version, int code, PendingIntent intent, String message) {
        this.version = version;
        this.code = code;
        this.intent = intent;
        this.message = message;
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
        dest.writeInt(code);
        kotlin.math.a.C(dest, 3, intent, flags);
        kotlin.math.a.D(dest, 4, message);
        kotlin.math.a.I(dest, start);
    }
}

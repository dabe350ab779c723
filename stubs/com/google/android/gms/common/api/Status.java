// Stand-in for play-services Status: the result code of an API call, with message, resolution and cause.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {
    public static final Parcelable.Creator CREATOR = new androidx.navigation.o(10);
    /** Preset for an internal error (code 8). */
    public static final Status g = new Status(8, null, null, null);
    public final int code;
    public final String message;
    public final PendingIntent intent;
    public final com.google.android.gms.common.a result;

    public Status(int code, String message, PendingIntent intent, com.google.android.gms.common.a result) {
        this.code = code;
        this.message = message;
        this.intent = intent;
        this.result = result;
    }

    /** Codes up to 0 are successes. */
    public boolean isSuccess() {
        return code <= 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = kotlin.math.a.H(dest, 20293);
        kotlin.math.a.J(dest, 1, 4);
        dest.writeInt(code);
        kotlin.math.a.D(dest, 2, message);
        kotlin.math.a.C(dest, 3, intent, flags);
        kotlin.math.a.C(dest, 4, result, flags);
        kotlin.math.a.I(dest, start);
    }
}

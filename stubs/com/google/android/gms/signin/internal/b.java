// Stand-in for play-services AuthAccountResult: a result code and its resolution intent.
package com.google.android.gms.signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class b implements Parcelable {
    public static final Parcelable.Creator CREATOR = new androidx.navigation.o(28);
    public final int version;
    public final int code;
    public final Intent intent;

    public b(int version, int code, Intent intent) {
        this.version = version;
        this.code = code;
        this.intent = intent;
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
        kotlin.math.a.I(dest, start);
    }
}

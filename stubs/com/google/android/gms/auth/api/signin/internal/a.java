// Stand-in for the play-services sign-in options extension parcel (version, type, extras).
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class a implements Parcelable {
    public static final Parcelable.Creator CREATOR = new androidx.navigation.o(7);
    public final int version;
    public final int type;
    public final Bundle extras;

    public a(int version, int type, Bundle extras) {
        this.version = version;
        this.type = type;
        this.extras = extras;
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
        dest.writeInt(type);
        kotlin.math.a.y(dest, 3, extras);
        kotlin.math.a.I(dest, start);
    }
}

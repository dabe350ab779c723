// Stand-in for a play-services sign-in result: string list (field 1) and token (field 2), ctor order reversed.
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class d implements Parcelable {
    public static final Parcelable.Creator CREATOR = new androidx.navigation.o(29);
    public final String token;
    public final ArrayList<String> names;

    public d(String token, ArrayList<String> names) {
        this.token = token;
        this.names = names;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = kotlin.math.a.H(dest, 20293);
        if(names != null) {
            int block = kotlin.math.a.H(dest, 1);
            dest.writeStringList(names);
            kotlin.math.a.I(dest, block);
        }

        kotlin.math.a.D(dest, 2, token);
        kotlin.math.a.I(dest, start);
    }
}

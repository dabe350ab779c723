// Stand-in for a play-services wallet-internal response: texts, ids, remote views and bytes.
package com.google.android.gms.internal.wallet;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.RemoteViews;

public final class f implements Parcelable {
    public static final Parcelable.Creator CREATOR = new androidx.navigation.o(26);
    public String[] a_3;
    public int[] b;
    public RemoteViews c;
    public byte[] d;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = kotlin.math.a.H(dest, 20293);
        if(a_3 != null) {
            int block = kotlin.math.a.H(dest, 1);
            dest.writeStringArray(a_3);
            kotlin.math.a.I(dest, block);
        }

        if(b != null) {
            int block = kotlin.math.a.H(dest, 2);
            dest.writeIntArray(b);
            kotlin.math.a.I(dest, block);
        }

        kotlin.math.a.C(dest, 3, c, flags);
        if(d != null) {
            int block = kotlin.math.a.H(dest, 4);
            dest.writeByteArray(d);
            kotlin.math.a.I(dest, block);
        }

        kotlin.math.a.I(dest, start);
    }
}

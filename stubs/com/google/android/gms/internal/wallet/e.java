// Stand-in for a play-services wallet-internal parcel that holds one PendingIntent (field 1).
package com.google.android.gms.internal.wallet;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class e implements Parcelable {
    public static final Parcelable.Creator CREATOR = new androidx.navigation.o(25);
    public final PendingIntent intent;

    public e(PendingIntent intent) {
        this.intent = intent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = kotlin.math.a.H(dest, 20293);
        kotlin.math.a.C(dest, 1, intent, flags);
        kotlin.math.a.I(dest, start);
    }
}

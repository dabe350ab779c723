// Stand-in for gms IsReadyToPayRequest: a JSON request written to a parcel.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

public class e implements Parcelable {
    public final String a;

    public e(String json) {
        this.a = json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the bare JSON string, while play-services IsReadyToPayRequest writes it as a
        // field inside a safe-parcel object header.
        dest.writeString(a);
    }
}

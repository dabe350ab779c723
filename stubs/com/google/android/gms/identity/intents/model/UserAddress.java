// Stand-in for play-services UserAddress: name, address lines and contact strings (fields 2-16).
package com.google.android.gms.identity.intents.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserAddress implements Parcelable {
    public static final Parcelable.Creator CREATOR = new androidx.navigation.o(21);
    public String a_3;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;
    public String k;
    public String l;
    public boolean m;
    public String n;
    public String o;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = kotlin.math.a.H(dest, 20293);
        String[] texts = {a_3, b, c, d, e, f, g, h, i, j, k, l};
        for(int id = 0; id < texts.length; id++) {
            kotlin.math.a.D(dest, id + 2, texts[id]);
        }

        kotlin.math.a.J(dest, 14, 4);
        dest.writeInt(m ? 1 : 0);
        kotlin.math.a.D(dest, 15, n);
        kotlin.math.a.D(dest, 16, o);
        kotlin.math.a.I(dest, start);
    }
}

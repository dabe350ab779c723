// Stand-in for play-services GetServiceRequest: what a client sends when it binds to a service.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class d implements Parcelable {
    public static final Parcelable.Creator CREATOR = new androidx.navigation.o(18);
    public static final Scope[] o_2 = new Scope[0];
    public static final com.google.android.gms.common.c[] p = new com.google.android.gms.common.c[0];
    public final int a_3;
    public final int b;
    public final int c;
    public final String d;
    public final IBinder e;
    public final Scope[] f;
    public final Bundle g;
    public final Account h;
    public final com.google.android.gms.common.c[] i;
    public final com.google.android.gms.common.c[] j;
    public final boolean k;
    public final int l;
    public final boolean m;
    public final String n;

    /**
     * All arguments are kept as given, nulls included, unlike GetServiceRequest, which swaps null
     * scopes, extras and feature arrays for empty ones such as o_2 and p.
     */
    public d(int a_3, int b, int c, String d, IBinder e, Scope[] f, Bundle g, Account h, com.google.android.gms.common.c[] i,
            com.google.android.gms.common.c[] j, boolean k, int l, boolean m, String n) {
        this.a_3 = a_3;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        androidx.navigation.o.a(this, dest, flags);
    }
}

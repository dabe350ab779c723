// Stand-in for play-services ResolveAccountRequest: an account, a mode and the signed-in account.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class n implements Parcelable {
    public static final Parcelable.Creator CREATOR = new androidx.navigation.o(13);
    public final int version;
    public final Account account;
    public final int mode;
    public final GoogleSignInAccount signInAccount;

    public n(int version, Account account, int mode, GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.mode = mode;
        this.signInAccount = signInAccount;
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
        kotlin.math.a.C(dest, 2, account, flags);
        kotlin.math.a.J(dest, 3, 4);
        dest.writeInt(mode);
        kotlin.math.a.C(dest, 4, signInAccount, flags);
        kotlin.math.a.I(dest, start);
    }
}

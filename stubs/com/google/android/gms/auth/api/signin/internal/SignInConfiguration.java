// Stand-in for play-services SignInConfiguration: the consumer package name and its sign-in options.
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInConfiguration implements Parcelable {
    public static final Parcelable.Creator CREATOR = new androidx.navigation.o(8);
    public final String packageName;
    public final GoogleSignInOptions options;

    public SignInConfiguration(String packageName, GoogleSignInOptions options) {
        this.packageName = packageName;
        this.options = options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = kotlin.math.a.H(dest, 20293);
        kotlin.math.a.D(dest, 2, packageName);
        kotlin.math.a.C(dest, 5, options, flags);
        kotlin.math.a.I(dest, start);
    }
}

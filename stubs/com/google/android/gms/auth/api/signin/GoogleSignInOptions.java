// Stand-in for play-services GoogleSignInOptions (the Google sign-in options): an empty safe-parcel object; its creator is not androidx.navigation.o.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

public final class GoogleSignInOptions implements Parcelable {
    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = new Parcelable.Creator<GoogleSignInOptions>() {
        @Override
        public GoogleSignInOptions createFromParcel(Parcel in) {
            in.setDataPosition(com.payu.upisdk.util.a.M(in));
            return new GoogleSignInOptions();
        }

        @Override
        public GoogleSignInOptions[] newArray(int size) {
            return new GoogleSignInOptions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes an empty object here; GoogleSignInOptions writes its version, scopes, account and
        // request flags.
        kotlin.math.a.I(dest, kotlin.math.a.H(dest, 20293));
    }
}

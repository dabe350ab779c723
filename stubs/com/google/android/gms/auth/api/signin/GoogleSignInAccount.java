// Stand-in for play-services GoogleSignInAccount (a signed-in Google account): an empty safe-parcel object; its creator is not androidx.navigation.o.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

public final class GoogleSignInAccount implements Parcelable {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            in.setDataPosition(com.payu.upisdk.util.a.M(in));
            return new GoogleSignInAccount();
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes an empty object here; GoogleSignInAccount writes fields such as id, id token and
        // email.
        kotlin.math.a.I(dest, kotlin.math.a.H(dest, 20293));
    }
}

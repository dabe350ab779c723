// Stand-in for play-services LatLng: latitude clamped to [-90, 90], longitude wrapped to [-180, 180).
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Has no equals or hashCode, so two equal points compare unequal here, unlike play-services
 * LatLng, which compares both coordinates.
 */
public final class LatLng implements Parcelable {
    public static final Parcelable.Creator CREATOR = new androidx.navigation.o(27);
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = Math.max(-90.0, Math.min(90.0, latitude));
        this.longitude = longitude >= -180.0 && longitude < 180.0 ? longitude : ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = kotlin.math.a.H(dest, 20293);
        kotlin.math.a.J(dest, 2, 8);
        dest.writeDouble(latitude);
        kotlin.math.a.J(dest, 3, 8);
        dest.writeDouble(longitude);
        kotlin.math.a.I(dest, start);
    }
}

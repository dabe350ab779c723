// Stand-in for androidx.navigation NavBackStackEntryState: a saved back-stack entry.
package androidx.navigation;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class p implements Parcelable {
    public static final Parcelable.Creator CREATOR = new o(0);
    public final String id;
    public final int destinationId;
    public final Bundle args;
    public final Bundle savedState;

    public p(Parcel in) {
        id = in.readString();
        destinationId = in.readInt();
        args = in.readBundle(p.class.getClassLoader());
        savedState = in.readBundle(p.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(destinationId);
        dest.writeBundle(args);
        dest.writeBundle(savedState);
    }
}

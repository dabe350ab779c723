// Stand-in for androidx.versionedparcelable ParcelImpl: a Parcelable wrapper around one parcelled item.
package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelImpl implements Parcelable {
    public static final Parcelable.Creator CREATOR = new androidx.navigation.o(5);
    public final Parcelable a;

    public ParcelImpl(Parcel in) {
        a = in.readParcelable(ParcelImpl.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This stub writes the item as a plain Parcelable, while androidx writes it through
        // VersionedParcelParcel.
        dest.writeParcelable(a, flags);
    }
}

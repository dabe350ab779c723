// Stand-in for androidx.recyclerview LinearLayoutManager.SavedState: anchor position, offset and side.
package androidx.recyclerview.widget;

import android.os.Parcel;
import android.os.Parcelable;

public final class u implements Parcelable {
    public static final Parcelable.Creator CREATOR = new androidx.navigation.o(1);
    public int a;
    public int b;
    public boolean c;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeInt(b);
        dest.writeInt(c ? 1 : 0);
    }
}

// Stand-in for androidx.recyclerview StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem.
package androidx.recyclerview.widget;

import android.os.Parcel;
import android.os.Parcelable;

public final class i0 implements Parcelable {
    public static final Parcelable.Creator CREATOR = new androidx.navigation.o(2);
    public int a;
    public int b;
    public int[] c;
    public boolean d;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeInt(b);
        dest.writeInt(d ? 1 : 0);
        if(c != null && c.length > 0) {
            dest.writeInt(c.length);
            dest.writeIntArray(c);
        }
        else {
            dest.writeInt(0);
        }
    }
}

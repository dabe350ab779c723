// Stand-in for androidx.swiperefreshlayout SwipeRefreshLayout.SavedState: the view state plus "refreshing".
package androidx.swiperefreshlayout.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class k extends View.BaseSavedState {
    public static final Parcelable.Creator CREATOR = new androidx.navigation.o(4);
    public final boolean a;

    public k(Parcel in) {
        super(in);
        a = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte)(a ? 1 : 0));
    }
}

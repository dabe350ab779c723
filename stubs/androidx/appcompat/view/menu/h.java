// Stand-in for androidx.appcompat CascadingMenuPopup: its sub-menu handler and the showing menus.
package androidx.appcompat.view.menu;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;

public class h {
    public final Handler f = new Handler(Looper.getMainLooper());
    public final ArrayList<g> h = new ArrayList<>();
}

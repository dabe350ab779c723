// Stand-in for androidx.appcompat MenuBuilder.Callback.
package androidx.appcompat.view.menu;

import android.view.MenuItem;

public interface l {
    /** onMenuItemSelected */
    boolean e(n menu, MenuItem item);

    /** onMenuModeChange */
    void p(n menu);
}

// Stand-in for androidx.appcompat MenuItemHoverListener.
package androidx.appcompat.widget;

import android.view.MenuItem;
import androidx.appcompat.view.menu.n;
import androidx.appcompat.view.menu.p;

public interface H0 {
    /** onItemHoverExit */
    void i(n menu, MenuItem item);

    /** onItemHoverEnter */
    void c(n menu, p item);
}

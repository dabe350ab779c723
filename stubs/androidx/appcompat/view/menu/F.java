// Stand-in for androidx.appcompat SubMenuBuilder: a submenu with its parent menu and its item.
package androidx.appcompat.view.menu;

import android.view.MenuItem;

/**
 * k() gives this, where SubMenuBuilder gives A.k().
 */
public class F extends n {
    /** parent menu */
    public final n A;
    /** the item that opens this submenu */
    public final MenuItem B;

    public F(n parent, MenuItem item) {
        this.A = parent;
        this.B = item;
    }
}

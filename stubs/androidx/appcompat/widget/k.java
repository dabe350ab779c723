// Stand-in for androidx.appcompat ActionMenuPresenter: its menu, callback and overflow state.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.n;
import androidx.appcompat.view.menu.y;

public class k {
    public n c;
    public y e;
    public boolean overflowShowing;

    /** isOverflowMenuShowing */
    public boolean k() {
        // A flag here; ActionMenuPresenter asks its popup.
        return overflowShowing;
    }
}

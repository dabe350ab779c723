// Stand-in for androidx.appcompat AppCompatDelegateImpl: its window and action-menu close.
package androidx.appcompat.app;

import android.view.Window;
import androidx.appcompat.view.menu.n;

public class J {
    public final Window l;

    public J(Window window) {
        this.l = window;
    }

    /** checkCloseActionMenu: tells the window callback the action-bar panel closed. */
    public void t(n menu) {
        // AppCompat also skips this when destroyed or reentered.
        Window.Callback callback = l.getCallback();
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
    }
}

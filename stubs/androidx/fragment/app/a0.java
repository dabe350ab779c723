// Stand-in for androidx.fragment FragmentManager's MenuProvider: lets the fragment manager a prepare the options menu.
package androidx.fragment.app;

import androidx.appcompat.view.menu.n;

public final class a0 implements androidx.core.view.n {
    public final Manager a;

    public a0(Manager manager) {
        this.a = manager;
    }

    /** FragmentManager: dispatchPrepareOptionsMenu. */
    public interface Manager {
        boolean t(n menu);
    }
}

// Stand-in for androidx.appcompat Toolbar: its menu view's presenter, menu providers and menu-builder callback.
package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike the real Toolbar, this is not a View.
 */
public class Toolbar {
    public final MenuView a_3 = new MenuView();
    public final MenuHost G = new MenuHost();
    public jmjou.c O;

    /** ActionMenuView: holds its presenter. */
    public static final class MenuView {
        public k t;
    }

    /** MenuHostHelper: holds the menu providers. */
    public static final class MenuHost {
        public final CopyOnWriteArrayList<androidx.core.view.n> b = new CopyOnWriteArrayList<>();
    }
}

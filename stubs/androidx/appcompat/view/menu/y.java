// Stand-in for androidx.appcompat MenuPresenter.Callback.
package androidx.appcompat.view.menu;

public interface y {
    /** onCloseMenu */
    void b(n menu, boolean allMenusAreClosing);

    /** onOpenSubMenu */
    boolean s(n subMenu);
}

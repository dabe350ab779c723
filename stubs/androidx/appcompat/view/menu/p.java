// Stand-in for androidx.appcompat MenuItemImpl: an item that may be enabled and open a sub-menu.
package androidx.appcompat.view.menu;

public class p {
    public final int id;
    public boolean enabled = true;
    public n subMenu;

    public p(int id) {
        this.id = id;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean hasSubMenu() {
        return subMenu != null;
    }
}

// Stand-in for androidx.appcompat CascadingMenuPopup's delayed hover task: closes the next menu, opens the item's sub-menu.
package androidx.appcompat.view.menu;

public final class f implements Runnable {
    private final g next;
    private final p item;
    private final n menu;

    public f(com.google.firebase.platforminfo.c listener, g next, p item, n menu) {
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) {
            // CascadingMenuPopup marks this close as immediate; this stub ignores listener.
            next.b.c(false);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performIdentifierAction(item.id, 4);
        }
    }
}

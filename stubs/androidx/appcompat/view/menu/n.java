// Stand-in for androidx.appcompat MenuBuilder: a menu that can be closed and act on an item id.
package androidx.appcompat.view.menu;

import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

// It stays an android.view.Menu only because c.s hands it to Window.Callback.onMenuOpened(int, Menu);
// its Menu methods other than performIdentifierAction (which f calls) are there for that interface alone.
public class n implements Menu {
    public boolean closed;
    public int performedId = -1;

    /** getRootMenu */
    public n k() {
        return this;
    }

    /** close(allMenusAreClosing) */
    public void c(boolean allMenusAreClosing) {
        // MenuBuilder also notifies its presenters and ignores nested closes; here only the flag
        // is set.
        closed = true;
    }

    @Override public void close() { c(true); }
    /**
     * MenuBuilder finds and performs the item and returns false if there is none; here the id is
     * recorded and true is always returned.
     */
    @Override public boolean performIdentifierAction(int id, int flags) { performedId = id; return true; }
    /**
     * Unlike MenuBuilder, the add methods create no item and return null.
     */
    @Override public MenuItem add(CharSequence title) { return null; }
    @Override public MenuItem add(int titleRes) { return null; }
    @Override public MenuItem add(int groupId, int itemId, int order, CharSequence title) { return null; }
    @Override public MenuItem add(int groupId, int itemId, int order, int titleRes) { return null; }
    @Override public SubMenu addSubMenu(CharSequence title) { return null; }
    @Override public SubMenu addSubMenu(int titleRes) { return null; }
    @Override public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) { return null; }
    @Override public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) { return null; }
    @Override public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) { return 0; }
    @Override public void removeItem(int id) { }
    @Override public void removeGroup(int groupId) { }
    @Override public void clear() { }
    @Override public void setGroupCheckable(int group, boolean checkable, boolean exclusive) { }
    @Override public void setGroupVisible(int group, boolean visible) { }
    @Override public void setGroupEnabled(int group, boolean enabled) { }
    @Override public boolean hasVisibleItems() { return false; }
    @Override public MenuItem findItem(int id) { return null; }
    @Override public int size() { return 0; }
    @Override public MenuItem getItem(int index) { throw new IndexOutOfBoundsException(); }
    @Override public boolean performShortcut(int keyCode, KeyEvent event, int flags) { return false; }
    @Override public boolean isShortcutKey(int keyCode, KeyEvent event) { return false; }
    @Override public void setQwertyMode(boolean isQwerty) { }
}

// Stand-in for androidx.appcompat CascadingMenuInfo: one showing menu of a cascading popup.
package androidx.appcompat.view.menu;

public class g {
    public final n b;

    public g(n menu) {
        this.b = menu;
    }
}

// Stand-in for a merged class of another SDK: kind 20 provides the app package name; as a menu-builder callback it forwards p to b.
package jmjou;

import android.content.Context;
import androidx.appcompat.view.menu.l;
import androidx.appcompat.view.menu.n;
import javax.inject.Provider;

public class c implements Provider<Object> {
    public final Object b;

    public c(Object value, int kind) {
        this.b = value;
    }

    @Override
    public Object get() {
        return ((Context) ((Provider<?>) b).get()).getPackageName();
    }

    /** onMenuModeChange */
    public void p(n menu) {
        ((l) b).p(menu);
    }
}

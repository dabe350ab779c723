// Stand-in for androidx.collection MutableScatterSet: a set of values, equal values kept once.
package androidx.collection;

import java.util.HashSet;

public final class x {
    private final HashSet<Object> items = new HashSet<>();

    /** add */
    public boolean a(Object element) {
        return items.add(element);
    }

    /** remove */
    public boolean j(Object element) {
        return items.remove(element);
    }

    /** isEmpty */
    public boolean g() {
        return items.isEmpty();
    }
}

// Stand-in for CoordinatorLayout.LayoutParams: a child's layout params holding its behavior.
package androidx.coordinatorlayout.widget;

import android.view.ViewGroup;

public class e extends ViewGroup.LayoutParams {
    /** the behavior, or null */
    public CoordinatorLayout.Behavior a;

    public e() {
        super(WRAP_CONTENT, WRAP_CONTENT);
    }
}

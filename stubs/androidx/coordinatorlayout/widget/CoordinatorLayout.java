// Stand-in for androidx CoordinatorLayout: a ViewGroup whose children carry behaviors; keeps the last insets.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.D0;

public class CoordinatorLayout extends ViewGroup {
    /** lastInsets */
    public D0 o;
    /** drawStatusBarBackground */
    public boolean p;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    /**
     * Places no children, where CoordinatorLayout positions each by its behavior.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /** A child's behavior; by default it leaves the insets unchanged. */
    public static class Behavior {
        public D0 onApplyWindowInsets(CoordinatorLayout parent, View child, D0 insets) {
            return insets;
        }
    }
}

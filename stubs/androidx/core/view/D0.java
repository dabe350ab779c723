// Stand-in for androidx.core WindowInsetsCompat over the platform WindowInsets.
package androidx.core.view;

import android.view.WindowInsets;

import java.util.Objects;

public final class D0 {
    public final Impl a;

    public D0(WindowInsets insets) {
        this.a = new Impl(insets);
    }

    /** getSystemWindowInsetTop */
    public int d() {
        return a.insets.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof D0 && Objects.equals(a.insets, ((D0) other).a.insets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(a.insets);
    }

    public static final class Impl {
        final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        /** isConsumed */
        public boolean n() {
            return insets.isConsumed();
        }
    }
}

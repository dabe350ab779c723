// Stand-in for androidx.core ContentInfoCompat: wraps the platform ContentInfo held by a.b.
package androidx.core.view;

import androidx.appcompat.app.I;

public final class f {
    public final I a;

    public f(I compat) {
        this.a = compat;
    }
}

// Stand-in for androidx.core OnApplyWindowInsetsListener.
package androidx.core.view;

import android.view.View;

public interface t {
    D0 n(View view, D0 insets);
}

// Stand-in for androidx.core ContentInfoCompat.BuilderCompat.
package androidx.core.view;

import android.net.Uri;
import android.os.Bundle;

public interface c {
    f build();

    void setExtras(Bundle extras);

    /** setFlags */
    void h(int flags);

    /** setLinkUri */
    void f(Uri uri);
}

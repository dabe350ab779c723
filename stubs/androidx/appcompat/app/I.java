// Stand-in for a merged androidx.appcompat holder: a value b (a ContentInfo, a map, or the context provider get() reads).
package androidx.appcompat.app;

import android.view.ContentInfo;
import javax.inject.Provider;

public class I implements Provider<Object> {
    public Object b;

    public I(Object value, int kind) {
        this.b = value;
    }

    public I(ContentInfo contentInfo) {
        this.b = contentInfo;
    }

    /** The creation context, taken from the context provider in b. */
    @Override
    public Object get() {
        return ((Provider<?>) b).get();
    }
}

// Stand-in for a merged androidx.appcompat holder: a value b (a ContentInfo, a map, or a provider kind 25 reads).
package androidx.appcompat.app;

import android.view.ContentInfo;
import javax.inject.Provider;

public class I implements Provider<Object> {
    public final int a;
    public Object b;

    public I(Object value, int kind) {
        this.a = kind;
        this.b = value;
    }

    public I(ContentInfo contentInfo) {
        this(contentInfo, 9);
    }

    /** Kind 25: the creation context, taken from the context provider in b. */
    @Override
    public Object get() {
        return ((Provider<?>) b).get();
    }
}

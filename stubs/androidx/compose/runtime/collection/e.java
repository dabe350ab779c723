// Stand-in for Compose MutableVector: an array of slots.
package androidx.compose.runtime.collection;

public final class e {
    public Object[] a;

    public e(Object[] content) {
        this.a = content;
    }
}

// Stand-in for Compose MutableVector: an array of slots and the count in use.
package androidx.compose.runtime.collection;

public final class e {
    public Object[] a;
    public int c;

    public e(Object[] content) {
        this.a = content;
    }
}

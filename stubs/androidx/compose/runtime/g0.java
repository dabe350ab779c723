// Stand-in for Compose MutableState: a value that can be read and set.
package androidx.compose.runtime;

public final class g0 implements U0 {
    private volatile Object value;

    public g0(Object initial) {
        this.value = initial;
    }

    @Override
    public Object getValue() {
        return value;
    }

    public void setValue(Object newValue) {
        // Writes bypass the snapshot system here.
        value = newValue;
    }
}

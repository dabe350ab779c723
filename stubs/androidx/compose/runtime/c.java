// Stand-in for Compose runtime helpers: mutableStateOf.
package androidx.compose.runtime;

public final class c {
    /**
     * mutableStateOf keeps policy; ignored here.
     */
    public static g0 I(Object initial, Q policy) {
        return new g0(initial);
    }
}

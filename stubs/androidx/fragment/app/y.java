// Stand-in for a compiler-outlined string concatenation helper.
package androidx.fragment.app;

public final class y {
    public static String h(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
}

// Stand-in for Compose's outlined message builders (string concatenation helpers).
package androidx.compose.foundation;

public final class v {
    public static String i(int n, String prefix, String suffix) {
        return prefix + n + suffix;
    }

    public static String l(String s1, int a, int b, String s2, String s3) {
        return s1 + a + s2 + b + s3;
    }
}

// Stand-in for Compose Constraints tables: min-height bit offset per focus (2 + width bits: 16, 18, 15, 13).
package androidx.compose.ui.unit;

public final class a {
    public static final int[] b = {18, 20, 17, 15};
}

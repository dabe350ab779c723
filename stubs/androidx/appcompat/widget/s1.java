// Stand-in for an androidx.appcompat callback interface whose methods no implementer here overrides.
package androidx.appcompat.widget;

public interface s1 {
}

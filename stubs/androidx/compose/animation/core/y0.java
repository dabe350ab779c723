// Stand-in for compose spring Animations with a visibility threshold per dimension.
package androidx.compose.animation.core;

public final class y0 implements v {
    private final G[] springs;

    public y0(float dampingRatio, float stiffness, u threshold) {
        springs = new G[threshold.a.length];
        for (int i = 0; i < springs.length; i++) {
            springs[i] = new G(dampingRatio, stiffness, threshold.a[i]);
        }
    }

    @Override
    public F get(int index) {
        return springs[index];
    }
}

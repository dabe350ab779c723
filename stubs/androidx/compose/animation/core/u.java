// Stand-in for compose AnimationVector: one float per animated dimension.
package androidx.compose.animation.core;

public final class u {
    public final float[] a;

    public u(float... values) {
        this.a = values;
    }
}

// Stand-in for compose VectorizedFiniteAnimationSpec: durations, values and velocities of vector animations.
package androidx.compose.animation.core;

public interface A0 {
    /** isInfinite */
    boolean a();

    /** getDurationNanos */
    long c(u initialValue, u targetValue, u initialVelocity);

    /** getValueFromNanos */
    u h(long playTimeNanos, u initialValue, u targetValue, u initialVelocity);

    /** getEndVelocity */
    u k(u initialValue, u targetValue, u initialVelocity);

    /** getVelocityFromNanos */
    u o(long playTimeNanos, u initialValue, u targetValue, u initialVelocity);
}

// Stand-in for compose FloatAnimationSpec: animates one float.
package androidx.compose.animation.core;

public interface F {
    long getDurationNanos(float initialValue, float targetValue, float initialVelocity);

    float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    /**
     * Abstract in this stub, while Compose gives it a default that returns the velocity at
     * getDurationNanos.
     */
    float getEndVelocity(float initialValue, float targetValue, float initialVelocity);
}

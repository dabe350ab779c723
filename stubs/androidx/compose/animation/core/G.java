// Stand-in for compose FloatSpringSpec: a damped spring of unit mass that settles on the target.
package androidx.compose.animation.core;

public final class G implements F {
    private final double damping;
    private final double omega;
    private final double threshold;

    public G(float dampingRatio, float stiffness, float visibilityThreshold) {
        damping = dampingRatio;
        omega = Math.sqrt(stiffness);
        threshold = visibilityThreshold;
    }

    /** Displacement from the target and velocity t seconds after starting at displacement x0 with velocity v0. */
    private double[] at(double t, double x0, double v0) {
        double z = damping, w = omega;
        if (z > 1) {
            double s = w * Math.sqrt(z * z - 1), r1 = -z * w + s, r2 = -z * w - s;
            double b = (v0 - r1 * x0) / (r2 - r1), a = x0 - b;
            double e1 = a * Math.exp(r1 * t), e2 = b * Math.exp(r2 * t);
            return new double[]{e1 + e2, r1 * e1 + r2 * e2};
        }
        if (z == 1) {
            double c = v0 + w * x0, e = Math.exp(-w * t), x = x0 + c * t;
            return new double[]{x * e, (c - w * x) * e};
        }
        double wd = w * Math.sqrt(1 - z * z), c = (v0 + z * w * x0) / wd, e = Math.exp(-z * w * t);
        double cos = Math.cos(wd * t), sin = Math.sin(wd * t), x = x0 * cos + c * sin;
        return new double[]{e * x, e * (-z * w * x + wd * (c * cos - x0 * sin))};
    }

    /** Whole milliseconds until the displacement stays within the threshold, in nanoseconds. */
    @Override
    public long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        double x0 = initialValue - targetValue;
        if (damping < 1) {
            // The oscillation stays inside the envelope amp * e^(-z*w*t).
            double amp = Math.hypot(x0, (initialVelocity + damping * omega * x0) / (omega * Math.sqrt(1 - damping * damping)));
            double seconds = Math.log(amp / threshold) / (damping * omega);
            return seconds <= 0 ? 0 : (long) Math.ceil(seconds * 1000) * 1_000_000L;
        }
        // Without oscillation the spring crosses the target at most once; it has settled once it is
        // inside the threshold and moving towards the target.
        for (long ms = 0; ; ms++) {
            double[] s = at(ms / 1000.0, x0, initialVelocity);
            if (Math.abs(s[0]) < threshold && s[0] * s[1] <= 0) {
                return ms * 1_000_000L;
            }
        }
    }

    @Override
    public float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        // Play time here is continuous seconds, in this method and in getVelocityFromNanos;
        // FloatSpringSpec first truncates it to whole milliseconds.
        return (float) (targetValue + at(playTimeNanos / 1e9, initialValue - targetValue, initialVelocity)[0]);
    }

    @Override
    public float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        return (float) at(playTimeNanos / 1e9, initialValue - targetValue, initialVelocity)[1];
    }

    @Override
    public float getEndVelocity(float initialValue, float targetValue, float initialVelocity) {
        return 0f;
    }
}

/*
 * Treats each index of the a array as an independent dimension and asks the matching entry of
 * anims for that dimension's duration, value or velocity. Every per-dimension method builds a new
 * output array sized like initialValue, so the inputs are never written; targetValue and
 * initialVelocity must be at least as long.
 */
package com.payu.india.Model;

import androidx.compose.animation.core.A0;
import androidx.compose.animation.core.u;
import androidx.compose.animation.core.v;

/**
 * Animates each dimension i of a vector with anims.get(i). The duration is the longest of the
 * dimensions; the spec is never infinite.
 */
public final class VectorizedFloatSpec implements A0 {
    private final v anims;

    public VectorizedFloatSpec(v anims) {
        this.anims = anims;
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public long c(u initialValue, u targetValue, u initialVelocity) {
        // Starting at 0 gives an empty vector zero duration. Example: dimensions lasting 200 ms
        // and 350 ms give 350 ms in nanoseconds, so the slowest dimension sets the end.
        long max = 0;
        for (int i = 0; i < initialValue.a.length; i++) {
            max = Math.max(max, anims.get(i).getDurationNanos(initialValue.a[i], targetValue.a[i], initialVelocity.a[i]));
        }
        return max;
    }

    @Override
    public u h(long playTimeNanos, u initialValue, u targetValue, u initialVelocity) {
        // Samples every dimension at the same playTimeNanos, including dimensions that finish
        // before the longest one.
        u out = new u(new float[initialValue.a.length]);
        for (int i = 0; i < out.a.length; i++) {
            out.a[i] = anims.get(i).getValueFromNanos(playTimeNanos, initialValue.a[i], targetValue.a[i], initialVelocity.a[i]);
        }
        return out;
    }

    @Override
    public u k(u initialValue, u targetValue, u initialVelocity) {
        // End velocity per dimension, which does not depend on play time.
        u out = new u(new float[initialValue.a.length]);
        for (int i = 0; i < out.a.length; i++) {
            out.a[i] = anims.get(i).getEndVelocity(initialValue.a[i], targetValue.a[i], initialVelocity.a[i]);
        }
        return out;
    }

    @Override
    public u o(long playTimeNanos, u initialValue, u targetValue, u initialVelocity) {
        // Velocity at playTimeNanos per dimension, built the same way as h().
        u out = new u(new float[initialValue.a.length]);
        for (int i = 0; i < out.a.length; i++) {
            out.a[i] = anims.get(i).getVelocityFromNanos(playTimeNanos, initialValue.a[i], targetValue.a[i], initialVelocity.a[i]);
        }
        return out;
    }
}

// Stand-in for media3 LoadErrorHandlingPolicy.FallbackSelection.
package androidx.media3.exoplayer.upstream;

public class i {
    public final int type;
    public final long exclusionDurationMs;

    /**
     * A negative exclusionDurationMs is accepted in this stub, while media3 rejects it with an
     * IllegalArgumentException.
     */
    public i(int type, long exclusionDurationMs) {
        this.type = type;
        this.exclusionDurationMs = exclusionDurationMs;
    }
}

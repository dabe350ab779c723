// Stand-in for Compose SnapshotMutationPolicy; f is the structural-equality policy.
package androidx.compose.runtime;

public final class Q {
    public static final Q f = new Q();
}

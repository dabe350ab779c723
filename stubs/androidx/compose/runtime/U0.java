// Stand-in for Compose State: a readable value.
package androidx.compose.runtime;

public interface U0 {
    Object getValue();
}

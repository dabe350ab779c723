// Stand-in for Compose ImmutableBool: a fixed Boolean state.
package androidx.compose.ui.text.platform;

import androidx.compose.runtime.U0;

public final class j implements U0 {
    private final boolean value;

    public j(boolean value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}

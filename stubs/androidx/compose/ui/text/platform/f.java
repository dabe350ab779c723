// Stand-in for Compose's emoji font-load callback: sets the state and the owner's fixed result.
package androidx.compose.ui.text.platform;

import androidx.compose.runtime.g0;
import androidx.emoji2.text.k;

public final class f extends k.InitCallback {
    private final g0 state;
    private final com.google.firebase.platforminfo.c owner;

    public f(g0 state, com.google.firebase.platforminfo.c owner) {
        this.state = state;
        this.owner = owner;
    }

    @Override
    public void onInitialized() {
        state.setValue(Boolean.TRUE);
        owner.b = new j(true);
    }
}

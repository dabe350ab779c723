// Stand-in for Dagger's InstanceFactory (merged class): provides the application Context.
package androidx.media3.exoplayer.drm;

import android.content.Context;
import javax.inject.Provider;

public class c implements Provider<Context> {
    private final Context context;

    public c(Context context) {
        this.context = context;
    }

    @Override
    public Context get() {
        return context;
    }
}

// Stand-in for media3 AudioRendererEventListener.EventDispatcher: a handler and the listener events are posted to.
package androidx.media3.exoplayer.audio;

import android.os.Handler;

import androidx.media3.common.util.f;

public final class j {
    /** null when there is no listener */
    public final Handler a;
    /** the listener, here told of audio sink errors */
    public final f b;

    public j(Handler handler, f listener) {
        this.a = handler;
        this.b = listener;
    }
}

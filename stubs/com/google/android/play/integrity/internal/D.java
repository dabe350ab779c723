// Stand-in for Play Core's binder-to-service-interface converter.
package com.google.android.play.integrity.internal;

import android.os.IBinder;

public interface D {
    Object f(IBinder binder);
}

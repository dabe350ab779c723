// Stand-in for FlutterFire's plugin registry: completes the task with the app's plugin constants (none registered).
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.i;
import com.google.firebase.g;
import java.util.Collections;

public class FlutterFirebasePluginRegistry {
    public static void b(g app, i source) {
        // Always an empty map, while FlutterFire gathers each registered plugin's constants for
        // the app.
        source.b(Collections.emptyMap());
    }
}

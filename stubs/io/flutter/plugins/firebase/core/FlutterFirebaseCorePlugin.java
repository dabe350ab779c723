// Stand-in for FlutterFire's core plugin: an app initialisation completes its task with the app name.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.i;

public class FlutterFirebaseCorePlugin {
    public static void m(i source, String name) {
        source.b(name);
    }
}

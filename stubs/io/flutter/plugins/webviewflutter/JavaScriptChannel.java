// Stand-in for webview_flutter's JavaScriptChannel: hands a posted message to its receiver.
package io.flutter.plugins.webviewflutter;

import java.util.function.Consumer;

public class JavaScriptChannel {
    public final Consumer<String> receiver;

    public JavaScriptChannel(Consumer<String> receiver) {
        this.receiver = receiver;
    }

    public static void a(JavaScriptChannel channel, String message) {
        channel.receiver.accept(message);
    }
}

// Stand-in for the printing plugin: reports a job's outcome (completed, error text) to its channel.
package net.nfet.flutter.printing;

import java.util.function.BiConsumer;

public class b {
    public final BiConsumer<Boolean, String> channel;

    public b(BiConsumer<Boolean, String> channel) {
        this.channel = channel;
    }

    public void a(g job, boolean completed, String error) {
        channel.accept(completed, error);
    }
}

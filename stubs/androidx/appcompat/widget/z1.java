// Stand-in for a merged androidx.appcompat class; here the datatransport uploader factory keeping its inputs.
package androidx.appcompat.widget;

public class z1 {
    public final Object[] a;

    public z1(Object context, Object backendRegistry, Object eventStore, Object workScheduler, Object executor, Object guard, Object clientHealth) {
        this.a = new Object[] {context, backendRegistry, eventStore, workScheduler, executor, guard, clientHealth};
    }
}

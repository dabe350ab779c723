// Stand-in for gms TaskCompletionSource: completes its Task a.
package com.google.android.gms.tasks;

public final class i {
    public final n a = new n();

    /** setResult */
    public void b(Object result) {
        a.complete(result, null, false);
    }

    /** setException */
    public void c(Exception exception) {
        a.complete(null, exception, false);
    }

    /** cancel */
    public void d() {
        a.complete(null, null, true);
    }
}

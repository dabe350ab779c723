// Stand-in for the gms Task implementation: completes once and then tells its listeners.
package com.google.android.gms.tasks;

import java.util.ArrayList;

public final class n extends Task<Object> {
    /** Canceled. */
    public boolean d;
    private boolean done;
    private Object result;
    private Exception error;
    private final ArrayList<OnCompleteListener<Object>> listeners = new ArrayList<>();

    @Override
    public synchronized Exception getException() {
        return error;
    }

    @Override
    public synchronized Object getResult() {
        // Gives null before completion or after a failure, where the gms Task.getResult throws
        // instead.
        return result;
    }

    @Override
    public Task<Object> addOnCompleteListener(OnCompleteListener<Object> listener) {
        synchronized (this) {
            if (!done) {
                listeners.add(listener);
                return this;
            }
        }
        // Runs on the calling thread, while gms calls this listener on the main thread.
        listener.onComplete(this);
        return this;
    }

    /** Completes once; later calls are ignored. */
    void complete(Object value, Exception exception, boolean canceled) {
        ArrayList<OnCompleteListener<Object>> toCall;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            result = value;
            error = exception;
            d = canceled;
            toCall = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener<Object> listener : toCall) {
            listener.onComplete(this);
        }
    }
}

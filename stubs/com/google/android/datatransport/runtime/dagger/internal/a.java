// Stand-in for datatransport's Dagger DoubleCheck: asks its delegate once and keeps the value.
package com.google.android.datatransport.runtime.dagger.internal;

import javax.inject.Provider;

public final class a implements Provider<Object> {
    private Provider<?> delegate;
    private volatile Object value;

    private a(Provider<?> delegate) {
        this.delegate = delegate;
    }

    /**
     * Always wraps; Dagger's DoubleCheck rejects a null delegate and returns a DoubleCheck
     * unchanged.
     */
    public static Provider a(Provider<?> delegate) {
        return new a(delegate);
    }

    @Override
    public Object get() {
        Object result = value;
        if (result == null) {
            synchronized (this) {
                result = value;
                if (result == null) {
                    value = result = delegate.get();
                    delegate = null;
                }
            }
        }
        return result;
    }
}

/*
 * get returns the instance itself, so whoever asks this Provider receives this k with its kind and
 * its three stored objects. The constructor takes concrete types but keeps them as Object, and get
 * does not look at kind.
 */
package com.payu.ui;

import javax.inject.Provider;

/**
 * Multi-kind factory. Kind 21 is the transport-runtime factory: the runtime it provides holds the
 * scheduler, uploader and initializer it was built from.
 */
public final class k implements Provider<Object> {
    public final int kind;
    public final Object scheduler;
    public final Object uploader;
    public final Object initializer;

    public k(androidx.compose.ui.focus.h scheduler, androidx.appcompat.widget.z1 uploader, com.payu.india.Model.f0 initializer, int kind) {
        this.kind = kind;
        this.scheduler = scheduler;
        this.uploader = uploader;
        this.initializer = initializer;
    }

    @Override
    public Object get() {
        return this;
    }
}

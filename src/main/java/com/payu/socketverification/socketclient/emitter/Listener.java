/*
 * A single-method callback, so lambdas can be registered as event listeners.
 */
package com.payu.socketverification.socketclient.emitter;

// Callback of the socket's event emitter.
public interface Listener {
    void call(Object... args);
}

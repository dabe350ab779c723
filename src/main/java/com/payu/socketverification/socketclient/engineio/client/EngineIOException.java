/*
 * Carries engine.io failures through error and upgradeError events, either with a message alone or
 * wrapping a cause such as a JSON parse error.
 */
package com.payu.socketverification.socketclient.engineio.client;

// An engine.io error passed with "error" events; code holds the data of a server error packet.
public class EngineIOException extends Exception {
    public Object code;

    public EngineIOException(String message) {
        super(message);
    }

    public EngineIOException(String message, Exception cause) {
        super(message, cause);
    }
}

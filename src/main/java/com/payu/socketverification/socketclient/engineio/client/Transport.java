/*
 * Abstract base for the Engine.IO transports: it copies connection settings from TransportOptions
 * at construction and holds mutable state that tasks change on it. Subclasses supply doOpen,
 * doClose and write.
 */
package com.payu.socketverification.socketclient.engineio.client;

import com.payu.socketverification.socketclient.emitter.Emitter;

import com.payu.socketverification.socketclient.engineio.parser.Packet;
import com.payu.socketverification.socketclient.utf8.UTF8Exception;

import java.util.HashMap;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;

public abstract class Transport extends Emitter {

    /**
     * Must be OPEN before kind-0 tasks write; WebSocket transports become OPEN on kind 13 and
     * polling transports go to PAUSED through kinds 5 and 7.
     */
    public TransportState readyState;

    /**
     * While false, a polling pause waits for a drain event.
     */
    public boolean writable;

    public String sid;

    public final String path;
    public final String hostname;
    public final int port;
    public final boolean secure;
    /**
     * The options' map is shared by reference, so later changes to it show up here.
     */
    public final HashMap extraHeaders;
    public final SSLContext sslContext;
    public final HostnameVerifier hostnameVerifier;

    public abstract void doOpen();
    public abstract void doClose();
    public abstract void write(Packet[] packets) throws UTF8Exception;

    public Transport(TransportOptions options) {
        this.path = options.path;
        this.hostname = options.hostname;
        this.port = options.port;
        this.secure = options.secure;
        this.extraHeaders = options.extraHeaders;
        this.sslContext = options.sslContext;
        this.hostnameVerifier = options.hostnameVerifier;
    }

}

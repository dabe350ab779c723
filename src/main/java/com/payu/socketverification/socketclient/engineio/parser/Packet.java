/*
 * An immutable value passed between the transports and PacketParser. Its type must be one of the
 * parser's seven names for encoding to succeed.
 */
package com.payu.socketverification.socketclient.engineio.parser;

// An engine.io packet: its type name and its String or byte[] data (or null).
public class Packet {
    public final String type;
    public final Object data;

    /**
     * A packet without data, as used for "close".
     */
    public Packet(String type) {
        this(type, null);
    }

    public Packet(String type, Object data) {
        this.type = type;
        this.data = data;
    }
}

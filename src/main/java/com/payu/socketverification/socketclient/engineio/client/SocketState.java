/*
 * Socket lifecycle; onPacket and onClose act only in OPENING, OPEN or CLOSING.
 */
package com.payu.socketverification.socketclient.engineio.client;

public enum SocketState {
    OPENING, OPEN, CLOSING, CLOSED
}

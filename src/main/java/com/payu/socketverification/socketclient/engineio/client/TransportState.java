/*
 * Transport lifecycle; TransportTask opens only from null or CLOSED and closes only from OPENING
 * or OPEN.
 */
package com.payu.socketverification.socketclient.engineio.client;

public enum TransportState {
    OPENING, OPEN, CLOSED, PAUSED
}

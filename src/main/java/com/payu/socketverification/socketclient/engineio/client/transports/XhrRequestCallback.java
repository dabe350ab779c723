/*
 * XhrPollingTransport attaches this listener to each XhrRequest. It forwards the event's arguments
 * to the event thread, along with itself and so its transport. Request events arrive on the worker
 * thread and are queued; any raised on the event thread run inline.
 */
package com.payu.socketverification.socketclient.engineio.client.transports;

import com.payu.socketverification.socketclient.emitter.Listener;
import com.payu.socketverification.socketclient.engineio.client.SocketTaskRunner;
import com.payu.socketverification.socketclient.thread.EventThread;

// Hands an XhrRequest event to the event thread as SocketTaskRunner kind 8 (response headers),
// 9 (post error), 10 (data) or 11 (poll error).
public final class XhrRequestCallback implements Listener {
    public final PollingTransport transport;
    private final int kind;

    public XhrRequestCallback(PollingTransport transport, int kind) {
        this.transport = transport;
        this.kind = kind;
    }

    @Override
    public void call(Object... args) {
        EventThread.exec(new SocketTaskRunner(kind, this, args));
    }
}

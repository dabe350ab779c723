/*
 * Starts a socket's first transport or reports that none can be started, depending on kind. Both
 * branches work on the same EngineSocket, and the default branch hands the new transport to a
 * kind-0 TransportTask on the event thread.
 */
package com.payu.socketverification.socketclient.engineio.client;

import com.payu.socketverification.socketclient.client.EngineSocket;
import com.payu.socketverification.socketclient.thread.EventThread;

import java.util.ArrayList;

public final class TransportOpener implements Runnable {
    public final int kind;
    public final EngineSocket socket;

    public TransportOpener(EngineSocket socketClient, int kind) {
        this.kind = kind;
        this.socket = socketClient;
    }

    @Override
    public final void run() {
        EngineSocket socketClient = this.socket;
        switch (this.kind) {
            case 0: {
                // Reached only through the nextTick call below when the socket's transport list is
                // empty.
                socketClient.emit("error", new EngineIOException("No transports available"));
                return;
            }
            default: {
                // Opens the first available transport, or reports later that none is available.
                ArrayList transportNames = socketClient.transports;
                if (transportNames.size() == 0) {
                    // The error is sent on a later tick, so the caller's open call returns before
                    // listeners see it.
                    EventThread.nextTick(new TransportOpener(socketClient, 0));
                } else {
                    // Only the first name in the list is tried.
                    String name = (String) transportNames.get(0);
                    // The socket is marked OPENING before the transport exists, so its state is
                    // already set while the transport is created and attached.
                    socketClient.readyState = SocketState.OPENING;
                    Transport newTransport = socketClient.createTransport(name);
                    EngineSocket.setTransport(socketClient, newTransport);
                    EventThread.exec(new TransportTask(newTransport, 0));
                }
                return;
            }
        }
    }
}

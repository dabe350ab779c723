/*
 * Drives long polling on top of Transport. doOpen starts the first poll, and each batch decoded by
 * onData becomes "open", "packet" and "pollComplete" events before the next poll is issued.
 * Subclasses supply the request mechanics through doPoll and doWrite. They must pass response
 * bodies back to onData and run the write callback when a post succeeds. Reads and writes proceed
 * independently, tracked by the polling and writable flags. The static uri helper also builds the
 * websocket address.
 */
package com.payu.socketverification.socketclient.engineio.client.transports;

import com.payu.otpassist.javascriptinterface.CallbackRunnable;
import com.payu.socketverification.socketclient.emitter.Listener;
import com.payu.socketverification.socketclient.engineio.client.SocketTaskRunner;
import com.payu.socketverification.socketclient.engineio.client.Transport;
import com.payu.socketverification.socketclient.engineio.client.TransportOptions;
import com.payu.socketverification.socketclient.engineio.client.TransportState;
import com.payu.socketverification.socketclient.engineio.parser.Packet;
import com.payu.socketverification.socketclient.engineio.parser.PacketParser;
import com.payu.socketverification.socketclient.thread.EventThread;
import com.payu.socketverification.socketclient.utf8.UTF8Exception;

import java.util.List;
import java.util.logging.Logger;

// Long-polling transport: one poll request at a time, payloads written by separate requests.
public abstract class PollingTransport extends Transport {
    public static final Logger logger = Logger.getLogger(PollingTransport.class.getName());
    /**
     * True from poll() until the batch that answers it has been handled in onPackets.
     */
    public boolean polling;
    // Transport does not copy the query, so the transport keeps it.
    final String query;

    public PollingTransport(TransportOptions options) {
        super(options);
        this.query = options.query;
    }

    abstract void doPoll();

    abstract void doWrite(byte[] data, Runnable fn);

    // Pauses once the pending poll and write finish, then runs onPause (SocketTaskRunner kinds 7 and 5).
    public void pause(CallbackRunnable onPause) {
        EventThread.exec(new SocketTaskRunner(7, this, onPause));
    }

    @Override
    public void doOpen() {
        poll();
    }

    private void poll() {
        polling = true;
        doPoll();
    }

    public void onData(String data) {
        onPackets(PacketParser.decodePayload(data));
    }

    public void onData(byte[] data) {
        onPackets(PacketParser.decodePayload(data));
    }

    /**
     * The first packet of a batch moves OPENING to OPEN, so "open" always comes before the first
     * "packet". A "close" packet ends the batch at once: later packets are dropped and no
     * "pollComplete" is emitted. A new poll is issued only while OPEN, so any other state leaves
     * polling stopped. An empty list emits only "pollComplete".
     */
    private void onPackets(List<Packet> packets) {
        for (Packet packet : packets) {
            if (readyState == TransportState.OPENING) {
                readyState = TransportState.OPEN;
                writable = true;
                emit("open");
            }
            if ("close".equals(packet.type)) {
                onClose();
                return;
            }
            emit("packet", packet);
        }
        if (readyState != TransportState.CLOSED) {
            polling = false;
            emit("pollComplete");
            if (readyState == TransportState.OPEN) {
                poll();
            }
        }
    }

    void onClose() {
        readyState = TransportState.CLOSED;
        emit("close");
    }

    @Override
    public void doClose() {
        Listener close = args -> {
            try {
                write(new Packet[] {new Packet("close")});
            } catch (UTF8Exception e) {
                throw new RuntimeException(e);
            }
        };
        // A close packet can only go out over an open transport, so before OPEN it waits for the
        // one-time "open" listener.
        if (readyState == TransportState.OPEN) {
            close.call();
        } else {
            once("open", close);
        }
    }

    // After the request completes the transport is writable again and emits "drain".
    @Override
    public void write(Packet[] packets) throws UTF8Exception {
        // Cleared first so the owner does not write again before this request's callback sets it
        // back.
        writable = false;
        doWrite(PacketParser.encodePayload(packets), () -> {
            writable = true;
            emit("drain");
        });
    }

    String uri() {
        return uri(this, secure ? "https" : "http", query);
    }

    // scheme://host[:port]path?query[&sid=...]; the port is left out when it is the scheme's default.
    static String uri(Transport t, String scheme, String query) {
        boolean defaultPort = t.port <= 0 || (t.secure ? t.port == 443 : t.port == 80);
        String host = t.hostname.contains(":") ? "[" + t.hostname + "]" : t.hostname;
        String q = query == null ? "" : query;
        if (t.sid != null) {
            q += (q.isEmpty() ? "" : "&") + "sid=" + t.sid;
        }
        return scheme + "://" + host + (defaultPort ? "" : ":" + t.port) + t.path + (q.isEmpty() ? "" : "?" + q);
    }
}

/*
 * Runs one engine.io session over a transport that can be swapped. Public methods only post work
 * to the EventThread. Incoming packets reach onPacket through listeners that setTransport
 * attaches, and outgoing packets wait in writeBuffer until the transport is writable and no
 * upgrade is running. After the handshake, a polling transport probes each accepted upgrade, and
 * onPause swaps transports once polling has paused. A daemon Timer drives pingTask and
 * timeoutTask, both re-armed by incoming packets, and onClose sets CLOSED and tears everything
 * down.
 */
package com.payu.socketverification.socketclient.client;

import com.payu.socketverification.socketclient.emitter.Emitter;

import com.payu.custombrowser.widgets.DispatchTimerTask;
import com.payu.otpassist.javascriptinterface.CallbackRunnable;
import com.payu.socketverification.socketclient.emitter.Listener;
import com.payu.socketverification.socketclient.engineio.client.EngineIOException;
import com.payu.socketverification.socketclient.engineio.client.SocketState;
import com.payu.socketverification.socketclient.engineio.client.SocketTaskRunner;
import com.payu.socketverification.socketclient.engineio.client.Transport;
import com.payu.socketverification.socketclient.engineio.client.TransportOpener;
import com.payu.socketverification.socketclient.engineio.client.TransportOptions;
import com.payu.socketverification.socketclient.engineio.client.TransportTask;
import com.payu.socketverification.socketclient.engineio.client.transports.PollingTransport;
import com.payu.socketverification.socketclient.engineio.client.transports.WebSocketTransport;
import com.payu.socketverification.socketclient.engineio.client.transports.XhrPollingTransport;
import com.payu.socketverification.socketclient.engineio.parser.Packet;
import com.payu.socketverification.socketclient.engineio.parser.PacketParser;
import com.payu.socketverification.socketclient.thread.EventThread;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.logging.Logger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;

// The engine.io (protocol 3) client socket. It opens over the first listed transport, upgrades from
// polling to websocket, and keeps the heartbeat. Events: open, handshake, message, data, packet,
// upgrading, upgrade, upgradeError, drain, flush, ping, pong, error, close. All state changes run on
// the EventThread.
public class EngineSocket extends Emitter {
    public static final Logger logger = Logger.getLogger(EngineSocket.class.getName());
    /**
     * Transport names this client accepts; a handshake upgrade missing from this list is never
     * probed.
     */
    public ArrayList<String> transports = new ArrayList<>(List.of("polling", "websocket"));
    /**
     * Null until opening starts, so close on a socket that was never opened does nothing.
     */
    public SocketState readyState;
    public Transport transport;
    /**
     * Session id from the handshake; it is copied onto every transport created afterwards and
     * cleared on close.
     */
    public String id;
    /**
     * False keeps the socket on the transport it opened with.
     */
    public boolean upgrade = true;
    // Header name -> values, sent with every request of every transport.
    public HashMap<String, List<String>> extraHeaders;
    public SSLContext sslContext;
    public HostnameVerifier hostnameVerifier;
    private final boolean secure;
    private final String hostname;
    private final int port;
    private final String path;
    private final String query;
    private final LinkedList<Packet> writeBuffer = new LinkedList<>();
    private final List<String> upgrades = new ArrayList<>();
    /**
     * How many packets the last flush handed over; onDrain removes exactly that many.
     */
    private int prevBufferLen;
    /**
     * True from the probe's pong until onPause; flush holds packets back meanwhile.
     */
    private boolean upgrading;
    private long pingInterval;
    private long pingTimeout;
    /**
     * Exists only between the handshake and close; while it is null, onPacket arms no timeout.
     */
    private Timer timer;
    private DispatchTimerTask pingTask;
    private DispatchTimerTask timeoutTask;
    /**
     * These probe fields hold only the latest probe.
     */
    private Transport probe;
    private boolean probeFailed;
    private Runnable probeCleanup;

    // uri: http(s) or ws(s)://host[:port][/path][?query]; an empty path means /engine.io.
    public EngineSocket(String uri) {
        // URI.create throws IllegalArgumentException on malformed text.
        URI u = URI.create(uri);
        secure = "https".equals(u.getScheme()) || "wss".equals(u.getScheme());
        hostname = u.getHost();
        // Without an explicit port this is -1, and it is passed on unchanged.
        port = u.getPort();
        // Trailing slashes are removed so that exactly one is added back: /socket.io// becomes
        // /socket.io/, and no path becomes /engine.io/.
        String p = u.getRawPath() == null ? "" : u.getRawPath().replaceAll("/+$", "");
        path = (p.isEmpty() ? "/engine.io" : p) + "/";
        query = u.getRawQuery();
    }

    public EngineSocket open() {
        // Returns at once; the connection is made later on the EventThread.
        EventThread.exec(new TransportOpener(this, 1));
        return this;
    }

    public void send(String message) {
        EventThread.exec(new SocketTaskRunner(1, this, message));
    }

    public void send(byte[] message) {
        EventThread.exec(new SocketTaskRunner(2, this, message));
    }

    // Closes after the buffered packets are written and a running upgrade has finished.
    public EngineSocket close() {
        EventThread.exec(() -> {
            // A socket that was never opened, or is already closing or closed, is left alone.
            if (readyState != SocketState.OPENING && readyState != SocketState.OPEN) {
                return;
            }
            // CLOSING makes sendPacket drop new packets, while onPacket still accepts incoming
            // ones.
            readyState = SocketState.CLOSING;
            Runnable close = () -> onClose("forced close", null);
            // The one-element array lets the listener remove itself from both events, so whichever
            // of upgrade or upgradeError comes first closes the socket, and only once.
            Listener[] cleanupAndClose = new Listener[1];
            cleanupAndClose[0] = args -> {
                off("upgrade", cleanupAndClose[0]);
                off("upgradeError", cleanupAndClose[0]);
                close.run();
            };
            Runnable waitForUpgrade = new SocketTaskRunner(this, false, cleanupAndClose, 3);
            // Queued packets drain before closing, and once makes a single drain trigger it.
            if (!writeBuffer.isEmpty()) {
                once("drain", args -> (upgrading ? waitForUpgrade : close).run());
            } else {
                (upgrading ? waitForUpgrade : close).run();
            }
        });
        return this;
    }

    public Transport createTransport(String name) {
        TransportOptions options = new TransportOptions();
        options.hostname = hostname;
        options.path = path;
        options.secure = secure;
        options.port = port;
        // For name websocket and query a=1 this gives EIO=<PROTOCOL>&transport=websocket&a=1.
        options.query = "EIO=" + PacketParser.PROTOCOL + "&transport=" + name + (query == null ? "" : "&" + query);
        options.extraHeaders = extraHeaders;
        options.sslContext = sslContext;
        options.hostnameVerifier = hostnameVerifier;
        Transport t;
        if ("websocket".equals(name)) {
            t = new WebSocketTransport(options);
        } else if ("polling".equals(name)) {
            t = new XhrPollingTransport(options);
        } else {
            throw new IllegalArgumentException("Unknown transport " + name);
        }
        // Null before the handshake; afterwards a probed transport joins the existing session.
        t.sid = id;
        // Listeners receive every transport as it is created.
        emit("transport", t);
        return t;
    }

    public static void setTransport(EngineSocket socket, Transport t) {
        // off() strips every listener from the old transport, so its late events no longer reach
        // this socket.
        if (socket.transport != null) {
            socket.transport.off();
        }
        socket.transport = t;
        t.on("drain", args -> socket.onDrain())
                .on("packet", args -> socket.onPacket((Packet) args[0]))
                .on("error", args -> socket.onError((Exception) args[0]))
                .on("close", args -> socket.onClose("transport close", null));
    }

    // fn runs once the packet has been flushed to the transport.
    public void sendPacket(Packet packet, Runnable fn) {
        // Packets are dropped while the socket is closing or closed, and fn then never runs.
        if (readyState == SocketState.CLOSING || readyState == SocketState.CLOSED) {
            return;
        }
        emit("packetCreate", packet);
        writeBuffer.add(packet);
        if (fn != null) {
            // fn waits for the next flush event, which comes later if the transport is not
            // writable now.
            once("flush", args -> fn.run());
        }
        flush();
    }

    private void flush() {
        // Nothing is written before a transport exists, while it is not writable, or during an
        // upgrade; those packets wait in writeBuffer.
        if (readyState != SocketState.CLOSED && transport != null && transport.writable && !upgrading && !writeBuffer.isEmpty()) {
            prevBufferLen = writeBuffer.size();
            // A copy of the buffer is handed over; the packets stay queued until onDrain confirms
            // them.
            EventThread.exec(new SocketTaskRunner(0, transport, writeBuffer.toArray(new Packet[0])));
            emit("flush");
        }
    }

    private void onDrain() {
        // Packets queued during the write survive. For example, with 3 flushed and 2 added, 3 are
        // removed, 2 are left, and a new flush sends them.
        for (int i = 0; i < prevBufferLen; i++) {
            writeBuffer.poll();
        }
        prevBufferLen = 0;
        if (writeBuffer.isEmpty()) {
            emit("drain");
        } else {
            flush();
        }
    }

    private void onPacket(Packet packet) {
        // Packets that arrive before opening or after close are ignored.
        if (readyState != SocketState.OPENING && readyState != SocketState.OPEN && readyState != SocketState.CLOSING) {
            return;
        }
        emit("packet", packet);
        emit("heartbeat");
        // Every packet, not only pong, pushes the timeout back; before the handshake there is no
        // timer to arm.
        if (timer != null) {
            onHeartbeat(0);
        }
        // String.valueOf turns a null type into the text null, which falls to default.
        switch (String.valueOf(packet.type)) {
            case "open":
                onHandshake((String) packet.data);
                break;
            case "pong":
                setPing();
                emit("pong");
                break;
            case "error":
                EngineIOException error = new EngineIOException("server error");
                error.code = packet.data;
                onError(error);
                break;
            case "message":
                emit("data", packet.data);
                emit("message", packet.data);
                break;
            default:
                break;
        }
    }

    private void onHandshake(String json) {
        try {
            JSONObject data = new JSONObject(json);
            JSONArray offered = data.getJSONArray("upgrades");
            // Only offered names that are also in transports are kept: offered [websocket,
            // flashsocket] with transports [polling, websocket] gives [websocket].
            upgrades.clear();
            for (int i = 0; i < offered.length(); i++) {
                if (transports.contains(offered.getString(i))) {
                    upgrades.add(offered.getString(i));
                }
            }
            // A missing sid or ping field throws into the catch, which closes the socket with no
            // handshake event.
            id = data.getString("sid");
            pingInterval = data.getLong("pingInterval");
            pingTimeout = data.getLong("pingTimeout");
        } catch (JSONException e) {
            onError(new EngineIOException("handshake error", e));
            return;
        }
        emit("handshake", json);
        transport.sid = id;
        onOpen();
        // An open listener may already have closed the socket; in that case no heartbeat is
        // started.
        if (readyState == SocketState.CLOSED) {
            return;
        }
        // A daemon thread, so the heartbeat timer does not keep the process alive.
        timer = new Timer("EngineSocket heartbeat", true);
        setPing();
    }

    private void onOpen() {
        readyState = SocketState.OPEN;
        emit("open");
        // Packets queued before the handshake go out over the first transport.
        flush();
        // readyState is checked again because an open listener may have closed the socket.
        if (readyState == SocketState.OPEN && upgrade && transport instanceof PollingTransport) {
            for (String name : upgrades) {
                probe(name);
            }
        }
    }

    // Opens the named transport beside the current one; a "probe" ping answered by its pong
    // pauses polling, and onPause then switches over.
    private void probe(String name) {
        Transport t = createTransport(name);
        probe = t;
        probeFailed = false;
        // The array lets the four listeners call one another and lets probeCleanup remove them.
        Listener[] l = new Listener[4];
        l[0] = args -> {
            if (probeFailed) {
                return;
            }
            // The probe ping goes straight to the new transport, bypassing writeBuffer.
            EventThread.exec(new SocketTaskRunner(0, t, new Packet[] {new Packet("ping", "probe")}));
            // Only the first packet after opening decides the probe.
            t.once("packet", a -> {
                if (probeFailed) {
                    return;
                }
                Packet msg = (Packet) a[0];
                if ("pong".equals(msg.type) && "probe".equals(msg.data)) {
                    // From here on, flush holds packets until onPause clears upgrading.
                    upgrading = true;
                    emit("upgrading", t);
                    ((PollingTransport) transport).pause(new CallbackRunnable(this, 0));
                } else {
                    l[1].call(new EngineIOException("probe error"));
                }
            });
        };
        l[1] = args -> {
            // Set first so that late open or packet handlers of this probe return early.
            probeFailed = true;
            probeCleanup.run();
            // Only the probe transport is closed; the current one keeps running.
            EventThread.exec(new TransportTask(t, 1));
            probe = null;
            emit("upgradeError", new EngineIOException("probe error", (Exception) args[0]));
        };
        l[2] = args -> l[1].call(new EngineIOException("transport closed"));
        l[3] = args -> l[1].call(new EngineIOException("socket closed"));
        probeCleanup = () -> {
            t.off("open", l[0]);
            t.off("error", l[1]);
            t.off("close", l[2]);
            off("close", l[3]);
        };
        t.once("open", l[0]);
        t.once("error", l[1]);
        t.once("close", l[2]);
        once("close", l[3]);
        EventThread.exec(new TransportTask(t, 0));
    }

    // Polling has paused (CallbackRunnable kind 0): switch to the probed transport and send "upgrade".
    public void onPause() {
        // A failed probe or a closed socket leaves the current transport in place.
        if (probeFailed || readyState == SocketState.CLOSED) {
            return;
        }
        // Probe listeners come off first, so a later close is not taken as a probe failure.
        probeCleanup.run();
        Transport t = probe;
        probe = null;
        setTransport(this, t);
        // The upgrade packet goes out before the held packets, which the flush below sends over
        // the new transport.
        EventThread.exec(new SocketTaskRunner(0, t, new Packet[] {new Packet("upgrade")}));
        emit("upgrade", t);
        upgrading = false;
        flush();
    }

    private void setPing() {
        // Only one ping waits at a time, and each pong re-arms it after pingInterval.
        if (pingTask != null) {
            pingTask.cancel();
        }
        pingTask = new DispatchTimerTask(this, 2);
        timer.schedule(pingTask, pingInterval);
    }

    // With timeout 0 the socket waits pingInterval + pingTimeout for the next packet.
    private void onHeartbeat(long timeout) {
        if (timeoutTask != null) {
            timeoutTask.cancel();
        }
        timeoutTask = new DispatchTimerTask(this, 2);
        // For example, pingInterval 25000 and pingTimeout 20000 give 45000 ms after any packet,
        // but only 20000 ms after a ping is sent.
        timer.schedule(timeoutTask, timeout > 0 ? timeout : pingInterval + pingTimeout);
    }

    // A heartbeat timer fired (DispatchTimerTask kind 2, run on the event thread by CallbackRunnable).
    public void onTimer(DispatchTimerTask task) {
        if (readyState == SocketState.CLOSED) {
            return;
        }
        // Tasks are told apart by identity; a replaced task that still fires matches neither field
        // and is ignored.
        if (task == pingTask) {
            sendPacket(new Packet("ping"), () -> emit("ping"));
            onHeartbeat(pingTimeout);
        } else if (task == timeoutTask) {
            onClose("ping timeout", null);
        }
    }

    private void onError(Exception error) {
        // Listeners get the error before the close event.
        emit("error", error);
        onClose("transport error", error);
    }

    private void onClose(String reason, Exception cause) {
        // A second close finds CLOSED and returns, so teardown runs once.
        if (readyState != SocketState.OPENING && readyState != SocketState.OPEN && readyState != SocketState.CLOSING) {
            return;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // The close listener comes off first, so closing the transport does not report transport
        // close back here.
        transport.off("close");
        EventThread.exec(new TransportTask(transport, 1));
        transport.off();
        readyState = SocketState.CLOSED;
        id = null;
        emit("close", reason, cause);
        writeBuffer.clear();
        prevBufferLen = 0;
    }
}

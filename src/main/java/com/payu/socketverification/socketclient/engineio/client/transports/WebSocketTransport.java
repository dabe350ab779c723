/*
 * Carries packets as websocket frames through okhttp. doOpen builds a client from the transport's
 * TLS settings and extra headers, connects to the ws or wss form of the address from
 * PollingTransport.uri, and attaches a FrameListener. okhttp calls that listener on its own
 * threads. The listener hands text, binary and failure events to the event thread as runner tasks,
 * and calls onClose there once the socket has closed. write sends one frame per packet, and
 * doClose starts a normal closure.
 */
package com.payu.socketverification.socketclient.engineio.client.transports;

import com.payu.payuanalytics.analytics.network.CallbackAdapter;
import com.payu.socketverification.socketclient.engineio.client.EngineIOException;
import com.payu.socketverification.socketclient.engineio.client.SocketTaskRunner;
import com.payu.socketverification.socketclient.engineio.client.Transport;
import com.payu.socketverification.socketclient.engineio.client.TransportOptions;
import com.payu.socketverification.socketclient.engineio.client.TransportState;
import com.payu.socketverification.socketclient.engineio.parser.Packet;
import com.payu.socketverification.socketclient.engineio.parser.PacketParser;
import com.payu.socketverification.socketclient.thread.EventThread;
import com.payu.socketverification.socketclient.utf8.UTF8Exception;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

// Websocket transport over okhttp; frames and errors reach the event thread as SocketTaskRunner kinds 14, 4 and 6.
public class WebSocketTransport extends Transport {
    public static final Logger logger = Logger.getLogger(WebSocketTransport.class.getName());
    private final String query;
    private WebSocket ws;

    public WebSocketTransport(TransportOptions options) {
        super(options);
        this.query = options.query;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void doOpen() {
        // Keys ignore case, so extra headers whose names differ only in case collapse into one
        // entry, and only one of their value lists survives.
        Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (extraHeaders != null) {
            headers.putAll(extraHeaders);
        }
        // A zero timeout means no limit in okhttp, so an idle socket is not dropped by the
        // client's own timers.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(0, TimeUnit.MILLISECONDS)
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .writeTimeout(0, TimeUnit.MILLISECONDS);
        try {
            if (sslContext != null) {
                // okhttp wants a trust manager beside the factory; it is only used to clean pinned chains.
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // Initialising with a null KeyStore gives the platform's default trust store.
                factory.init((KeyStore) null);
                builder.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) factory.getTrustManagers()[0]);
            }
        } catch (GeneralSecurityException e) {
            // A TLS setup failure is reported as an "error" event, and no connection is attempted.
            emit("error", new EngineIOException("websocket error", e));
            return;
        }
        if (hostnameVerifier != null) {
            builder.hostnameVerifier(hostnameVerifier);
        }
        Request.Builder request = new Request.Builder().url(PollingTransport.uri(this, secure ? "wss" : "ws", query));
        // Each value is added separately, so a header with two values is sent twice.
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            for (String value : header.getValue()) {
                request.addHeader(header.getKey(), value);
            }
        }
        OkHttpClient client = builder.build();
        // newWebSocket starts connecting in the background and returns at once; the listener
        // receives the outcome.
        ws = client.newWebSocket(request.build(), new FrameListener(new CallbackAdapter(this, 0)));
        // The call is already queued; no further calls use the client's dispatcher.
        client.dispatcher().executorService().shutdown();
    }

    /**
     * Runs on the event thread, reached from FrameListener.onClosed.
     */
    void onClose() {
        readyState = TransportState.CLOSED;
        emit("close");
    }

    @Override
    public void write(Packet[] packets) throws UTF8Exception {
        // Packets are sent one frame each, without byte-string encoding, because text frames carry
        // strings directly. Once the state leaves OPENING or OPEN, the remaining packets are
        // skipped.
        writable = false;
        for (Packet packet : packets) {
            if (readyState != TransportState.OPENING && readyState != TransportState.OPEN) {
                break;
            }
            Object encoded = PacketParser.encodePacket(packet, false);
            if (encoded instanceof String) {
                ws.send((String) encoded);
            } else {
                ws.send(ByteString.of((byte[]) encoded));
            }
        }
        // "drain" is always queued, even when the loop stopped early, so on the event thread it
        // runs only after the current task finishes.
        EventThread.nextTick(() -> {
            writable = true;
            emit("drain");
        });
    }

    @Override
    public void doClose() {
        if (ws != null) {
            // 1000 is the normal-closure status. Clearing ws makes a second doClose do nothing.
            ws.close(1000, "");
            ws = null;
        }
    }

    /**
     * Bridges okhttp's callback threads and the event thread; its only state is the
     * CallbackAdapter built in doOpen.
     */
    static final class FrameListener extends WebSocketListener {
        private final CallbackAdapter adapter;

        FrameListener(CallbackAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            adapter.dispatchHeaders(response);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            EventThread.exec(new SocketTaskRunner(14, adapter, text));
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            EventThread.exec(new SocketTaskRunner(4, adapter, bytes));
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // Answers the peer's close with a normal closure, so the handshake completes and
            // onClosed follows.
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            // adapter.value is cast back to the transport to close it.
            EventThread.exec(() -> ((WebSocketTransport) adapter.value).onClose());
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            // Only Exception instances become a kind 6 task; other Throwables raise no event here.
            if (t instanceof Exception) {
                EventThread.exec(new SocketTaskRunner(6, adapter, t));
            }
        }
    }
}

/*
 * Tests EngineSocket and its polling and WebSocket transports against a MockWebServer. socket
 * wires message and error events into got and each transport's responseHeaders into hdrs, and
 * sends a text and a binary message on open. Dispatchers put POST bodies or WebSocket frames into
 * posts, and every queue is read with next, which fails after 5 s.
 */
package com.payu.socketverification.socketclient.engineio.client;

import static java.util.concurrent.TimeUnit.*;
import static org.junit.Assert.*;

import com.payu.socketverification.socketclient.client.EngineSocket;
import com.payu.socketverification.socketclient.engineio.client.transports.*;
import com.payu.socketverification.socketclient.thread.EventThread;
import java.io.ByteArrayOutputStream;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import okhttp3.*;
import okhttp3.mockwebserver.*;
import okio.ByteString;
import org.junit.*;

public class SocketClientTest {
    static final String HS = "0{\"sid\":\"s1\",\"upgrades\":[],\"pingInterval\":25000,\"pingTimeout\":5000}";
    final MockWebServer server = new MockWebServer();
    final BlockingQueue<Object> got = new LinkedBlockingQueue<>(), posts = new LinkedBlockingQueue<>(), hdrs = new LinkedBlockingQueue<>();

    @After public void stop() throws Exception { server.shutdown(); }

    /**
     * Frames each packet as its length, a colon and the packet; pl("4hi") is "3:4hi".
     */
    static String pl(String... ps) {
        StringBuilder b = new StringBuilder();
        for (String p : ps) b.append(p.length()).append(':').append(p);
        return b.toString();
    }

    static MockResponse ok(String body) { return new MockResponse().setBody(body); }

    static Object next(BlockingQueue<Object> q) throws InterruptedException {
        Object o = q.poll(5, SECONDS);
        assertNotNull(o);
        return o;
    }

    MockResponse post(RecordedRequest r) {
        posts.add(r.getBody().readByteArray());
        return ok("ok");
    }

    /**
     * A binary polling body; the socket delivers only its trailing 7 and 8 as a message.
     */
    static MockResponse bin() {
        return new MockResponse().setHeader("Content-Type", "application/octet-stream")
                .setBody(new okio.Buffer().write(new byte[] {1, 3, -1, 4, 7, 8}));
    }

    void serve(Function<RecordedRequest, MockResponse> f) {
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest r) { return f.apply(r); }
        });
    }

    EngineSocket socket(String path, String... names) {
        EngineSocket s = new EngineSocket(server.url(path).toString());
        // Checked as X-Sdk: 1 on the first request of both transports.
        s.extraHeaders = new HashMap<>(Map.of("X-Sdk", List.of("1")));
        if (names.length > 0) s.transports = new ArrayList<>(List.of(names));
        s.on("message", a -> got.add(a[0])).on("error", a -> got.add(a[0]));
        s.on("transport", a -> ((Transport) a[0]).on("responseHeaders", h -> hdrs.add(h[0])));
        s.on("open", a -> { s.send("hello"); s.send(new byte[] {1, 2, 3}); });
        return s;
    }

    @Test public void openerOpensFirstTransportOrReportsNoneNextTick() throws Exception {
        server.enqueue(ok(pl(HS)));
        EngineSocket s = new EngineSocket(server.url("/").toString());
        // run() opens the first transport at once, and the handshake poll goes to the default
        // engine.io path.
        new TransportOpener(s, 1).run();
        assertEquals(SocketState.OPENING, s.readyState);
        assertTrue(s.transport instanceof XhrPollingTransport);
        assertEquals("/engine.io/?EIO=3&transport=polling", server.takeRequest(5, SECONDS).getPath());
        EngineSocket n = socket("/");
        n.transports.clear();
        // With no transports the error comes on a later EventThread tick, so "same tick" is queued
        // first.
        EventThread.exec(() -> { new TransportOpener(n, 1).run(); got.add("same tick"); });
        assertEquals("same tick", next(got));
        assertEquals("No transports available", ((Exception) next(got)).getMessage());
    }

    @Test public void pollingHandshakeMessageAndSends() throws Exception {
        AtomicInteger gets = new AtomicInteger();
        // GET 0 returns the handshake with message hi, GET 1 the binary body, later polls a short
        // reply after 200 ms; POSTs are recorded and answered ok.
        serve(r -> {
            if (r.getMethod().equals("POST")) return post(r);
            int n = gets.getAndIncrement();
            return n == 0 ? ok(pl(HS, "4hi")) : n == 1 ? bin() : ok("1:6").setHeadersDelay(200, MILLISECONDS);
        });
        EngineSocket s = socket("/");
        s.open();
        assertEquals("hi", next(got));
        assertArrayEquals(new byte[] {7, 8}, (byte[]) next(got));
        assertTrue(((Map<?, ?>) next(hdrs)).containsKey("Content-Length"));
        // Both sends may arrive in one POST or split across several, so bodies are gathered until
        // the 16 expected bytes are in.
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        while (b.size() < 16) b.write((byte[]) next(posts));
        assertArrayEquals(new byte[] {0, 6, -1, '4', 'h', 'e', 'l', 'l', 'o', 1, 4, -1, 4, 1, 2, 3}, b.toByteArray());
        assertEquals(SocketState.OPEN, s.readyState);
        // The id comes from the handshake's sid.
        assertEquals("s1", s.id);
        assertEquals("1", server.takeRequest(5, SECONDS).getHeader("X-Sdk"));
    }

    @Test public void websocketHandshakeMessagesSendsAndError() throws Exception {
        server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            // Right after the upgrade the server sends the handshake, a text message and a binary
            // frame; only the frame's second byte reaches the client as the message.
            @Override public void onOpen(WebSocket w, Response r) {
                w.send(HS);
                w.send("4hi");
                w.send(ByteString.of((byte) 4, (byte) 7));
            }
            @Override public void onMessage(WebSocket w, String t) { posts.add(t); }
            @Override public void onMessage(WebSocket w, ByteString b) { posts.add(b); }
        }));
        EngineSocket s = socket("/", "websocket");
        s.open();
        assertEquals("1", server.takeRequest(5, SECONDS).getHeader("X-Sdk"));
        assertEquals("hi", next(got));
        assertArrayEquals(new byte[] {7}, (byte[]) next(got));
        // The upgrade response headers reach the transport's responseHeaders listener.
        assertEquals(List.of("websocket"), ((Map<?, ?>) next(hdrs)).get("UPGRADE"));
        assertEquals("4hello", next(posts));
        assertEquals(ByteString.of((byte) 4, (byte) 1, (byte) 2, (byte) 3), next(posts));
        // Shutting the server down ends the connection, which surfaces as "websocket error".
        server.shutdown();
        assertEquals("websocket error", ((Exception) next(got)).getMessage());
    }

    @Test public void upgradeProbePausesPollingThenSwitches() throws Exception {
        WebSocketListener l = new WebSocketListener() {
            @Override public void onMessage(WebSocket w, String t) {
                if (t.equals("2probe")) w.send("3probe");
                else posts.add(t);
            }
        };
        // WebSocket requests upgrade, polls carrying sid= get a delayed short reply, and the
        // handshake advertises a websocket upgrade.
        serve(r -> r.getPath().contains("transport=websocket") ? new MockResponse().withWebSocketUpgrade(l)
                : r.getPath().contains("sid=") ? ok("1:6").setHeadersDelay(200, MILLISECONDS)
                : ok(pl(HS.replace("[]", "[\"websocket\"]"))));
        EngineSocket s = socket("/");
        s.on("upgrade", a -> s.send("up"));
        s.open();
        // After the probe exchange the client sends "5" on the WebSocket, and the message sent
        // from the upgrade handler travels over it.
        assertEquals("5", next(posts));
        assertEquals("4up", next(posts));
        assertTrue(s.transport instanceof WebSocketTransport);
    }

    @Test public void server204AndUnknownPacketType() throws Exception {
        // The path prefix picks the case: /a answers every request with 204, /b only its POSTs,
        // and /c sends a packet of unknown type 9 after the handshake.
        serve(r -> r.getPath().startsWith("/a") || r.getMethod().equals("POST") ? new MockResponse().setResponseCode(204)
                : r.getPath().contains("sid=") ? ok("1:6").setHeadersDelay(200, MILLISECONDS)
                : ok(pl(HS, r.getPath().startsWith("/c") ? "9x" : "6")));
        String[][] cases = {{"/a", "xhr poll error", "204"}, {"/b", "xhr post error", "204"}, {"/c", "server error", null}};
        for (String[] c : cases) {
            socket(c[0]).open();
            EngineIOException e = (EngineIOException) next(got);
            assertEquals(c[1], e.getMessage());
            // HTTP failures carry the status code as the cause's message; the bad packet gives
            // "server error" with code "parser error".
            if (c[2] != null) assertEquals(c[2], e.getCause().getMessage());
            else assertEquals("parser error", e.code);
        }
    }
}

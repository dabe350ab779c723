/*
 * Performs one HTTP exchange for the polling transport and reports it as emitter events. create
 * opens and configures the connection on the caller's thread and emits "error" if that fails.
 * Otherwise it starts a new thread with a kind 12 runner over this request. onLoad reads the whole
 * response, emits it as "data" in binary or text form, then emits "success". A read failure emits
 * "error" instead, and the connection is disconnected either way.
 */
package com.payu.socketverification.socketclient.engineio.client.transports;

import com.payu.socketverification.socketclient.emitter.Emitter;

import com.payu.socketverification.socketclient.engineio.client.SocketTaskRunner;
import com.payu.socketverification.socketclient.engineio.client.Transport;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.HttpsURLConnection;

// One HTTP request of the polling transport; its body is sent on a worker thread (SocketTaskRunner kind 12).
public class XhrRequest extends Emitter {
    /**
     * The request body for POST; null for GET.
     */
    public byte[] data;
    public HttpURLConnection connection;
    private final String method;
    private final String uri;
    private final Transport transport;

    public XhrRequest(String method, String uri, byte[] data, Transport transport) {
        this.method = method;
        this.uri = uri;
        this.data = data;
        this.transport = transport;
    }

    @SuppressWarnings("unchecked")
    public void create() {
        try {
            connection = (HttpURLConnection) new URL(uri).openConnection();
            connection.setRequestMethod(method);
            // Ten seconds to connect; no read timeout is set here.
            connection.setConnectTimeout(10000);
            // The TLS settings apply only to https addresses.
            if (connection instanceof HttpsURLConnection) {
                if (transport.sslContext != null) {
                    ((HttpsURLConnection) connection).setSSLSocketFactory(transport.sslContext.getSocketFactory());
                }
                if (transport.hostnameVerifier != null) {
                    ((HttpsURLConnection) connection).setHostnameVerifier(transport.hostnameVerifier);
                }
            }
            // Header name -> values, as in TransportOptions.extraHeaders.
            Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            if (transport.extraHeaders != null) {
                headers.putAll(transport.extraHeaders);
            }
            // setDoOutput allows a request body. Because the map ignores case, this Content-type
            // replaces any extra header of that name in any casing.
            if ("POST".equals(method)) {
                connection.setDoOutput(true);
                headers.put("Content-type", List.of("application/octet-stream"));
            }
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                for (String value : header.getValue()) {
                    connection.addRequestProperty(header.getKey(), value);
                }
            }
        } catch (IOException e) {
            // Opening the connection or setting the method can fail with IOException; in that case
            // no thread is started.
            emit("error", e);
            return;
        }
        // Each request gets its own thread, so a long poll does not block the caller.
        new Thread(new SocketTaskRunner(12, this, this)).start();
    }

    // Emits the body ("data", bytes for application/octet-stream, text otherwise), then "success".
    public static void onLoad(XhrRequest request) {
        // The content type is read before the body; a missing type counts as text.
        String type = request.connection.getContentType();
        // getInputStream throws for an error status, and that failure becomes an "error" event.
        try (InputStream in = request.connection.getInputStream()) {
            byte[] body = in.readAllBytes();
            if (type != null && type.startsWith("application/octet-stream")) {
                request.emit("data", body);
            } else {
                request.emit("data", new String(body, StandardCharsets.UTF_8));
            }
            request.emit("success");
        } catch (IOException e) {
            request.emit("error", e);
        } finally {
            // Runs on both success and failure, so the connection is always released.
            request.connection.disconnect();
        }
    }
}

/*
 * Implements PollingTransport's two request hooks with XhrRequest: a GET for each poll and a POST
 * for each write, both sent to the address from uri().
 */
package com.payu.socketverification.socketclient.engineio.client.transports;

import com.payu.socketverification.socketclient.engineio.client.TransportOptions;
import com.payu.socketverification.socketclient.thread.EventThread;

import java.util.logging.Logger;

// Polling over HttpURLConnection requests.
public class XhrPollingTransport extends PollingTransport {
    public static final Logger logger = Logger.getLogger(XhrPollingTransport.class.getName());

    public XhrPollingTransport(TransportOptions options) {
        super(options);
    }

    @Override
    void doPoll() {
        XhrRequest request = new XhrRequest("GET", uri(), null, this);
        request.on("responseHeaders", new XhrRequestCallback(this, 8));
        request.on("data", new XhrRequestCallback(this, 10));
        request.on("error", new XhrRequestCallback(this, 11));
        // Listeners are attached before create(), because create starts the worker thread that
        // emits the request's events.
        request.create();
    }

    @Override
    void doWrite(byte[] data, Runnable fn) {
        XhrRequest request = new XhrRequest("POST", uri(), data, this);
        // The write callback, which sets writable and emits "drain", is moved to the event thread.
        request.on("success", args -> EventThread.exec(fn));
        request.on("error", new XhrRequestCallback(this, 9));
        request.create();
    }
}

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

    private XhrRequest request(String method, byte[] data) {
        XhrRequest request = new XhrRequest(method, uri(), data, this);
        // Listeners on the transport may change the request headers before they are sent.
        request.on("requestHeaders", args -> e("requestHeaders", args[0]));
        return request;
    }

    @Override
    void doPoll() {
        XhrRequest request = request("GET", null);
        request.on("responseHeaders", new XhrRequestCallback(this, 8));
        request.on("data", new XhrRequestCallback(this, 10));
        request.on("error", new XhrRequestCallback(this, 11));
        request.create();
    }

    @Override
    void doWrite(byte[] data, Runnable fn) {
        XhrRequest request = request("POST", data);
        request.on("success", args -> EventThread.exec(fn));
        request.on("error", new XhrRequestCallback(this, 9));
        request.create();
    }
}

/*
 * Holds the settings a Transport copies when it is constructed.
 */
package com.payu.socketverification.socketclient.engineio.client;

import java.util.HashMap;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;

public class TransportOptions {

    public String hostname;
    public String path;
    public String query;
    public boolean secure;
    /**
     * Both ports start at -1 until a value is assigned.
     */
    public int port = -1;
    public int policyPort = -1;
    public HashMap extraHeaders;
    public SSLContext sslContext;
    public HostnameVerifier hostnameVerifier;

}

/*
 * Carries one call into PayUNetworkHandler and its outcome back out; the fields left
 * package-private can be filled only from the network package.
 */
package com.payu.otpassist.network;

import java.util.concurrent.atomic.AtomicBoolean;
import okhttp3.Headers;

/** One API call: form body, URL, type and cookies; after the call also its response. */
public class PayUNetworkData {
    private String url;
    private String request;
    private String type;
    private String cookiesList;
    // Filled by PayUNetworkHandler, read by PayUNetworkHandler.onPostExecute.
    String response = "";
    Headers headers;
    /**
     * Holds the HTTP status, or the 0 that deliver stores for a bad URL, a network failure or a
     * read failure.
     */
    int code;
    /**
     * executeApi replaces this with the handler's shared flag, so a later cancel() on that handler
     * also marks this call.
     */
    AtomicBoolean cancelled = new AtomicBoolean();

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public String getRequest() { return request; }

    /**
     * A non-null request turns the call into a form POST; null leaves it a GET.
     */
    public void setRequest(String request) { this.request = request; }

    public String getRequestType() { return type; }

    public void setType(String type) { this.type = type; }

    public String getCookiesList() { return cookiesList; }

    public void setCookiesList(String cookiesList) { this.cookiesList = cookiesList; }
}

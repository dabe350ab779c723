/*
 * executeApi callers implement it; requestType echoes the type set on the PayUNetworkData, so one
 * listener can tell several calls apart.
 */
package com.payu.otpassist.network;

import okhttp3.Headers;

/** Receives a finished API call on the main thread; responseCode 0 means the call failed. */
public interface PayUAsyncTaskResponse {
    void onPayUAsyncTaskResponse(String requestType, String response, Headers headers, int responseCode);
}

package com.payu.otpassist.network;

/** Main-thread end of a call (TaskDispatcher task 3): hands the response on unless cancelled. */
public final class PayUNetworkHandler$networkCall$2 {
    private PayUNetworkHandler$networkCall$2() {}

    public static void a(PayUAsyncTaskResponse listener, PayUNetworkData data) {
        if (listener == null || data == null || data.cancelled.get()) {
            return;
        }
        listener.onPayUAsyncTaskResponse(data.getRequestType(), data.response, data.headers, data.code);
    }
}

/*
 * Turns each PayUNetworkData into an OkHttp call, tracks it until it ends, then posts it to the
 * main looper, where onPostExecute passes it to the listener unless it was cancelled. Every
 * outcome, including a bad URL, a network failure or a body read error, goes through deliver and
 * arrives asynchronously, with code 0 for a failure. Cancellation works by generation: each call
 * carries the AtomicBoolean that was current when it started, and cancel() raises that flag and
 * installs a new one.
 */
package com.payu.otpassist.network;

import android.os.Handler;
import android.os.Looper;
import com.payu.india.Tasks.base.TaskDispatcher;
import java.io.IOException;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs API calls on OkHttp's threads and delivers each result on the main thread through
 * TaskDispatcher task 3. A body is POSTed as a form; without one the call is a GET.
 */
public class PayUNetworkHandler {
    /**
     * Static, so every handler's calls share one connection pool and dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType FORM = MediaType.get("application/x-www-form-urlencoded");

    /**
     * Keyed by identity, so each data object is its own entry; access is synchronized because
     * OkHttp threads remove entries while the caller adds them and cancel() clears them.
     */
    private final Map<PayUNetworkData, Call> calls = new IdentityHashMap<>();
    // Shared by the calls started since the last cancel(); cancel() sets it.
    private AtomicBoolean cancelled = new AtomicBoolean();

    public void executeApi(PayUNetworkData data, PayUAsyncTaskResponse listener) {
        // Captured first, so even the bad-URL path below belongs to the current cancel generation.
        data.cancelled = cancelled;
        Request.Builder builder = new Request.Builder();
        try {
            // OkHttp rejects a malformed URL with IllegalArgumentException and a null one with
            // NullPointerException; either ends the call at once with code 0.
            builder.url(data.getUrl());
        } catch (IllegalArgumentException | NullPointerException badUrl) {
            deliver(data, listener, null, null, 0);
            return;
        }
        String cookies = data.getCookiesList();
        if (cookies != null && !cookies.isEmpty()) {
            builder.header("Cookie", cookies);
        }
        if (data.getRequest() != null) {
            builder.post(RequestBody.create(data.getRequest(), FORM));
        }
        Call call = CLIENT.newCall(builder.build());
        // Registered before enqueue, so the removal in deliver for a fast response always finds
        // the entry and no entry is left behind.
        synchronized (calls) {
            calls.put(data, call);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // OkHttp also reports a cancelled call here, so cancelled calls still pass through
                // deliver; the flag drops them later.
                deliver(data, listener, null, null, 0);
            }

            @Override
            public void onResponse(Call c, Response response) {
                // Reads the whole body and closes it through try-with-resources; every HTTP
                // status, 500 included, is delivered with its code, while a failed read becomes
                // code 0.
                try (ResponseBody body = response.body()) {
                    deliver(data, listener, body == null ? "" : body.string(), response.headers(), response.code());
                } catch (IOException e) {
                    deliver(data, listener, null, null, 0);
                }
            }
        });
    }

    private void deliver(PayUNetworkData data, PayUAsyncTaskResponse listener, String body, okhttp3.Headers headers, int code) {
        synchronized (calls) {
            calls.remove(data);
        }
        // Turns nulls into an empty response and empty Headers, so listeners never get null for
        // either.
        data.response = body == null ? "" : body;
        data.headers = headers == null ? okhttp3.Headers.of() : headers;
        data.code = code;
        new Handler(Looper.getMainLooper()).post(new TaskDispatcher(3, listener, data));
    }

    /** Main-thread end of a call (TaskDispatcher task 3): hands the response on unless cancelled. */
    public static void onPostExecute(PayUAsyncTaskResponse listener, PayUNetworkData data) {
        // The flag is read at main-thread delivery, so a cancel() that comes after the response
        // but before this runs still suppresses it.
        if (listener == null || data == null || data.cancelled.get()) {
            return;
        }
        listener.onPayUAsyncTaskResponse(data.getRequestType(), data.response, data.headers, data.code);
    }

    /** Aborts every call in flight; none of them is delivered afterwards. */
    public void cancel() {
        // Example: calls A and B start, cancel() runs, then C starts; A and B share the raised
        // flag and are never delivered, while C carries the new flag and is delivered.
        cancelled.set(true);
        cancelled = new AtomicBoolean();
        synchronized (calls) {
            // Aborting the OkHttp calls stops their network work; the raised flag on its own
            // already blocks their delivery.
            for (Call call : calls.values()) {
                call.cancel();
            }
            calls.clear();
        }
    }
}

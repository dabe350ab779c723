/*
 * Runs one small socket, transport, payment-screen or coroutine job, chosen by the int kind given
 * at construction. Each kind reads its own types out of target and payload, so callers must pair
 * kind with matching objects or run() fails with a ClassCastException. Transport kinds move data
 * between the Engine.IO parser, WebSocket and XHR polling transports and their emitters. Kinds 5
 * and 7 work as a pair: 7 builds a kind-5 task that moves a polling transport to PAUSED and then
 * runs a callback.
 */
package com.payu.socketverification.socketclient.engineio.client;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.payu.otpassist.javascriptinterface.CallbackRunnable;
import com.payu.payuanalytics.analytics.network.CallbackAdapter;
import com.payu.socketverification.socketclient.client.EngineSocket;
import com.payu.socketverification.socketclient.emitter.Listener;
import com.payu.socketverification.socketclient.engineio.client.transports.PauseListener;
import com.payu.socketverification.socketclient.engineio.client.transports.PollingTransport;
import com.payu.socketverification.socketclient.engineio.client.transports.WebSocketTransport;
import com.payu.socketverification.socketclient.engineio.client.transports.XhrPollingTransport;
import com.payu.socketverification.socketclient.engineio.client.transports.XhrRequest;
import com.payu.socketverification.socketclient.engineio.client.transports.XhrRequestCallback;
import com.payu.socketverification.socketclient.engineio.parser.Packet;
import com.payu.socketverification.socketclient.engineio.parser.PacketParser;
import com.payu.socketverification.socketclient.utf8.UTF8Exception;
import com.payu.upisdk.StringResources;
import com.payu.upisdk.upi.UpiController;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.TreeMap;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

// Runs one of several socket, transport and dispatcher tasks, selected by kind.
public final class SocketTaskRunner implements Runnable {
    /**
     * Chooses the branch in run(); kinds above 16 all fall into the default branch.
     */
    public final int kind;
    public final Object target;
    /**
     * Not final because the default branch replaces it with each next queued Runnable.
     */
    public Object payload;

    public SocketTaskRunner(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Transport transport = (Transport) this.target;
                Packet[] packets = (Packet[]) this.payload;
                // Writes are refused unless the transport has reached OPEN, which kind 13 sets for
                // WebSocket transports.
                if (transport.readyState != TransportState.OPEN) {
                    throw new RuntimeException("Transport not open");
                }
                try {
                    transport.write(packets);
                    return;
                } catch (UTF8Exception e) {
                    // UTF8Exception is checked, so it is wrapped to pass through run().
                    throw new RuntimeException(e);
                }
            }
            case 1: {
                EngineSocket socket = (EngineSocket) this.target;
                String message = (String) this.payload;
                socket.sendPacket(new Packet("message", message), null);
                return;
            }
            case 2: {
                EngineSocket socket = (EngineSocket) this.target;
                byte[] bytes = (byte[]) this.payload;
                socket.sendPacket(new Packet("message", bytes), null);
                return;
            }
            case 3: {
                // Here target and payload swap roles: the socket comes from payload and the
                // listener array from target.
                EngineSocket socket = (EngineSocket) this.payload;
                Listener[] listeners = (Listener[]) this.target;
                // Only listeners[0] is used, for both events; with once, each registration is
                // removed after it first fires.
                socket.once("upgrade", listeners[0]);
                socket.once("upgradeError", listeners[0]);
                return;
            }
            case 4: {
                WebSocketTransport transport = (WebSocketTransport) ((CallbackAdapter) this.target).value;
                byte[] bytes = ((okio.ByteString) this.payload).toByteArray();
                // The first byte is the packet type code, the rest is the binary body.
                byte type = bytes[0];
                // For a 5-byte frame the body is the last 4 bytes; an empty frame has no type
                // byte, and bytes[0] throws.
                int length = bytes.length - 1;
                byte[] body = new byte[length];
                System.arraycopy(bytes, 1, body, 0, length);
                // The type byte is used as an index into PacketParser.packetTypes to get the
                // packet type name.
                transport.emit("packet", new Object[] {new Packet((String) PacketParser.packetTypes.get((int) type), body)});
                return;
            }
            case 5: {
                PollingTransport.logger.fine("paused");
                PollingTransport transport = (PollingTransport) this.payload;
                transport.readyState = TransportState.PAUSED;
                ((CallbackRunnable) ((SocketTaskRunner) this.target).payload).run();
                return;
            }
            case 6: {
                WebSocketTransport transport = (WebSocketTransport) ((CallbackAdapter) this.target).value;
                Exception error = (Exception) this.payload;
                transport.emit("error", new EngineIOException("websocket error", error));
                return;
            }
            case 7: {
                PollingTransport transport = (PollingTransport) this.target;
                transport.readyState = TransportState.PAUSED;
                // The pause task takes this runner as its target, so case 5 can reach this
                // runner's payload callback.
                SocketTaskRunner pause = new SocketTaskRunner(5, this, transport);
                if (transport.polling || !transport.writable) {
                    // Pause only once every pending poll and write has finished.
                    int[] pending = {0};
                    if (transport.polling) {
                        PollingTransport.logger.fine("we are currently polling - waiting to pause");
                        pending[0] = pending[0] + 1;
                        transport.once("pollComplete", new PauseListener(pending, pause, 0));
                    }
                    if (!transport.writable) {
                        PollingTransport.logger.fine("we are currently writing - waiting to pause");
                        pending[0] = pending[0] + 1;
                        transport.once("drain", new PauseListener(pending, pause, 1));
                        return;
                    }
                    return;
                }
                // With no poll or write in progress, the pause runs at once on this thread.
                pause.run();
                return;
            }
            case 8: {
                XhrRequestCallback callback = (XhrRequestCallback) this.target;
                Object headers = ((Object[]) this.payload)[0];
                callback.transport.emit("responseHeaders", headers);
                return;
            }
            case 9: {
                XhrRequestCallback callback = (XhrRequestCallback) this.target;
                Object[] args = (Object[]) this.payload;
                Exception error = null;
                // If no argument is given, or the first one is not an Exception, the error is
                // reported with a null cause.
                if (args.length > 0 && (args[0] instanceof Exception)) {
                    error = (Exception) args[0];
                }
                callback.transport.emit("error", new EngineIOException("xhr post error", error));
                return;
            }
            case 10: {
                XhrRequestCallback callback = (XhrRequestCallback) this.target;
                Object[] args = (Object[]) this.payload;
                Object response = null;
                if (args.length > 0) {
                    response = args[0];
                }
                // Only String and byte[] responses reach the transport; any other type or a
                // missing argument is dropped silently.
                if (response instanceof String) {
                    callback.transport.onData((String) response);
                } else if (response instanceof byte[]) {
                    callback.transport.onData((byte[]) response);
                }
                return;
            }
            case 11: {
                XhrRequestCallback callback = (XhrRequestCallback) this.target;
                Object[] args = (Object[]) this.payload;
                Exception error = null;
                if (args.length > 0 && (args[0] instanceof Exception)) {
                    error = (Exception) args[0];
                }
                callback.transport.emit("error", new EngineIOException("xhr poll error", error));
                return;
            }
            case 12: {
                XhrRequest request = (XhrRequest) this.target;
                // The connection comes from target, while the body and every emitted event use the
                // XhrRequest in payload.
                XhrRequest listener = (XhrRequest) this.payload;
                byte[] data = listener.data;
                OutputStream bufferedOutputStream = null;
                try {
                    if (data != null) {
                        // Fixed-length streaming must be set before getOutputStream opens the
                        // connection, and it sends a Content-Length of data.length.
                        request.connection.setFixedLengthStreamingMode(data.length);
                        bufferedOutputStream = new BufferedOutputStream(request.connection.getOutputStream());
                        bufferedOutputStream.write(data);
                        bufferedOutputStream.flush();
                    }
                    // Headers are emitted before the status is checked, so listeners get them for
                    // failed responses too.
                    listener.emit("responseHeaders", request.connection.getHeaderFields());
                    int responseCode = request.connection.getResponseCode();
                    // Only status 200 counts as success; any other code, 204 included, is reported
                    // as an IOException whose message is the code.
                    if (HttpURLConnection.HTTP_OK == responseCode) {
                        XhrRequest.onLoad(listener);
                    } else {
                        listener.emit("error", new IOException(Integer.toString(responseCode)));
                    }
                } catch (IOException e2) {
                    listener.emit("error", e2);
                } catch (NullPointerException e3) {
                    listener.emit("error", e3);
                } finally {
                    if (bufferedOutputStream != null) {
                        try {
                            // A failure to close is ignored so that it cannot replace an error
                            // already emitted.
                            bufferedOutputStream.close();
                        } catch (IOException unused) {
                        }
                    }
                }
                return;
            }
            case 13: {
                WebSocketTransport transport = (WebSocketTransport) ((CallbackAdapter) this.target).value;
                TreeMap headers = (TreeMap) this.payload;
                transport.emit("responseHeaders", headers);
                // State and writable are set before the open event so listeners can write from the
                // event, since kind 0 checks for OPEN.
                transport.readyState = TransportState.OPEN;
                transport.writable = true;
                transport.emit("open");
                return;
            }
            case 14: {
                WebSocketTransport transport = (WebSocketTransport) ((CallbackAdapter) this.target).value;
                String message = (String) this.payload;
                // A text frame is decoded whole and emitted as one packet.
                transport.emit("packet", PacketParser.decodePacket(message, false));
                return;
            }
            case 15: {
                UpiController controller = (UpiController) this.target;
                FragmentActivity activity = controller.activity;
                // A closing or destroyed activity is left alone and no result is set.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(activity.getString(StringResources.cb_result), (String) this.payload);
                // The failure text is stored under the cb_result key.
                activity.setResult(Activity.RESULT_CANCELED, intent);
                // The payment type is reset to "none" after the cancelled result is recorded.
                controller.paymentData.setPaymentType("none");
                // The activity is checked again just before finish so that finish is only called
                // on a live activity.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                activity.finish();
                return;
            }
            case 16: {
                ((kotlinx.coroutines.CancellableContinuation) this.target).resumeUndispatched((CoroutineDispatcher) this.payload, kotlin.Unit.INSTANCE);
                return;
            }
            default: {
                // Runs queued tasks; after 16 in a row it hands itself back to the dispatcher if needed.
                kotlinx.coroutines.internal.g queue = (kotlinx.coroutines.internal.g) this.target;
                int i = 0;
                do {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable error) {
                        // Each task's failure is passed to the coroutine exception handler so that
                        // one failing task does not stop the rest.
                        CoroutineExceptionHandlerKt.handleCoroutineException(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, error);
                    }
                    Runnable next = queue.F();
                    if (next == null) {
                        return;
                    }
                    this.payload = next;
                } while (++i < 16 || !kotlinx.coroutines.internal.a.j(queue.b, queue));
                kotlinx.coroutines.internal.a.i(queue.b, queue, this);
                return;
            }
        }
    }

    /**
     * The flag argument is ignored; this overload only takes the other three values in a different
     * order.
     */
    public SocketTaskRunner(Object payload, boolean flag, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

}

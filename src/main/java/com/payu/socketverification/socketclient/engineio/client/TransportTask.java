/*
 * Posted to the EventThread to open or close a transport; target must match the type the chosen
 * kind expects, or the cast throws ClassCastException.
 */
package com.payu.socketverification.socketclient.engineio.client;

import com.payu.custombrowser.widgets.DispatchTimerTask;
import com.payu.upisdk.upiintent.UpiIntentController;

// Kind 0 opens a transport, 1 closes it; kind 3 runs the UPI-intent step of a DispatchTimerTask's controller.
public final class TransportTask implements Runnable {
    private final Object target;
    private final int kind;

    public TransportTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                Transport transport = (Transport) target;
                // A null state means never opened, so a fresh or closed transport opens, while one
                // already opening or open is left alone.
                if (transport.readyState == null || transport.readyState == TransportState.CLOSED) {
                    transport.readyState = TransportState.OPENING;
                    transport.doOpen();
                }
                return;
            }
            case 1: {
                Transport transport = (Transport) target;
                if (transport.readyState == TransportState.OPENING || transport.readyState == TransportState.OPEN) {
                    transport.doClose();
                    // The state turns CLOSED before close is emitted, and closing a transport that
                    // is already closed emits nothing.
                    transport.readyState = TransportState.CLOSED;
                    transport.emit("close");
                }
                return;
            }
            // Every kind other than 0 and 1 takes this branch, not only 3.
            default:
                ((UpiIntentController) ((DispatchTimerTask) target).target).onTick();
        }
    }
}

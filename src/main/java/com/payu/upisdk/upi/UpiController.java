/*
 * Holds the host activity and a mutable PaymentData. onPaymentFailure runs a kind 15 runner,
 * holding this controller and the failure text, on the activity's UI thread.
 */
package com.payu.upisdk.upi;

import androidx.fragment.app.FragmentActivity;

import com.payu.socketverification.socketclient.engineio.client.SocketTaskRunner;

// The UPI payment controller's failure path: the host activity finishes with the failure text (SocketTaskRunner kind 15).
public class UpiController {
    public final FragmentActivity activity;
    public final PaymentData paymentData = new PaymentData();

    public UpiController(FragmentActivity activity) {
        this.activity = activity;
    }

    public void onPaymentFailure(String failureText) {
        // runOnUiThread runs the task at once when already on the UI thread, and otherwise posts
        // it.
        activity.runOnUiThread(new SocketTaskRunner(15, this, failureText));
    }

    /**
     * Mutable holder whose payment type is set through setPaymentType or the public field.
     */
    public static class PaymentData {
        public String paymentType;

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }
    }
}

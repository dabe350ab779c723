// Stand-in for Stripe's PaymentIntent model: a payment intent with its id.
package com.stripe.android.model;

import com.stripe.android.core.model.StripeModel;

public class PaymentIntent implements StripeModel {
    public final String id;

    public PaymentIntent(String id) {
        this.id = id;
    }
}

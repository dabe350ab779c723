// Stand-in for Stripe's StripeModel: marker of Stripe API models.
package com.stripe.android.core.model;

public interface StripeModel {}

// Stand-in for the Stripe React Native mappers (createResult, mapFromPaymentIntent).
package com.reactnativestripesdk.utils;

import com.facebook.react.bridge.n;
import com.stripe.android.model.PaymentIntent;

public final class h {
    /** Wraps value under key. */
    public static Object b(String key, n value) {
        n result = new n();
        result.put(key, value);
        return result;
    }

    /** Maps the payment intent. */
    public static n j(PaymentIntent intent) {
        n map = new n();
        // Only the id is mapped, while the SDK's mapper also copies fields such as amount,
        // currency and status.
        map.put("id", intent.id);
        return map;
    }
}

// Stand-in for Stripe's ApiResultCallback: result callback of a Stripe API call.
package com.stripe.android;

import com.stripe.android.core.model.StripeModel;

public interface ApiResultCallback<R extends StripeModel> {
    void onSuccess(R result);

    void onError(Exception e);
}

// Stand-in for gms SmsRetriever client: connected to the SMS retriever service binder.
package com.google.android.gms.internal.auth_api_phone;

import android.os.IBinder;

public class g extends com.google.android.gms.common.internal.e {
    public g(IBinder binder) {
        service = new e(binder);
    }
}

// Stand-in for gms WalletClientImpl: a client with its service proxy and options bundle (no remote service here).
package com.google.android.gms.internal.wallet;

import android.os.Bundle;

public class j extends com.google.android.gms.common.internal.e {
    private final Bundle options;

    public j(g service, Bundle options) {
        this.service = service;
        this.options = options;
    }

    /** the options bundle */
    public Bundle w() {
        return options;
    }
}

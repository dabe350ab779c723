// Stand-in for the gms client telemetry service proxy.
package com.google.android.gms.common.internal.service;

import android.os.IBinder;

public class a extends com.google.android.gms.internal.auth_api.a {
    public a(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}

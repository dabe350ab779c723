// Stand-in for the gms client telemetry client, a BaseGmsClient whose service is the telemetry proxy.
package com.google.android.gms.common.internal.service;

public class c extends com.google.android.gms.common.internal.e {
}

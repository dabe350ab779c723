// Stand-in for gms BaseGmsClient: a client whose connected service interface getService (p) returns.
package com.google.android.gms.common.internal;

public class e {
    /** The connected service interface (a binder proxy); null while not connected. */
    public Object service;

    public Object p() {
        // Returns null when unset; BaseGmsClient throws when not connected.
        return service;
    }
}

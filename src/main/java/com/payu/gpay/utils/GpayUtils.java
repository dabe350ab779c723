/*
 * Static helper that concatenates the port into a URI string, parses it and passes the Uri to the
 * k constructor.
 */
package com.payu.gpay.utils;

import android.net.Uri;

import androidx.media3.datasource.k;

public final class GpayUtils {
    /** DataSpec for a local RTP endpoint; port 0 takes any free port. */
    public static k buildSpec(int port) {
        return new k(Uri.parse("rtp://localhost:" + port));
    }
}

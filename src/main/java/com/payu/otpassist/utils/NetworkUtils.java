/*
 * Stateless helper with a private constructor. It reports true only for an active network that is
 * connected; a missing ConnectivityManager or no active network both give false.
 */
package com.payu.otpassist.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Network check of the OTP flow. */
public final class NetworkUtils {
    private NetworkUtils() {}

    /** True when an active network is connected. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

// Stand-in for Cashfree CFUPIUtil: looks up the installed apps that handle upi:// payment links.
package com.cashfree.pg.core.api.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;
import java.util.function.Consumer;

public final class CFUPIUtil {
    public static void getInstalledUPIApps(Context context, Consumer<List<ResolveInfo>> callback) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
        callback.accept(context.getPackageManager().queryIntentActivities(intent, 0));
    }
}

package org.slf4j.helpers;

import android.content.Context;

/** Reads the pending analytics events (a JSON array text) kept under key in the preferences file fileName. */
public final class m {
    private m() {
    }

    public static String d(Context context, String fileName, String key) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, null);
    }
}

/*
 * Formats with Locale.US so the output does not depend on the device, then logs at debug level
 * under the LibraryLoader tag.
 */
package com.payu.india.Model;

import android.util.Log;

import java.util.Locale;

/** Logs native-library loading steps. */
public class LibraryLoaderLogger {
    public void log(String format, Object... args) {
        Log.d("LibraryLoader", String.format(Locale.US, format, args));
    }
}

// Stand-in for androidx.security EncryptedSharedPreferences: the app's SharedPreferences file of that name (no AndroidKeyStore here).
package androidx.security.crypto;

import android.content.Context;
import android.content.SharedPreferences;

public final class f {
    private final SharedPreferences store;

    private f(SharedPreferences store) {
        this.store = store;
    }

    public static f a(String fileName, String masterKeyAlias, Context context, d keyScheme, e valueScheme) {
        // The alias and both schemes are ignored, and nothing is encrypted.
        return new f(context.getSharedPreferences(fileName, Context.MODE_PRIVATE));
    }

    public String getString(String key, String defValue) {
        return store.getString(key, defValue);
    }

    public b edit() {
        return new b(store.edit());
    }
}

// Stand-in for androidx.security EncryptedSharedPreferences.Editor: edits reach the underlying file.
package androidx.security.crypto;

import android.content.SharedPreferences;
import java.util.Set;

public final class b implements SharedPreferences.Editor {
    private final SharedPreferences.Editor editor;

    b(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    /**
     * Keys and values are written as given, unlike EncryptedSharedPreferences, which encrypts both
     * before writing.
     */
    @Override public b putString(String key, String value) { editor.putString(key, value); return this; }
    @Override public b putStringSet(String key, Set<String> values) { editor.putStringSet(key, values); return this; }
    @Override public b putInt(String key, int value) { editor.putInt(key, value); return this; }
    @Override public b putLong(String key, long value) { editor.putLong(key, value); return this; }
    @Override public b putFloat(String key, float value) { editor.putFloat(key, value); return this; }
    @Override public b putBoolean(String key, boolean value) { editor.putBoolean(key, value); return this; }
    @Override public b remove(String key) { editor.remove(key); return this; }
    @Override public b clear() { editor.clear(); return this; }
    @Override public boolean commit() { return editor.commit(); }
    @Override public void apply() { editor.apply(); }
}

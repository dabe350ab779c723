// Stand-in for androidx.security MasterKeys: the AES256-GCM key spec and its alias.
package androidx.security.crypto;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

public final class i {
    public static final KeyGenParameterSpec a = new KeyGenParameterSpec.Builder("_androidx_security_master_key_",
            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build();

    /** getOrCreate */
    public static String a(KeyGenParameterSpec spec) {
        // Creates no AndroidKeyStore key, unlike MasterKeys.getOrCreate, and returns only the
        // alias.
        return spec.getKeystoreAlias();
    }
}

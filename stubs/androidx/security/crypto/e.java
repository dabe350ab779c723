// Stand-in for androidx.security PrefValueEncryptionScheme.
package androidx.security.crypto;

public enum e {
    AES256_GCM
}

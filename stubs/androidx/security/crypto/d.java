// Stand-in for androidx.security PrefKeyEncryptionScheme.
package androidx.security.crypto;

public enum d {
    AES256_SIV
}

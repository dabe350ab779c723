// Stand-in for the Cashfree persistence interface: a string store.
package com.cashfree.pg.base.persistence;

public interface b {
    /** removes the keys */
    void d(String[] keys);

    /** reads a key */
    String o(String key);

    void putString(String key, String value);

    /** removes TXN_ID */
    void k();
}

/*
 * Checked failure of UTF8 coding; as an IOException it is also caught by IOException handlers.
 */
package com.payu.socketverification.socketclient.utf8;

import java.io.IOException;

public class UTF8Exception extends IOException {
    public UTF8Exception(String message) {
        super(message);
    }
}

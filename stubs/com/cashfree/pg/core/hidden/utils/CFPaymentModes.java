// Stand-in for the Cashfree payment modes.
package com.cashfree.pg.core.hidden.utils;

public enum CFPaymentModes {
    UPI
}

// Stand-in for the Stripe React Native payment sheet fragment: records that the sheet was canceled.
package com.reactnativestripesdk;

public class h0 {
    public boolean D_2;
}

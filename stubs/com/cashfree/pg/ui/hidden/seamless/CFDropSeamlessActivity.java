// Stand-in for the Cashfree seamless checkout screen: holds the config and records what it was asked to show.
package com.cashfree.pg.ui.hidden.seamless;

import android.app.Activity;
import android.content.pm.ResolveInfo;

import com.cashfree.pg.core.api.utils.CFErrorResponse;

import java.util.List;

public class CFDropSeamlessActivity extends Activity {
    /** order details */
    public Object j;
    /** merchant info */
    public Object k;
    /** UPI priority apps */
    public List<String> m;
    /** UPI blacklisted apps */
    public List<String> n;
    /** installed UPI apps, null until looked up */
    public List<ResolveInfo> e_2;
    public boolean upiAppsShown;
    public CFErrorResponse failure;

    /** shows the UPI apps */
    public void l() {
        upiAppsShown = true;
    }

    /** ends the checkout with a failure */
    public void k(CFErrorResponse error) {
        failure = error;
        finish();
    }
}

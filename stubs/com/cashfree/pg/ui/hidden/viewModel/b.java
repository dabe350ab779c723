// Stand-in for the Cashfree checkout view model: knows its screen.
package com.cashfree.pg.ui.hidden.viewModel;

import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;

public class b {
    public final CFDropSeamlessActivity k;

    public b(CFDropSeamlessActivity activity) {
        this.k = activity;
    }
}

// Stand-in for the Cashfree installed-UPI-apps callback: stores the apps on the screen and shows them.
package com.cashfree.pg.ui.hidden.seamless;

import android.content.pm.ResolveInfo;

import java.util.List;
import java.util.function.Consumer;

public final class a implements Consumer<List<ResolveInfo>> {
    private final CFDropSeamlessActivity activity;

    public a(CFDropSeamlessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(List<ResolveInfo> apps) {
        activity.e_2 = apps;
        activity.l();
    }
}

// Stand-in for the Cashfree config-fetch listener.
package com.cashfree.pg.ui.hidden.dao;

import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.hidden.network.response.models.ConfigResponse;

import java.util.ArrayList;

public interface a {
    void e(ConfigResponse response, ArrayList<?> paymentModes);

    void onFailure(CFErrorResponse error);
}

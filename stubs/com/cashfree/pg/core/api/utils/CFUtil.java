// Stand-in for Cashfree CFUtil: builds failure responses.
package com.cashfree.pg.core.api.utils;

import java.util.HashMap;
import java.util.Map;

public final class CFUtil {
    public static Map<String, String> getFailedResponse(String message) {
        Map<String, String> response = new HashMap<>();
        response.put("message", message);
        return response;
    }

    public static CFErrorResponse getResponseFromError(Map<String, String> response) {
        return new CFErrorResponse(response.get("message"));
    }
}

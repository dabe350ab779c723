/*
 * Single-method callback for one ApiResponse, so a lambda can implement it.
 */
package com.payu.base.listeners;

import com.payu.base.models.ApiResponse;

/** Receives the result of a verify / eligibility API. */
public interface VerifyServiceListener {
    void eligibilityDetails(ApiResponse apiResponse);
}

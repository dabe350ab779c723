/*
 * Immutable; payload holds the parsed sdkLessFlowData payload and is null when that key is
 * missing.
 */
package com.payu.otpassist.models;

/** Payload of the SDK-less flow, which the merchant renders. */
public class SdkLessFlowData {
    private final String payload;

    public SdkLessFlowData(String payload) { this.payload = payload; }

    public String getPayload() { return payload; }
}

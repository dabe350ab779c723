/*
 * Single-method callback that takes the response text and a web URL, so a lambda can implement it.
 */
package com.payu.custombrowser.cbinterface;

/** Told the result of the custom browser's async HTTP task. */
public interface CustomBrowserAsyncTaskInterface {
    void onCustomBrowserAsyncTaskResponse(String response, String webURL);
}

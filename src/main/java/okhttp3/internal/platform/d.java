/*
 * Two public, mutable static slots with no locking or reset here; every reader in the process sees
 * whatever was assigned last.
 */
package okhttp3.internal.platform;

import com.payu.otpassist.listeners.PayUOtpAssistCallback;
import com.payu.otpassist.models.PayUOtpAssistConfig;

/** Process-wide slots of the OTP flow, set by the library's caller before startPayment. */
public final class d {
    /** The merchant's callback. */
    public static PayUOtpAssistCallback b_2;
    /** The payment's config. */
    public static PayUOtpAssistConfig c_2;

    private d() {}
}

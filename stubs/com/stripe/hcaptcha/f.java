// Stand-in for hCaptcha's HCaptchaException: carries the captcha error.
package com.stripe.hcaptcha;

public class f extends Exception {
    public final e a;

    public f(e error, String message) {
        super(message);
        a = error;
    }
}

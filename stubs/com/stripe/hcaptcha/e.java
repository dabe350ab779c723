// Stand-in for hCaptcha's HCaptchaError: an error value.
package com.stripe.hcaptcha;

public class e {
}

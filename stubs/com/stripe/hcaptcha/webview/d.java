// Stand-in for hCaptcha's web view helper: holds the verifier that gets the token or the error.
package com.stripe.hcaptcha.webview;

import com.stripe.hcaptcha.f;

public class d {
    public final Verifier b;

    public d(Verifier verifier) {
        b = verifier;
    }

    public interface Verifier {
        void onSuccess(String token);

        void onFailure(f exception);
    }
}

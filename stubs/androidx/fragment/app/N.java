// Stand-in for the androidx.fragment host (FragmentActivity): the host Activity of the OTP screen.
package androidx.fragment.app;

import android.app.Activity;

public class N extends Activity {}

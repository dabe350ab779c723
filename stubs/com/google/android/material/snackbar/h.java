// Stand-in for material BaseTransientBottomBar: records the dismiss event it was dispatched.
package com.google.android.material.snackbar;

public class h {
    /** the last dismiss event (0 = swipe), or -1 */
    public int dismissEvent = -1;

    /** dispatchDismiss */
    public void a(int event) {
        // Only records the event, while Material's dispatchDismiss passes it to SnackbarManager to
        // dismiss the bar.
        dismissEvent = event;
    }
}

/*
 * ProgressDialog.getInstance is checked to return one stored dialog for the same activity and to
 * inflate a title view and an animated loader. dismiss() clears the static instance and the
 * loader's animation. Once the activity that owned the stored dialog is destroyed, getInstance
 * builds a new one for another activity, and that dialog can be shown.
 */
package com.payu.custombrowser.widgets;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressDialogTest {

    @Test
    public void getInstanceInflatesLayoutAndShowsOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressDialog dialog = ProgressDialog.getInstance(activity);
        assertNotNull(dialog.titleView);
        android.view.View loader = dialog.findViewById(com.payu.custombrowser.Ids.payu_progress_loader);
        assertNotNull(loader.getAnimation());
        // A second call for the same activity returns the stored dialog instead of inflating
        // again.
        assertSame(dialog, ProgressDialog.getInstance(activity));

        dialog.show();
        // Showing twice leaves the dialog showing without error.
        dialog.show();
        assertTrue(dialog.isShowing());

        dialog.dismiss();
        assertNull(ProgressDialog.instance);
        assertNull(loader.getAnimation());

        var first = Robolectric.buildActivity(Activity.class).setup();
        ProgressDialog old = ProgressDialog.getInstance(first.get());
        // The owner of the stored dialog is destroyed before the next request, so getInstance must
        // not hand back old.
        first.destroy();
        ProgressDialog fresh = ProgressDialog.getInstance(activity);
        assertNotSame(old, fresh);
        fresh.show();
        assertTrue(fresh.isShowing());
    }
}

/*
 * Keeps one static reference to the view that is spinning, so stopProgressLoader needs no
 * argument; only the view shown last is remembered.
 */
package com.payu.custombrowser.util;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/** Runs the one progress loader: a spinning ImageView. */
public final class CommonUtils {
    private static ImageView loader;

    private CommonUtils() {
    }

    /**
     * Turns the view about its own centre, one full turn per config_longAnimTime milliseconds, at
     * constant speed and with no end until it is stopped.
     */
    public static void showProgressLoader(ImageView view, Context context) {
        RotateAnimation spin = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(context.getResources().getInteger(android.R.integer.config_longAnimTime));
        spin.setInterpolator(new LinearInterpolator());
        spin.setRepeatCount(Animation.INFINITE);
        view.startAnimation(spin);
        loader = view;
    }

    /**
     * Clears the animation and forgets the view; with nothing showing, the call does nothing.
     */
    public static void stopProgressLoader() {
        if (loader != null) {
            loader.clearAnimation();
            loader = null;
        }
    }
}

/*
 * Draws three dots, each centred in a third of the view, and animates them from a daemon Timer
 * rather than the UI thread. startAnimating schedules a DispatchTimerTask every STEP_MS and
 * stopAnimating cancels the timer. The dot paint fields are volatile because the timer task shares
 * them with onDraw, which only reads the three current paints.
 */
package com.payu.custombrowser.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.Timer;

/** Three loader dots; a DispatchTimerTask(this, 0) steps which of them are highlighted. */
public final class SnoozeLoaderView extends View {
    static final long STEP_MS = 300;

    public volatile int dotStep;
    public volatile boolean isAnimating;
    /**
     * Null when the view was created with a context that is not an Activity.
     */
    public final Activity activity;
    public final Paint defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Every dot starts with the light-grey default paint, so no dot is highlighted before the
     * first tick.
     */
    public volatile Paint firstDotPaint = defaultPaint;
    public volatile Paint secondDotPaint = defaultPaint;
    public volatile Paint thirdDotPaint = defaultPaint;
    private Timer timer;

    public SnoozeLoaderView(Context context) {
        super(context);
        activity = context instanceof Activity ? (Activity) context : null;
        defaultPaint.setColor(Color.LTGRAY);
        highlightPaint.setColor(Color.DKGRAY);
    }

    public void startAnimating() {
        // A second start while the dots are animating is ignored, so only one timer runs.
        if (isAnimating) {
            return;
        }
        isAnimating = true;
        // A new Timer on every start, because a cancelled Timer cannot schedule again; it runs as
        // a daemon thread, so it never holds up JVM exit.
        timer = new Timer("snooze-loader", true);
        // The first tick runs at once and later ones every STEP_MS at a fixed rate, so delayed
        // ticks run in quick succession to catch up.
        timer.scheduleAtFixedRate(new DispatchTimerTask(this, 0), 0, STEP_MS);
    }

    /** A tick already running sees isAnimating false and cancels its task. */
    public void stopAnimating() {
        isAnimating = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: 300 by 40 px gives radius min(50, 20) = 20, gap 100, and centres at x 50, 150
        // and 250 with y 20; width / 6 is half a third, so neighbouring dots can touch but never
        // overlap.
        float radius = Math.min(getWidth() / 6f, getHeight() / 2f);
        float y = getHeight() / 2f;
        float gap = getWidth() / 3f;
        canvas.drawCircle(gap / 2, y, radius, firstDotPaint);
        canvas.drawCircle(gap * 1.5f, y, radius, secondDotPaint);
        canvas.drawCircle(gap * 2.5f, y, radius, thirdDotPaint);
    }
}

package com.payu.custombrowser.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/** Three loader dots; a DispatchTimerTask(this, 0) steps which of them are highlighted. */
public final class SnoozeLoaderView extends View {
    public volatile int dotStep;
    public volatile boolean isAnimating;
    public final Activity activity;
    public final Paint defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public volatile Paint firstDotPaint = defaultPaint;
    public volatile Paint secondDotPaint = defaultPaint;
    public volatile Paint thirdDotPaint = defaultPaint;

    public SnoozeLoaderView(Context context) {
        super(context);
        activity = context instanceof Activity ? (Activity) context : null;
        defaultPaint.setColor(Color.LTGRAY);
        highlightPaint.setColor(Color.DKGRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth() / 6f, getHeight() / 2f);
        float y = getHeight() / 2f;
        float gap = getWidth() / 3f;
        canvas.drawCircle(gap / 2, y, radius, firstDotPaint);
        canvas.drawCircle(gap * 1.5f, y, radius, secondDotPaint);
        canvas.drawCircle(gap * 2.5f, y, radius, thirdDotPaint);
    }
}

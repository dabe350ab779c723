/*
 * DispatchTimerTask is tested with three of its ids. Id 0 steps a SnoozeLoaderView's three-dot
 * animation, id 2 hands the task to an EngineSocket's onTimer on the event thread, and id 3 posts
 * a UpiIntentController step to the main thread. run() is called directly or on a plain thread,
 * never by waiting on a timer. This keeps each tick deterministic, while the main looper is
 * drained by hand to run whatever a tick posted.
 */
package com.payu.custombrowser.widgets;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Looper;
import com.payu.socketverification.socketclient.client.EngineSocket;
import com.payu.socketverification.socketclient.thread.EventThread;
import com.payu.upisdk.upiintent.UpiIntentController;
import java.util.Timer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DispatchTimerTaskTest {

    private static ActivityController<Activity> activity() {
        return Robolectric.buildActivity(Activity.class).setup();
    }

    @Test
    public void loaderDotsCycleRepaintAndCancelWhenStopped() {
        ActivityController<Activity> c = activity();
        SnoozeLoaderView v = new SnoozeLoaderView(c.get());
        v.isAnimating = true;
        DispatchTimerTask t = new DispatchTimerTask(v, 0);
        // The task is scheduled a day out so it never fires by itself. Being scheduled only lets
        // the final cancel() report whether the task already cancelled itself.
        new Timer(true).schedule(t, 86_400_000L, 1000);
        Paint h = v.highlightPaint, d = v.defaultPaint;
        // Each tick lights one more dot until all three are lit. The next two ticks show none lit,
        // and after the fifth tick dotStep is back at 0.
        Paint[][] want = {{h, d, d}, {h, h, d}, {h, h, h}, {d, d, d}, {d, d, d}};
        for (Paint[] w : want) {
            shadowOf(v).clearWasInvalidated();
            t.run();
            assertArrayEquals(w, new Paint[] {v.firstDotPaint, v.secondDotPaint, v.thirdDotPaint});
            assertTrue(shadowOf(v).wasInvalidated());
        }
        assertEquals(0, v.dotStep);
        c.get().finish();
        shadowOf(v).clearWasInvalidated();
        // Once the activity is finishing, a tick no longer invalidates the view.
        t.run();
        assertFalse(shadowOf(v).wasInvalidated());
        v.isAnimating = false;
        // With isAnimating false the tick cancels the task, so the second cancel() returns false.
        t.run();
        assertFalse("already cancelled", t.cancel());
    }

    @Test
    public void heartbeatRunsOnEventThread() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        Object[] seen = new Object[2];
        EngineSocket s = new EngineSocket("http://h/") {
            @Override
            public void onTimer(DispatchTimerTask task) {
                seen[0] = task;
                seen[1] = EventThread.isCurrent();
                done.countDown();
            }
        };
        DispatchTimerTask t = new DispatchTimerTask(s, 2);
        // run() is called on the test thread, yet onTimer sees EventThread as current, so the work
        // moves threads. The latch waits for that thread.
        t.run();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertSame(t, seen[0]);
        assertEquals(true, seen[1]);
    }

    @Test
    public void upiWorkPostedToUiThreadOnlyWhileActivityLives() throws Exception {
        int[] ran = {0};
        Runnable step = () -> {
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            ran[0]++;
        };
        ActivityController<Activity> c = activity();
        DispatchTimerTask t = new DispatchTimerTask(new UpiIntentController(c.get(), step), 3);
        tick(t);
        assertEquals(1, ran[0]);
        c.get().finish();
        // After finish(), a tick must not post the step, and ran stays at 1.
        tick(t);
        // This activity is destroyed without finish(), so isFinishing stays false. It shows that
        // destruction alone also stops the post.
        ActivityController<Activity> gone = activity().pause().stop().destroy();
        assertFalse(gone.get().isFinishing());
        tick(new DispatchTimerTask(new UpiIntentController(gone.get(), step), 3));
        assertEquals(1, ran[0]);
    }

    /**
     * The task runs off the main thread, then the paused main looper is drained so any posted step
     * runs before the assertions.
     */
    private static void tick(Runnable t) throws InterruptedException {
        Thread th = new Thread(t);
        th.start();
        th.join(5000);
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Analytics uploads are run against a local MockWebServer whose URL replaces
 * BaseAnalytics.analyticsUrl. DispatchTimerTask with id 1 makes one upload tick for an
 * AnalyticsManager. The tick reads events from the manager's SharedPreferences key and from the
 * file named fileName, merges them, and sends them as one JSON array. A successful upload clears
 * both stores, while a failed one keeps them. Uploads finish on other threads, so the tests poll
 * with await until isSending drops and the stores settle.
 */
package com.payu.custombrowser.widgets;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import com.payu.payuanalytics.analytics.factory.AnalyticsFactory;
import com.payu.payuanalytics.analytics.manager.AnalyticsManager;
import com.payu.payuanalytics.analytics.model.AnalyticsType;
import com.payu.payuanalytics.analytics.model.BaseAnalytics;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DispatchTimerTaskUploadTest {
    private final MockWebServer server = new MockWebServer();
    private Context ctx;

    @Before
    public void setUp() throws Exception {
        // Port 0 picks a free port on loopback.
        server.start(InetAddress.getLoopbackAddress(), 0);
        // This is a static field, so every manager built afterwards in the test posts to this
        // server.
        BaseAnalytics.analyticsUrl = server.url("/log").toString();
        ctx = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void loggedEventsReachServerAndLeaveStore() throws Exception {
        // One response is queued for each analytics type, because each sends its own request.
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse());
        BaseAnalytics a = new AnalyticsFactory(ctx).getAnalyticsClass(AnalyticsType.PAYU_ANALYTICS);
        BaseAnalytics d = new AnalyticsFactory(ctx).getAnalyticsClass(AnalyticsType.PAYU_DEVICE_ANALYTICS);
        a.log("{\"event\":\"otp\"}");
        d.log("{\"device\":\"x\"}");
        // The two requests can arrive in either order, so both bodies are joined and searched.
        String bodies = body() + body();
        assertTrue(bodies, bodies.contains("[{\"event\":\"otp\"}]") && bodies.contains("[{\"device\":\"x\"}]"));
        await(() -> pending(a.manager) == null && pending(d.manager) == null
                && !a.manager.isSending && !d.manager.isSending);
        // The timers are cancelled so no later tick runs after the test ends.
        a.manager.timer.cancel();
        d.manager.timer.cancel();
    }

    @Test
    public void failedUploadKeepsEvents() throws Exception {
        // Shutting the server down before logging makes the upload fail. The wait ends once the
        // failure callback has logged onFailure.
        server.shutdown();
        BaseAnalytics a = new AnalyticsFactory(ctx).getAnalyticsClass(AnalyticsType.PAYU_ANALYTICS);
        a.log("{\"e\":1}");
        await(() -> !a.manager.isSending && ShadowLog.getLogsForTag("CallbackAdapter").stream()
                .anyMatch(l -> l.msg.contains("onFailure")));
        // After the failure the single event is still stored as a one-element array.
        assertEquals("[{\"e\":1}]", pending(a.manager));
        a.manager.timer.cancel();
    }

    @Test
    public void offlineOrNoContextEndsTick() {
        AnalyticsManager am = new PayUAnalytics(ctx).manager;
        put(am, "[1]");
        // With no active network, the tick ends before sending anything.
        shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        new DispatchTimerTask(am, 1).run();
        // This manager has a null context, and its tick ends the same way.
        AnalyticsManager none = new AnalyticsManager(null, "f", "k", am.requestConfig);
        new DispatchTimerTask(none, 1).run();
        assertFalse(am.isSending || none.isSending);
        // sentEvents is never set and no request reaches the server.
        assertNull(am.requestConfig.sentEvents);
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void tickMergesStoresCancelsOrFallsBack() throws Exception {
        AnalyticsManager am = new PayUAnalytics(ctx).manager;
        File f = new File(ctx.getFilesDir(), am.fileName);
        // "x" is not an array. The tick cancels the timer and leaves hasStoredEvents false.
        put(am, "x");
        assertTrue(cancels(am));
        assertFalse(am.hasStoredEvents);
        // An empty file plus "[]" also cancels, but hasStoredEvents ends true.
        Files.write(f.toPath(), new byte[0]);
        put(am, "[]");
        assertTrue(cancels(am));
        assertTrue(am.hasStoredEvents);
        // A file holding "oops" does not cancel the timer.
        Files.write(f.toPath(), "oops".getBytes());
        assertFalse(cancels(am));
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse());
        // The file's [1] and the preference's [2] merge in that order into one body, [1,2]. After
        // success, the file is deleted and the preference cleared.
        Files.write(f.toPath(), "[1]".getBytes());
        put(am, "[2]");
        new DispatchTimerTask(am, 1).run();
        assertEquals("[1,2]", body());
        await(() -> !am.isSending && !f.exists() && pending(am) == null);
        // Here a directory sits at the file's path, and the tick still sends the preference events
        // alone.
        assertTrue(f.mkdir());
        put(am, "[3]");
        new DispatchTimerTask(am, 1).run();
        assertEquals("[3]", body());
        await(() -> !am.isSending);
    }

    private static boolean cancels(AnalyticsManager am) {
        // A fresh timer is installed for each probe. Timer.schedule throws IllegalStateException
        // once its timer is cancelled, so scheduling a no-op shows whether the tick cancelled it;
        // if not, the timer is cancelled here.
        Timer t = am.timer = new Timer(true);
        new DispatchTimerTask(am, 1).run();
        assertFalse(am.isSending);
        try {
            t.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 0);
            t.cancel();
            return false;
        } catch (IllegalStateException e) {
            return true;
        }
    }

    private void put(AnalyticsManager am, String s) {
        ctx.getSharedPreferences(am.fileName, 0).edit().putString(am.storageKey, s).commit();
    }

    private String pending(AnalyticsManager am) {
        return AnalyticsManager.readPendingEvents(ctx, am.fileName, am.storageKey);
    }

    private String body() throws InterruptedException {
        return server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8();
    }

    /**
     * Polls every 10 ms and fails after 5 seconds.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }
}

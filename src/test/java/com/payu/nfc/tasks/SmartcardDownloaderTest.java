/*
 * SmartcardDownloader is tested against MockWebServer. downloadRuleFile runs the download on the
 * downloader's executor, and the main looper then hands the file to the step that fills
 * AtrRegistry and sets the download status. downloadSmartcardList returns the saved file or null.
 * It leaves no file behind after an HTTP error, a dropped connection or cancellation, and skips
 * the network when the file already exists.
 */
package com.payu.nfc.tasks;

import static org.junit.Assert.*;

import android.content.Context;
import com.payu.nfc.IntegrityManager;
import com.payu.nfc.tasks.base.TaskStatus;
import com.payu.nfc.utils.AtrRegistry;
import com.payu.nfc.utils.DownloadStatus;
import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SmartcardDownloaderTest {
    final MockWebServer server = new MockWebServer();
    final Context ctx = RuntimeEnvironment.getApplication();
    final File list = new File(ctx.getFilesDir(), "smartcard_list.txt");

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    String url() {
        return server.url("/list").toString();
    }

    File get(SmartcardDownloader d) {
        return d.downloadSmartcardList((Object[]) new String[] {url()});
    }

    @Test
    public void starterDownloadsAndTask1FillsRules() throws Exception {
        AtrRegistry.atrRules.clear();
        server.enqueue(new MockResponse().setBody("3B 8f 90 00\n\tCard A\n"));
        SmartcardDownloader d = new IntegrityManager(ctx).downloadRuleFile(url());
        // Once the executor is done the status is still IN_PROGRESS. The parse step only runs when
        // the main looper is idled.
        assertTrue(d.executor.awaitTermination(10, TimeUnit.SECONDS));
        assertEquals(DownloadStatus.IN_PROGRESS, IntegrityManager.ruleFileDownloadStatus);
        ShadowLooper.idleMainLooper();
        assertEquals(DownloadStatus.SUCCESS, IntegrityManager.ruleFileDownloadStatus);
        assertEquals(TaskStatus.FINISHED, d.state);
        assertEquals(List.of("Card A"), AtrRegistry.atrRules.get("3B8F"));
    }

    @Test
    public void failuresLeaveNoFileAndCacheSkipsNetwork() throws Exception {
        SmartcardDownloader d = new SmartcardDownloader(ctx, new IntegrityManager(ctx));
        // A 404 response gives null and no file.
        server.enqueue(new MockResponse().setResponseCode(404).setBody("no"));
        assertNull(get(d));
        assertFalse(list.exists());
        // The server disconnects partway through a 20000-byte chunked body, so the partial file
        // must not be kept.
        server.enqueue(new MockResponse().setChunkedBody("3B00\n".repeat(4000), 1024)
                .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        assertNull(get(d));
        assertFalse(list.exists());
        server.enqueue(new MockResponse().setBody("3B00\n"));
        // The cancelled flag is set before the request is made. The request is still sent, as the
        // final count of three shows, but no file is kept.
        d.cancelled.set(true);
        assertNull(get(d));
        assertFalse(list.exists());
        assertTrue(list.createNewFile());
        // With the file already present it is returned as is, without a fourth request.
        assertEquals(list, get(d));
        assertEquals(3, server.getRequestCount());
    }
}

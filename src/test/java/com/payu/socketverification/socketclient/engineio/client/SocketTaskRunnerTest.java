/*
 * Checks four behaviours under Robolectric: an UpiController failure finishing its activity only
 * once, a socket upgrade listener firing on every upgrade, a polling transport's pause holding its
 * callback until pending work ends, and the decoding of binary WebSocket frames. The last three go
 * through SocketTaskRunner. Each test builds its own objects, so the tests share no state. Where a
 * callback's effect is not directly visible, the test reads it back through a View's invalidated
 * flag or through a list that a listener fills.
 */
package com.payu.socketverification.socketclient.engineio.client;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.payu.otpassist.javascriptinterface.CallbackRunnable;
import com.payu.payuanalytics.analytics.network.CallbackAdapter;
import com.payu.socketverification.socketclient.client.EngineSocket;
import com.payu.socketverification.socketclient.emitter.Listener;
import com.payu.socketverification.socketclient.engineio.client.transports.WebSocketTransport;
import com.payu.socketverification.socketclient.engineio.client.transports.XhrPollingTransport;
import com.payu.socketverification.socketclient.engineio.parser.Packet;
import com.payu.upisdk.StringResources;
import com.payu.upisdk.upi.UpiController;
import java.util.ArrayList;
import java.util.List;
import okio.ByteString;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SocketTaskRunnerTest {
    @Test public void failureFinishesLiveActivityOnly() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Both controllers wrap the same activity, so when the second one reports, the activity is
        // already finishing.
        UpiController c = new UpiController(a), late = new UpiController(a);
        c.onPaymentFailure("bad");
        assertTrue(a.isFinishing());
        // Result code 0 is Activity.RESULT_CANCELED, so a failure comes back as a cancelled result
        // that carries the message under the cb_result key.
        assertEquals(0, shadowOf(a).getResultCode());
        assertEquals("bad", shadowOf(a).getResultIntent().getStringExtra(a.getString(StringResources.cb_result)));
        assertEquals("none", c.paymentData.paymentType);
        // A failure on an activity that is already finishing changes nothing: the second
        // controller's paymentType stays null and the first result intent is kept.
        late.onPaymentFailure("late");
        assertNull(late.paymentData.paymentType);
        assertEquals("bad", shadowOf(a).getResultIntent().getStringExtra(a.getString(StringResources.cb_result)));
    }

    @Test public void upgradeListenerOncePerEvent() {
        EngineSocket s = new EngineSocket("http://h/");
        int[] n = {0};
        new SocketTaskRunner(s, false, new Listener[] {a -> n[0]++}, 3).run();
        s.emit("upgrade");
        s.emit("upgrade");
        // Two upgrade emits counting twice shows that the listener stays registered after it
        // fires; upgradeError adds nothing, so n ends at 2.
        s.emit("upgradeError");
        assertEquals(2, n[0]);
    }

    @Test public void pauseWaitsForPollAndWriteAndRefusesWrites() {
        View v = new View(RuntimeEnvironment.getApplication());
        XhrPollingTransport t = new XhrPollingTransport(new TransportOptions());
        // Clearing the flag first makes any later invalidation the proof that the CallbackRunnable
        // ran.
        shadowOf(v).clearWasInvalidated();
        t.polling = true;
        // With a poll in flight, run() pauses the transport but holds the callback back.
        new SocketTaskRunner(7, t, new CallbackRunnable(v, 21)).run();
        assertEquals(TransportState.PAUSED, t.readyState);
        t.emit("drain");
        assertFalse(shadowOf(v).wasInvalidated());
        // Here pollComplete releases the callback, which drain alone did not.
        t.emit("pollComplete");
        assertTrue(shadowOf(v).wasInvalidated());
        // While the transport is paused, a packet write throws.
        assertThrows(RuntimeException.class, () -> new SocketTaskRunner(0, t, new Packet[] {new Packet("ping")}).run());
        shadowOf(v).clearWasInvalidated();
        // With no poll in flight, the callback waits for drain instead, and pollComplete alone
        // does not release it.
        t.polling = false;
        new SocketTaskRunner(7, t, new CallbackRunnable(v, 21)).run();
        t.emit("pollComplete");
        assertFalse(shadowOf(v).wasInvalidated());
        t.emit("drain");
        assertTrue(shadowOf(v).wasInvalidated());
        shadowOf(v).clearWasInvalidated();
        // With writable true and polling false nothing is pending, so the callback runs inside
        // run() itself.
        t.writable = true;
        new SocketTaskRunner(7, t, new CallbackRunnable(v, 21)).run();
        assertTrue(shadowOf(v).wasInvalidated());
    }

    @Test public void binaryFramesEmptyAndUnknownType() {
        WebSocketTransport w = new WebSocketTransport(new TransportOptions());
        CallbackAdapter c = new CallbackAdapter(w, 0);
        List<Packet> got = new ArrayList<>();
        w.on("packet", a -> got.add((Packet) a[0]));
        // A first byte that matches no packet type gives a null type, and the bytes after it
        // become the data, so {9, 1} gives data {1}.
        new SocketTaskRunner(4, c, ByteString.of((byte) 9, (byte) 1)).run();
        assertNull(got.get(0).type);
        assertArrayEquals(new byte[] {1}, (byte[]) got.get(0).data);
        // An empty frame has no first byte to read, so decoding throws instead of emitting a
        // packet.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new SocketTaskRunner(4, c, ByteString.EMPTY).run());
    }
}

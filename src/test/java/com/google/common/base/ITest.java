/*
 * Robolectric tests for class i, which takes a different role depending on its constructor: a
 * reader of notification keys in a Bundle, a big-endian byte writer, an eligibility callback, an
 * image callback, or a callback that passes maps to a React promise. Each test builds i one way
 * and checks what that role produces.
 */
package com.google.common.base;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import com.payu.base.models.ApiResponse;
import com.payu.base.models.ImageDetails;
import com.payu.ui.model.listeners.VerificationResultListener;
import com.payu.ui.model.models.VerificationResult;
import com.payu.ui.viewmodel.s;
import com.stripe.android.model.PaymentIntent;
import java.io.ByteArrayOutputStream;
import java.util.*;
import org.bouncycastle.asn1.DEROctetString;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ITest {
    /**
     * Builds a Bundle from alternating key and value strings.
     */
    static Bundle b(String... kv) {
        Bundle b = new Bundle();
        for (int k = 0; k < kv.length; k += 2) b.putString(kv[k], kv[k + 1]);
        return b;
    }

    static final String FMT = "action_bar_home_description_format"; // framework "%1$s, %2$s"

    @Test
    public void readsNotificationParams() {
        Context c = RuntimeEnvironment.getApplication();
        Resources r = c.getResources();
        // The sticky flag is stored under the gcm.notification form and read through gcm.n, so
        // both prefixes resolve to the same key.
        i n = new i(b("gcm.n.title", "T", "gcm.notification.sticky", "1", "gcm.n.priority", "2",
                "gcm.n.light_settings", "[\"#FF0000\",10,20]", "gcm.n.vibrate_timings", "[1,2]",
                "gcm.n.event_time", "99", "gcm.n.body_loc_key", "payu_submit_otp", "gcm.n.t_loc_key", FMT,
                "gcm.n.t_loc_args", "[\"a\",\"b\"]", "google.c.a.c_id", "7", "from", "f", "gcm.n.e", "1"));
        assertEquals("T", n.getString("gcm.n.title"));
        assertTrue(n.getBoolean("gcm.n.sticky"));
        assertEquals(Integer.valueOf(2), n.getInteger("gcm.n.priority"));
        assertEquals("[1,2]", n.getJsonArray("gcm.n.vibrate_timings").toString());
        // The color string #FF0000 parses to the opaque ARGB int 0xFFFF0000, followed by the two
        // durations.
        assertArrayEquals(new int[] {0xFFFF0000, 10, 20}, n.getLightSettings());
        assertArrayEquals(new long[] {1, 2}, n.getVibrateTimings());
        assertEquals(Long.valueOf(99), n.getEventTime());
        assertEquals("payu_submit_otp", n.getLocalizationKey("gcm.n.body"));
        assertArrayEquals(new String[] {"a", "b"}, n.getLocalizationArgs("gcm.n.t"));
        assertEquals("T", n.getLocalizedString(r, c.getPackageName(), "gcm.n.title"));
        // body_loc_key names a string resource in the app package, so it resolves to that
        // resource's text.
        assertEquals("Submit OTP", n.getLocalizedString(r, c.getPackageName(), "gcm.n.body"));
        // t_loc_key is looked up in the android package, and its two args fill the two
        // placeholders.
        assertEquals("a, b", n.getLocalizedString(r, "android", "gcm.n.t"));
        // Every gcm.n key is dropped; only the other keys remain.
        assertEquals(new HashSet<>(Arrays.asList("google.c.a.c_id", "from")), n.filterBundle().keySet());
        assertTrue(i.isEnabledInBundle((Bundle) n.obj));
        assertEquals("title", i.stripPrefix("gcm.n.title"));
    }

    @Test
    public void keyFormsBooleansAndBadNumbers() {
        i n = new i(b("gcm.n.a", "x", "gcm.notification.a", "L", "gcm.notification.b", "L", "c", "true",
                "gcm.n.d", "TRUE", "gcm.n.f", "yes", "gcm.n.i", "1x", "gcm.n.event_time", "9z", "gcm.n.j", "[1,"));
        // When both forms exist, the gcm.n value wins; gcm.n.b falls back to the gcm.notification
        // form.
        assertEquals("x", n.getString("gcm.n.a"));
        assertEquals("L", n.getString("gcm.n.b"));
        assertNull(n.getString("gcm.n.z"));
        // Key c has no prefix and is read as written.
        assertTrue(n.getBoolean("c"));
        assertTrue(n.getBoolean("gcm.n.d"));
        // Only "true", in any letter case, counts as true; "yes" reads false.
        assertFalse(n.getBoolean("gcm.n.f"));
        assertFalse(n.getBoolean("gcm.n.z"));
        // Unparsable numbers and JSON give null instead of throwing.
        assertNull(n.getInteger("gcm.n.i"));
        assertNull(n.getInteger("gcm.n.z"));
        assertNull(n.getEventTime());
        assertNull(n.getJsonArray("gcm.n.j"));
        assertTrue(i.isEnabledInBundle(b("gcm.notification.e", "1")));
        // The enabled flag needs the string 1; "true" does not count.
        assertFalse(i.isEnabledInBundle(b("gcm.n.e", "true")));
        assertEquals("x.y", i.stripPrefix("x.y"));
    }

    @Test
    public void rejectsBadLightsVibrationsAndFormats() {
        // Light settings need three entries and a parsable color, and a black color is rejected as
        // well.
        for (String l : new String[] {"[\"#FF0000\",1]", "[\"#000000\",1,2]", "[\"nocolor\",1,2]"})
            assertNull(l, new i(b("gcm.n.light_settings", l)).getLightSettings());
        // Vibration timings with zero or one entry give null.
        for (String v : new String[] {"[]", "[5]"})
            assertNull(v, new i(b("gcm.n.vibrate_timings", v)).getVibrateTimings());
        i n = new i(b("gcm.n.t_loc_key", FMT, "gcm.n.t_loc_args", "[\"a\"]", "gcm.n.u_loc_key", "no_such"));
        Resources r = RuntimeEnvironment.getApplication().getResources();
        // One arg for a two-placeholder format, an unknown resource name and an absent key all
        // give null.
        assertNull(n.getLocalizedString(r, "android", "gcm.n.t"));
        assertNull(n.getLocalizedString(r, "android", "gcm.n.u"));
        assertNull(n.getLocalizedString(r, "android", "gcm.n.v"));
    }

    @Test
    public void writesBigEndian() {
        i w = new i(12);
        w.writeInt(0x01020304);
        w.writeInt(-1);
        w.writeBytes(new byte[] {9});
        w.writeEncoded(new DEROctetString(new byte[] {5}));
        // Ints are written high byte first, with -1 as four 0xFF bytes; the last three bytes are
        // the DER octet string: tag 4, length 1, content 5.
        assertArrayEquals(new byte[] {1, 2, 3, 4, -1, -1, -1, -1, 9, 4, 1, 5},
                ((ByteArrayOutputStream) w.obj).toByteArray());
        assertThrows(RuntimeException.class, () -> w.writeEncoded(null));
    }

    @Test
    public void eligibilityReportsOnlyKnownStatus() {
        List<VerificationResult> got = new ArrayList<>();
        i e = new i((VerificationResultListener) got::add, 0);
        // A response with a null status is dropped; only the second response reaches the listener.
        e.eligibilityDetails(new ApiResponse(null, "x", null));
        e.eligibilityDetails(new ApiResponse(true, "err", "ok"));
        VerificationResult v = got.get(0);
        assertEquals(1, got.size());
        assertTrue(v.getStatus());
        assertEquals("err", v.getErrorMessage());
        assertEquals("ok", v.getSuccessMessage());
    }

    @Test
    public void imageGoesToViewOrLiveData() {
        ImageDetails d = new ImageDetails(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        ImageView v = new ImageView(RuntimeEnvironment.getApplication());
        // Role 4 sets the bitmap on the wrapped ImageView, while role 3 posts the details to
        // LiveData c.
        new i(new com.payu.ui.view.customViews.d(v), 4).onImageGenerated(d);
        assertSame(d.getImage(), ((BitmapDrawable) v.getDrawable()).getBitmap());
        s m = new s();
        new i(m, 3).onImageGenerated(d);
        assertSame(d, m.c.getValue());
    }

    @Test
    public void promiseGetsPaymentIntentMap() {
        List<Object> got = new ArrayList<>();
        i cb = new i((com.facebook.react.bridge.d) got::add, 0);
        // An error still resolves the promise, with an empty paymentIntent map; success adds the
        // id.
        cb.onError(new Exception("x"));
        cb.onSuccess(new PaymentIntent("pi_1"));
        assertEquals(Map.of("paymentIntent", Map.of()), got.get(0));
        assertEquals(Map.of("paymentIntent", Map.of("id", "pi_1")), got.get(1));
    }
}

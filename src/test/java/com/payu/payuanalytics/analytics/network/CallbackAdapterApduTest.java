/*
 * Checks that a CallbackAdapter built on an IsoDep with role 0 transceives only once the tag is
 * connected, and how it reacts to a missing response.
 */
package com.payu.payuanalytics.analytics.network;

import static org.junit.Assert.*;

import android.nfc.tech.IsoDep;
import androidx.media3.exoplayer.dash.a;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowIsoDep;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterApduTest {
    @Test
    public void transceiveApduSendsOnlyWhenConnected() throws Exception {
        IsoDep dep = ShadowIsoDep.newInstance();
        ShadowIsoDep tag = Shadow.extract(dep);
        CallbackAdapter adapter = new CallbackAdapter(dep, 0);
        byte[] select = {0, (byte) 0xA4, 4, 0}, ok = {(byte) 0x90, 0};
        tag.setTransceiveResponse(ok);
        // Before connect the adapter returns null even though a response is set.
        assertNull(adapter.transceiveApdu(select));
        dep.connect();
        assertArrayEquals(ok, adapter.transceiveApdu(select));
        // With the shadow now answering null, the call throws a instead of returning null.
        tag.setTransceiveResponse(null);
        assertThrows(a.class, () -> adapter.transceiveApdu(select));
    }
}

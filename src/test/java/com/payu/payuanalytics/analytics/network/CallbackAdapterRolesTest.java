/*
 * Robolectric tests that build CallbackAdapter around many kinds of objects, mostly through ca
 * with role 0, and check the effect of each call on the wrapped object: map edits, reflective
 * construction, checkout config, image and hash listeners, WebVTT box parsing, spring timing,
 * window insets and several Android callbacks.
 */
package com.payu.payuanalytics.analytics.network;

import static java.util.List.of;
import static org.junit.Assert.*;

import android.graphics.*;
import android.os.*;
import android.view.*;
import android.widget.*;
import androidx.appcompat.view.menu.n;
import androidx.collection.t;
import androidx.compose.animation.core.u;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.D0;
import androidx.media3.common.text.b;
import androidx.media3.exoplayer.audio.F;
import androidx.media3.exoplayer.audio.j;
import com.cashfree.pg.core.hidden.network.response.models.ConfigResponse;
import com.cashfree.pg.core.hidden.utils.CFPaymentModes;
import com.google.android.gms.common.internal.service.*;
import com.google.android.gms.tasks.i;
import com.payu.base.models.ImageDetails;
import com.payu.otpassist.listeners.PayUHashGenerationListener;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterRolesTest {
  private final android.content.Context ctx = RuntimeEnvironment.getApplication();

  private static CallbackAdapter ca(Object value) {
    return new CallbackAdapter(value, 0);
  }

  @Test
  public void multiValueMap() {
    // The single-int constructor yields a value cast to t here, whose keys map to one value or,
    // once a second distinct value arrives, to an x.
    var m = new CallbackAdapter(99);
    var map = (t) m.value;
    for (int k = 0; k < 20; k++) m.putMultiValue(k, "all");
    // Key 19 holds "all" and "own", so removing "all" everywhere keeps only key 19.
    m.putMultiValue(19, "own");
    m.removeValueFromAll("all");
    for (int k = 0; k < 20; k++) assertEquals(k == 19, map.e(k) != null);
    // A fresh instance distinct from the literal "v" shows the comparisons: adding it twice keeps
    // one entry stored as itself, removeValueFromAll matches by identity so the literal leaves it
    // in place, while removeMultiValue matches by equality.
    var v = new String("v");
    m.putMultiValue("k", v);
    m.putMultiValue("k", v);
    assertSame(v, map.e("k"));
    // A second distinct value turns the entry into an androidx.collection.x; removing both values
    // empties the key.
    m.putMultiValue("k", "w");
    assertTrue(map.e("k") instanceof androidx.collection.x);
    assertTrue(m.removeMultiValue("k", "v") && m.removeMultiValue("k", "w"));
    assertNull(map.e("k"));
    m.putMultiValue("s", v);
    m.removeValueFromAll("v");
    assertSame(v, map.e("s"));
    assertTrue(m.removeMultiValue("s", "v"));
    m.putMultiValue("s", v);
    m.removeValueFromAll(v);
    assertNull(map.e("s"));
  }

  static class NoArgs { NoArgs(int n) { } }

  @Test
  public void objectConstructor() {
    // Role 23 builds an instance of the class through its int constructor; role 7 on a string
    // throws JsonIOException with that string as message.
    assertTrue(new CallbackAdapter(NoArgs.class, 23).construct() instanceof NoArgs);
    assertEquals("bad", assertThrows(com.nimbusds.jose.shaded.gson.JsonIOException.class,
        () -> new CallbackAdapter("bad", 7).construct()).getMessage());
  }

  @Test
  public void checkoutConfig() {
    var act = Robolectric.buildActivity(com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity.class).get();
    var c = ca(new com.cashfree.pg.ui.hidden.viewModel.b(act));
    var r = new ConfigResponse("o", "m", of("p"), of("x"));
    var upi = new ArrayList<>(of(CFPaymentModes.UPI));
    // c.e copies the order config onto the activity and sets upiAppsShown; a second call keeps an
    // existing e_2 list instance.
    c.e(r, upi);
    assertEquals(of("o", "m", of("p"), of("x")), of(act.j, act.k, act.m, act.n));
    assertTrue(act.e_2 != null && act.upiAppsShown);
    var apps = act.e_2 = new ArrayList<>();
    act.upiAppsShown = false;
    c.e(r, upi);
    assertTrue(act.e_2 == apps && act.upiAppsShown);
    // An empty modes list records the UPI-not-enabled failure, while onFailure stores the given
    // error as is.
    c.e(r, new ArrayList<>());
    assertEquals("UPI is not enabled for this order.", act.failure.getMessage());
    var err = new com.cashfree.pg.core.api.utils.CFErrorResponse(null);
    c.onFailure(err);
    assertSame(err, act.failure);
  }

  @Test
  public void listenersAndImageLoader() throws Exception {
    var got = new ArrayList<>();
    var hm = new HashMap<>();
    // The hash listener receives the same map instance.
    ca((PayUHashGenerationListener) got::add).onHashGenerated(hm);
    assertSame(hm, got.get(0));
    var pay = new com.payu.ui.view.fragments.PaymentImageFragment();
    var olw = new com.payu.ui.view.fragments.olw.OlwImageFragment();
    pay.imageView = new ImageView(ctx);
    olw.logoImageView = new ImageView(ctx);
    var d = new ImageDetails(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
    // PaymentImageFragment is given role 28 and OlwImageFragment role 0; both show the bitmap as a
    // drawable.
    new CallbackAdapter(pay, 28).onImageGenerated(d);
    ca(olw).onImageGenerated(d);
    assertTrue(pay.imageView.getDrawable() != null && olw.logoImageView.getDrawable() != null);
    // Wrapping Resources with t yields a loader that turns a resource id into an android.resource
    // URI of package, type and entry name.
    var l = ca(ctx.getResources()).t(new com.bumptech.glide.load.model.w());
    assertEquals("android.resource://android/drawable/ic_delete", l.a(android.R.drawable.ic_delete).open().toString());
  }

  /**
   * Writes a 4-byte big-endian total size (8 header bytes plus payload), the 4-letter type, then
   * the parts; box("payl", "B") is 9 bytes.
   */
  private static byte[] box(String type, Object... parts) {
    var o = new ByteArrayOutputStream();
    for (var p : parts) o.writeBytes(p instanceof String ? ((String) p).getBytes() : (byte[]) p);
    return ByteBuffer.allocate(8 + o.size()).putInt(8 + o.size()).put(type.getBytes()).put(o.toByteArray()).array();
  }

  /**
   * A stray byte on each side makes the parse honour offset 1 and length size-2; exactly one
   * output is expected.
   */
  private static List<b> cues(byte[]... boxes) {
    var o = new ByteArrayOutputStream();
    o.write(7);
    for (var x : boxes) o.writeBytes(x);
    o.write(7);
    var out = new ArrayList<>();
    new CallbackAdapter(13).g(o.toByteArray(), 1, o.size() - 2, new androidx.media3.extractor.text.k(), out::add);
    assertEquals(1, out.size());
    return ((androidx.media3.extractor.text.a) out.get(0)).cues;
  }

  @Test
  public void webvttCues() {
    // Settings map "line:10%" to 0.1 and align to start, and the payload loses its tags and outer
    // spaces.
    var c = cues(box("vttc", box("sttg", "line:10% align:start"), box("payl", " <b>Hi</b> "))).get(0);
    assertEquals(of("Hi", 0.1f, "start"), of(c.text, c.line, c.align));
    // The free box is skipped, a cue without payload gets empty text, and an extra vsid box
    // doesn't hide the payload, giving two cues.
    var l = cues(box("free", "x"), box("vttc", box("sttg", "align:end")), box("vttc", box("vsid", "x"), box("payl", "B")));
    assertEquals(of(2, "", "end", "B"), of(l.size(), l.get(0).text, l.get(0).align, l.get(1).text));
  }

  @Test
  public void springSpec() {
    var z = new u(0f);
    var one = new u(1f);
    // Same spring values with a null and a 0.1 threshold; c gives the duration, evaluated at 0, a
    // quarter of it and its end.
    var def = new CallbackAdapter(1f, 400f, null);
    var thr = new CallbackAdapter(1f, 400f, new u(0.1f));
    for (var s : of(def, thr)) {
      long d = s.c(z, one, z);
      assertFalse(s.a());
      // The first components of h, o and k sum to zero at time 0, h is within 0.1 of the target at
      // the duration, o is positive a quarter in, and the larger threshold yields a shorter
      // duration.
      assertEquals(0f, s.h(0, z, one, z).a[0] + s.o(0, z, one, z).a[0] + s.k(z, one, z).a[0], 1e-6f);
      assertEquals(1f, s.h(d, z, one, z).a[0], 0.1f);
      assertTrue(s.o(d / 4, z, one, z).a[0] > 0);
    }
    assertTrue(thr.c(z, one, z) < def.c(z, one, z));
  }

  private static D0 insets(int top) {
    // Wraps platform insets that have only a top inset in D0.
    return new D0(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, top, 0, 0)).build());
  }

  @Test
  public void windowInsets() {
    var cl = new CoordinatorLayout(ctx);
    var calls = new ArrayList<>();
    D0 in = insets(24), mid = insets(12), used = new D0(WindowInsets.CONSUMED);
    D0[] ret = {mid, mid};
    // Child 0 fits system windows with a behavior returning ret[0]; child 1 doesn't fit; child 2
    // has no behavior; child 3 returns ret[1].
    for (int k = 0; k < 4; k++) {
      var child = new View(ctx);
      child.setFitsSystemWindows(k != 1);
      var lp = new androidx.coordinatorlayout.widget.e();
      int i = k == 0 ? 0 : 1;
      if (k != 2) lp.a = new CoordinatorLayout.Behavior() {
        public D0 onApplyWindowInsets(CoordinatorLayout p, View c, D0 d) {
          calls.add(d);
          return ret[i];
        }
      };
      cl.addView(child, lp);
    }
    var c = ca(cl);
    // Child 0 sees the original insets and returns mid, child 3 sees mid, so two calls and mid
    // back; the insets are kept in cl.o, cl.p turns on and, with a top inset present, drawing is
    // enabled.
    assertSame(mid, c.n(cl, in));
    assertEquals(of(in, mid), calls);
    assertTrue(cl.o == in && cl.p && !cl.willNotDraw());
    // An equal inset value leaves cl.o as the first instance and calls no behavior.
    c.n(cl, insets(24));
    assertSame(in, cl.o);
    // Once child 0 returns consumed insets dispatch stops there, one more call and three in all;
    // with a zero top inset cl.p turns off and the view skips drawing.
    ret[0] = used;
    assertSame(used, c.n(cl, insets(0)));
    assertTrue(!cl.p && cl.willNotDraw() && calls.size() == 3);
  }

  @Test
  public void smallRoles() {
    var bar = new View(ctx);
    var loose = new View(ctx);
    new FrameLayout(ctx).addView(bar);
    var sn = new com.google.android.material.snackbar.h();
    var sb = ca(sn);
    // A view without a parent stays visible while the parented one goes GONE; after cleanup
    // dismissEvent is 0 and G() returns 2.
    sb.hideSnackbar(loose);
    sb.hideSnackbar(bar);
    sb.cleanup();
    assertEquals(of(View.VISIBLE, View.GONE, 0, 2), of(loose.getVisibility(), bar.getVisibility(), sn.dismissEvent, sb.G()));
    var buf = ByteBuffer.wrap(new byte[4]);
    // Reading a short moves the position to 2; f() returns the same buffer rewound to 0.
    buf.getShort();
    assertTrue(ca(buf).f() == buf && buf.position() == 0);
    var list = new ArrayList<>();
    var src = new HashMap<>(Map.of("a", 1));
    var lc = new CallbackAdapter(list);
    var mc = new CallbackAdapter(new androidx.appcompat.app.I(src, 0));
    // Later changes show in the list-backed value but not in the map one, which kept only "a".
    list.add("a");
    src.put("b", 2);
    assertEquals(of(of("a"), Map.of("a", 1)), of(lc.value, mc.value));
    var cs = new CallbackAdapter(10);
    // Setting 3 and 4 then clearing 4 leaves {3} checked.
    cs.setCheckedState(3, true);
    cs.setCheckedState(4, true);
    cs.setCheckedState(4, false);
    assertEquals("{3}", ((androidx.appcompat.app.S) cs.value).checked.toString());
    var heard = new ArrayList<>();
    var err = new Exception();
    // With a handler the error is posted and delivered once the looper idles; with a null handler
    // nothing reaches the listener, so err is heard once.
    ca(new F(new j(new Handler(Looper.getMainLooper()), heard::add))).onAudioSinkError(err);
    ca(new F(new j(null, heard::add))).onAudioSinkError(err);
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    assertEquals(of(err), heard);
  }

  @Test
  public void menuCallbacks() {
    var p = new androidx.appcompat.widget.k();
    var root = p.c = new n();
    var sub = new androidx.appcompat.view.menu.F(new n(), null);
    var c = ca(p);
    // Closing sub with true closes its A.
    c.b(sub, true);
    assertTrue(sub.A.closed);
    var seen = new ArrayList<>();
    p.e = new androidx.appcompat.view.menu.y() {
      public void b(n m, boolean all) { seen.add(m); seen.add(all); }
      public boolean s(n m) { return seen.add(m); }
    };
    // b is forwarded to the listener p.e; s passes sub on and returns the listener's true, but
    // returns false for root without forwarding it.
    c.b(root, false);
    assertFalse(c.s(root));
    assertTrue(c.s(sub));
    assertEquals(of(root, false, sub), seen);
  }

  @Test
  public void telemetryAccept() {
    var got = new ArrayList<>();
    var client = new c();
    client.service = new a(new Binder() {
      protected boolean onTransact(int code, Parcel d, Parcel reply, int flags) {
        // The local binder checks the interface token, records code, flags and the leading int,
        // and reads the j version when that int is 1.
        d.enforceInterface(((a) client.service).h);
        got.addAll(of(code, flags, d.readInt()));
        if (got.get(2).equals(1)) got.add(((com.google.android.gms.common.internal.j) new androidx.navigation.o(11).createFromParcel(d)).version);
        return true;
      }
    });
    var source = new i();
    source.a.addOnCompleteListener(task -> got.add(task.getResult()));
    // Accepting with a version-7 j sends code 1 one-way with marker 1, then completes the task
    // with null; with a null value the marker is 0 and no parcel follows.
    ca(new com.google.android.gms.common.internal.j(7, new ArrayList<>())).accept(client, source);
    assertEquals(Arrays.asList(1, IBinder.FLAG_ONEWAY, 1, 7, null), got);
    got.clear();
    ca(null).accept(client, new i());
    assertEquals(of(1, 1, 0), got);
  }
}

/*
 * Robolectric tests for class c, whose behavior depends on its constructor arguments and an int
 * kind. Each test builds c in one role and checks what it does to the objects it wraps. The roles
 * include a SharedPreferences wrapper, Glide loader factories, an HLS preparation callback, menu
 * and window callbacks, a content-info builder, a spring spec cache, a transport component graph,
 * a digest writer and a task listener. The log records callback evidence in order of arrival.
 */
package com.google.firebase.platforminfo;

import static org.junit.Assert.*;

import android.app.*;
import android.content.*;
import android.net.Uri;
import android.os.*;
import android.view.*;
import androidx.appcompat.view.menu.*;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.runtime.U0;
import androidx.media3.common.T;
import androidx.media3.exoplayer.hls.*;
import androidx.media3.exoplayer.source.*;
import com.bumptech.glide.load.resource.gif.b;
import com.google.android.gms.internal.wallet.j;
import com.google.android.gms.tasks.i;
import java.io.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.*;
import javax.inject.Provider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CRolesTest {
  Application app = RuntimeEnvironment.getApplication();
  List<Object> log = new ArrayList<>();

  @Test public void prefsMissingKeyEmptyKeys() throws Exception {
    c s = new c(app, "p");
    s.putString("TXN_ID", "1"); s.putString("a", "2"); s.putString("b", "3");
    // A missing key reads as the empty string, so the joined result is just 2.
    assertEquals("2", s.o("a") + s.o("none"));
    s.d(new String[]{"a", "b"});
    // An empty key list changes nothing.
    s.d(new String[0]);
    // d removed only a and b; TXN_ID was not in the list, so it stays.
    assertEquals("1", app.getSharedPreferences("p", 0).getString("TXN_ID", "") + s.o("a") + s.o("b"));
    s.k();
    // k cleared everything, so TXN_ID now reads empty too.
    assertEquals("", s.o("TXN_ID"));
  }

  @Test public void loadersOpen() throws Exception {
    var reg = new com.bumptech.glide.load.model.w().append(Uri.class, ParcelFileDescriptor.class, new c(app.getContentResolver(), 0));
    // The resources factory (kind 21) opens a drawable through the registry as a
    // ParcelFileDescriptor, and the assets factory (kind 20) reads a bundled asset whose first
    // byte exists.
    assertTrue(new c(app.getResources(), 21).t(reg).a(com.payu.nfc.R.drawable.payu_nfc_success).open() instanceof ParcelFileDescriptor);
    var a = new c(app.getAssets(), 20).t(reg).a(Uri.parse("file:///android_asset/geoid_map/README.md"));
    assertNotEquals(-1, ((InputStream) a.open()).read());
  }

  @Test public void hlsUnpreparedWrappers() {
    T[] g = {new T(), new T(), new T(), new T(), new T()};
    k p = new k(new k.Callback() {
      public void m(k x) { log.add(x); }
      public void n(c0 x) { log.add(x); }
    }, wrapper(g[0], g[1]), wrapper(g[2], g[3], g[4]));
    c cb = new c(p, 0);
    cb.u();
    // A single u call leaves s unset and reports nothing.
    assertTrue(p.s == null && log.isEmpty());
    cb.u();
    // After the second call, s holds all five track groups in order, the first wrapper's before
    // the second's.
    for (int x = 0; x < 5; x++) assertSame(g[x], p.s.a(x));
    cb.n(p.t[0]);
    // The log holds p twice and nothing else.
    assertEquals(List.of(p, p), log);
  }

  static q wrapper(T... g) {
    var q = new q();
    q.I = new h0(g);
    return q;
  }

  @Test public void menuHover() {
    var popup = new h();
    n m1 = new n(), m2 = new n();
    popup.h.add(new g(m1)); popup.h.add(new g(m2));
    c hover = new c(popup, 0);
    var item = new p(7);
    item.subMenu = m2;
    hover.c(m1, item);
    // Hovering posts a delayed message, tokened with m1, instead of acting at once.
    assertTrue(popup.f.hasMessages(0, m1));
    ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    // After 200 ms the message has run: submenu m2 was closed and item 7 was performed on m1.
    assertTrue(m2.closed && m1.performedId == 7);
    hover.c(m1, item);
    hover.i(m1, null);
    // Hovering with a null item removes the pending message for m1.
    assertFalse(popup.f.hasMessages(0, m1));
  }

  @Test public void menuWindowCallbacks() {
    Window win = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
    // The proxy logs each method name with its first argument and returns false from every call.
    win.setCallback((Window.Callback) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class[]{Window.Callback.class}, (o, m, a) -> !log.add(m.getName() + a[0])));
    c cb = new c(new androidx.appcompat.app.J(win), 0);
    n menu = new n();
    cb.b(menu, true);
    // s reports true even though the window callback returned false, while e returns false.
    assertTrue(cb.s(menu) && !cb.e(menu, null));
    assertEquals(List.of("onPanelClosed108", "onMenuOpened108"), log);
    win.setCallback(null);
    // Even with no window callback, s still returns true.
    assertTrue(cb.s(menu));
  }

  @Test public void toolbarAbsentPresenter() {
    Toolbar tb = new Toolbar();
    tb.G.b.add(new androidx.fragment.app.a0(m -> log.add(0)));
    tb.O = new jmjou.c(new l() {
      public boolean e(n m, MenuItem x) { return true; }
      public void p(n m) { log.add(1); }
    }, 0);
    c cb = new c(tb, 0);
    cb.p(null);
    tb.a_3.t = new androidx.appcompat.widget.k();
    cb.p(null);
    tb.a_3.t.overflowShowing = true;
    cb.p(null);
    // The first call, with no presenter, and the second, with the overflow closed, each log 0 and
    // then 1; once the overflow shows, only the 1 from O's callback appears.
    assertEquals(List.of(0, 1, 0, 1, 1), log);
  }

  @Test public void contentInfoBuilder() {
    c cb = new c(ClipData.newPlainText("l", "t"), ContentInfo.SOURCE_CLIPBOARD);
    Bundle x = new Bundle();
    Uri u = Uri.parse("a:b");
    cb.setExtras(x); cb.h(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT); cb.f(u);
    ContentInfo ci = (ContentInfo) cb.build().a.b;
    // SOURCE_CLIPBOARD and FLAG_CONVERT_TO_PLAIN_TEXT are both 1, which is why the list holds 1
    // twice.
    assertEquals(List.of("t", 1, 1, u, x), List.of(ci.getClip().getItemAt(0).getText(), ci.getSource(), ci.getFlags(), ci.getLinkUri(), ci.getExtras()));
  }

  @Test public void springSpec() {
    c s = new c(0.5f, 200f);
    // Index 0 and index 3 give the same instance.
    assertSame(s.get(0), s.get(3));
    // Index 1 matches a G built with 0.01 as its third argument.
    assertEquals(new androidx.compose.animation.core.G(0.5f, 200f, 0.01f).getDurationNanos(1, 0, 0), s.get(1).getDurationNanos(1, 0, 0));
  }

  @Test public void transportMissingContext() {
    var t = new c(app, 0).q();
    b be = (b) t.c.get(), st = (b) t.e.get();
    // The providers wire the application context into b and d, and the package name into st.
    assertEquals(List.of(app, t.b, t.b, app, t.d, app.getPackageName()),
        List.of(t.b.get(), t.d.b, be.b, ((Provider) be.c).get(), st.b, ((Provider) st.c).get()));
    var rt = (com.payu.ui.k) t.f.get();
    // f returns the same instance on repeated calls.
    assertSame(rt, t.f.get());
    var ds = (androidx.compose.ui.focus.h) rt.scheduler;
    var ws = (com.cashfree.pg.image_caching.a) ds.c;
    var in = (com.payu.india.Model.f0) rt.initializer;
    assertEquals(List.of(t.a, t.c, t.e, t.e, t.b, t.e, t.a, t.e, ws, t.e),
        List.of(ds.a_3, ds.b, ds.d_2, ds.e_2, ws.a_3, ws.b_2, in.a_3, in.b_2, in.c_2, in.d));
    assertEquals(List.of(t.b, t.c, t.e, ws, t.a, t.e, t.e), List.of(((androidx.appcompat.widget.z1) rt.uploader).a));
    // Building the graph without a context fails with IllegalStateException.
    assertThrows(IllegalStateException.class, () -> new c((Object) null, 0).q());
  }

  @Test public void dashError() throws Exception {
    var src = new androidx.media3.exoplayer.dash.h();
    src.A = () -> log.add(1);
    c t = new c(src, 0);
    // With no error set, a only runs A.
    t.a();
    src.C = new androidx.media3.exoplayer.dash.a("m");
    // With C set, a runs A and then throws C itself, not a copy of it.
    assertSame(src.C, assertThrows(IOException.class, t::a));
    assertEquals(2, log.size());
  }

  @Test public void cacheKeyDigest() throws Exception {
    MessageDigest a = MessageDigest.getInstance("MD5"), e = MessageDigest.getInstance("MD5");
    c d = new c(23);
    // Each call feeds the bytes, then 258 as eight big-endian bytes (0,0,0,0,0,0,1,2), so the two
    // calls together equal the eighteen bytes below.
    d.g(new byte[]{9}, 258L, a);
    d.g(new byte[]{9}, 258L, a);
    e.update(new byte[]{9, 0, 0, 0, 0, 0, 0, 1, 2, 9, 0, 0, 0, 0, 0, 0, 1, 2});
    assertArrayEquals(e.digest(), a.digest());
  }

  @Test public void taskLatch() {
    CountDownLatch l = new CountDownLatch(2);
    i src = new i();
    src.a.addOnCompleteListener(new c(l, 0));
    src.b(1);
    // Completion counts the latch down once, from 2 to 1.
    assertEquals(1, l.getCount());
  }

  @Test public void emojiLoadState() {
    c e = new c((Object) null, 0);
    U0 s = e.r();
    assertEquals(false, s.getValue());
    androidx.emoji2.text.k.a().loaded();
    // Loading sets three things to true: the state already handed out, the one held in b, and a
    // fresh r result.
    assertEquals(List.of(true, true, true), List.of(s.getValue(), ((U0) e.b).getValue(), e.r().getValue()));
  }

  @Test public void walletRemoteException() {
    Binder svc = new Binder() {
      protected boolean onTransact(int code, Parcel d, Parcel r, int f) throws RemoteException {
        // log.add always returns true, so the size test alone makes every call after the first
        // throw RemoteException.
        if (log.add(code + "/" + f) && log.size() > 1) throw new RemoteException();
        d.enforceInterface("W");
        d.readInt();
        log.add(d.readString());
        d.readInt();
        log.add(d.readBundle().getString("o"));
        Parcel p = Parcel.obtain();
        p.writeInt(1);
        // Replies through the callback binder with int 1, which the client turns into result true.
        d.readStrongBinder().transact(1, p, null, 1);
        return true;
      }
    };
    Bundle o = new Bundle();
    o.putString("o", "v");
    j client = new j(new com.google.android.gms.internal.wallet.g(svc, "W"), o);
    assertEquals(List.of(true, false), List.of(pay(client), pay(client)));
    // The first call logs code 14 with flag 1 (a one-way call), then the request JSON and the
    // bundle value; the second call logs its code and then fails.
    assertEquals(List.of("14/1", "{}", "v", "14/1"), log);
  }

  Object pay(j client) {
    i src = new i();
    new c(new com.google.android.gms.wallet.e("{}"), 0).accept(client, src);
    // Returns false when the task failed, as it does after the RemoteException.
    return src.a.getException() == null ? src.a.getResult() : false;
  }

  @Test public void toStringAndCtorState() {
    Object f = new com.bumptech.glide.manager.i();
    // Only kind 24 appends the fragment to toString.
    assertTrue(new c(f, 24).toString().endsWith("{fragment=" + f + "}") && !new c(f, 0).toString().contains("{"));
    // The int constructor picks the type of b: 6 gives an ArrayList, 7 the compose d, 19 a HashMap
    // and 0 a HashSet.
    assertEquals(List.of(ArrayList.class, androidx.compose.ui.graphics.d.class, HashMap.class, HashSet.class),
        java.util.stream.IntStream.of(6, 7, 19, 0).mapToObj(x -> new c(x).b.getClass()).toList());
    assertEquals(16, ((androidx.compose.runtime.collection.e) new c(5).b).a.length);
    assertEquals(10, ((androidx.media3.common.util.r) new c(16).b).a());
    var tv = new android.widget.TextView(app);
    assertSame(tv, ((androidx.emoji2.viewsintegration.f) new c(tv).b).a);
    assertEquals("true", "" + new c(true).b);
    UUID id = UUID.randomUUID();
    c ps = new c(id, 1, new byte[0], null), kf = new c(3, true);
    // The four-argument constructor sets kind 17 and stores the UUID in b, while c(3, true) sets
    // kind 3 and leaves b null.
    assertTrue(ps.kind == 17 && ps.b == id && kf.kind == 3 && kf.b == null);
  }
}

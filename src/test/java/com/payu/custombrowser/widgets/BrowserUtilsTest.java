/*
 * Robolectric tests for the helpers on BrowserUtils: listing APK paths, packing sizes into a long
 * with a 2-bit tag, finding native libraries across the base and split APKs, retry decisions from
 * HTTP errors, deleting spans through an InputConnection, and several small delegating methods.
 * The fakes are built inline. ctx wraps a hand-made ApplicationInfo, and apk writes empty zip
 * entries into the temporary folder. msg turns a thrown RuntimeException into its message, so
 * expected errors can be compared as strings. The calls list is shared by del and deleteEmoji, so
 * within one test its size grows across calls.
 */
package com.payu.custombrowser.widgets;

import static com.payu.custombrowser.widgets.BrowserUtils.*;
import static org.junit.Assert.*;

import android.content.*;
import android.content.pm.ApplicationInfo;
import android.media.*;
import android.os.*;
import android.text.*;
import android.view.inputmethod.InputConnection;
import androidx.appcompat.app.j;
import androidx.media3.datasource.*;
import androidx.media3.exoplayer.rtsp.*;
import androidx.media3.extractor.s;
import com.google.android.gms.internal.auth_api_phone.*;
import com.google.android.play.integrity.internal.x;
import androidx.media3.exoplayer.upstream.h;
import com.payu.india.Model.LibraryLoaderLogger;
import java.io.*;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.zip.*;
import org.junit.*;
import org.junit.rules.*;
import org.junit.runner.*;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class BrowserUtilsTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  final BrowserUtils bu = new BrowserUtils();
  /**
   * getRetryDelayMs and the durationUs read in remainingMethods are expected to return this value
   * when no delay or duration applies.
   */
  static final long UNSET = Long.MIN_VALUE + 1;

  static Context ctx(String base, String... splits) {
    var ai = new ApplicationInfo();
    ai.sourceDir = base;
    // An empty varargs array becomes null, so getApkPaths sees both a null and a filled
    // splitSourceDirs. With null it returns only the base path.
    ai.splitSourceDirs = splits.length == 0 ? null : splits;
    // Only getApplicationInfo is overridden; any other Context call would delegate to the null
    // base context.
    return new ContextWrapper(null) { public ApplicationInfo getApplicationInfo() { return ai; } };
  }

  String apk(String name, String... entries) throws IOException {
    File f = tmp.newFile(name);
    // Each entry is written with no data, because the lookups only read entry names.
    try (var z = new ZipOutputStream(new FileOutputStream(f))) {
      for (String e : entries) { z.putNextEntry(new ZipEntry(e)); z.closeEntry(); }
    }
    return f.getPath();
  }

  static String msg(Runnable r) {
    // This returns null when r completes normally, so a missing exception fails the string
    // assertion instead of matching it.
    try { r.run(); } catch (RuntimeException e) { return e.getMessage(); }
    return null;
  }

  @Test
  public void apkPaths() {
    assertArrayEquals(new String[]{"b", "s1", "s2"}, getApkPaths(ctx("b", "s1", "s2")));
    assertArrayEquals(new String[]{"b"}, getApkPaths(ctx("b")));
  }

  @Test
  public void constraintsPackAndBounds() {
    // The bit count is the smallest of 13, 15, 16 or 18 in which size+1 still fits. For example,
    // 8190+1 = 8191 fits in 13 bits, but 8191+1 = 8192 needs 15, and 262142+1 = 2^18-1 is the last
    // value that fits 18 bits.
    int[] in = {0, 8190, 8191, 32766, 32767, 65534, 65535, 262142}, bits = {13, 13, 15, 15, 16, 16, 18, 18};
    for (int k = 0; k < in.length; k++) assertEquals(bits[k], sizeToConstraintBits(in[k]));
    // 262143+1 needs 19 bits, so there is no width to choose and the call throws.
    assertEquals("Can't represent a size of 262143 in Constraints", msg(() -> sizeToConstraintBits(262143)));
    // The focus tag is picked by the width's bit count: 13 gives 3, 15 gives 2, 16 gives 0 and 18
    // gives 1.
    int[] ws = {100, 20000, 40000, 100000}, hs = {200000, 5, 9000, 5}, focus = {3, 2, 0, 1};
    for (int k = 0; k < 4; k++) { // 13+18, 15+13, 16+15, 18+13
      int w = ws[k], h = hs[k], b = sizeToConstraintBits(w);
      long p = packDimensions(w, h);
      // The layout is checked bit by bit. Bits 0 and 1 hold the focus tag. From bit 2, the width
      // takes b bits and the height takes 31-b bits. From bit 33, the same split holds the stored
      // maxima w+1 and h+1.
      assertArrayEquals(new long[]{focus[k], w, h, w + 1, h + 1},
          new long[]{p & 3, p >> 2 & (1 << b) - 1, p >> 2 + b & (1L << 31 - b) - 1, p >> 33 & (1 << b) - 1, p >>> 33 + b});
    }
    // Integer.MAX_VALUE maxima leave every bit from 33 upward at zero.
    assertEquals(0, packConstraints(0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE) >>> 33);
    // A width of 40000 needs 16 bits, which leaves 15 for the height, and 40001 does not fit in 15
    // bits. The pair is rejected even though each value alone fits.
    assertEquals("Can't represent a width of 40000 and height of 40000 in Constraints", msg(() -> packDimensions(40000, 40000)));
    assertEquals("width(-1) and height(2) must be >= 0", msg(() -> packDimensions(-1, 2)));
  }

  @Test
  public void nativeLibraries() throws IOException {
    // The base APK has only an x86 copy, while the split has arm64-v8a and x86. A path that does
    // not exist sits between them in the split list, so the search has to step past a file it
    // cannot open.
    String base = apk("b.apk", "lib/x86/libf.so"), split = apk("s.apk", "lib/arm64-v8a/libf.so", "lib/x86/libf.so", "lib/x86/o.so");
    Context c = ctx(base, tmp.getRoot() + "/none.apk", split);
    List<String> log = new ArrayList<>();
    var lg = new LibraryLoaderLogger() { public void log(String f, Object... a) { log.add(String.format(f, a)); } };
    // ABIs are tried in the given order, and every APK is probed for each ABI. mips is found
    // nowhere, so the match is arm64-v8a in the split, and the log's first and last probes show
    // that order.
    var r = findNativeLibrary(c, new String[]{"mips", "arm64-v8a"}, "libf.so", lg);
    assertEquals("lib/arm64-v8a/libf.so", ((ZipEntry) r.c).getName());
    // Try-with-resources closes the returned zip, so the descriptor scan at the end can only find
    // zips the lookups left open.
    try (var z = (ZipFile) r.b) { assertEquals(split, z.getName()); }
    assertEquals("Looking for lib/mips/libf.so in APK " + base + "...", log.get(0));
    assertEquals("Looking for lib/arm64-v8a/libf.so in APK " + split + "...", log.get(log.size() - 1));
    // With no matching ABI in any APK the result is null.
    assertNull(findNativeLibrary(c, new String[]{"mips"}, "libf.so", lg));
    // x86 appears in both APKs but is returned once. The order is not fixed, so the names are
    // sorted before comparing.
    String[] names = listNativeLibNames(c, "libf.so");
    Arrays.sort(names);
    assertArrayEquals(new String[]{"arm64-v8a", "x86"}, names);
    // No open file descriptor of the process may still point at the split APK after the searches.
    for (File fd : new File("/proc/self/fd").listFiles()) assertNotEquals(new File(split).getCanonicalPath(), fd.getCanonicalPath());
  }

  @Test
  public void retryPolicyAndDelay() {
    var both = new h(2, 0, 2, 0);
    // pol reduces each policy to type/exclusionDurationMs. For example, 404 gives type 1 excluded
    // for 300000 ms, and 503 with a different first h argument gives type 2 for 60000 ms.
    assertEquals("1/300000", pol(both, new v(404)));
    assertEquals("2/60000", pol(new h(1, 0, 2, 0), new v(503)));
    // 410 with these h arguments, 401, and an exception without a status all give no policy.
    assertEquals("null", pol(new h(2, 1, 2, 1), new v(410)));
    assertEquals("null", pol(both, new v(401)));
    assertEquals("null", pol(both, new IOException()));
    // A plain IOException gives a fixed 2000 ms, and an i with 2001 gives 5000 ms. The F and
    // FileNotFoundException cases give UNSET.
    assertEquals(2000L, getRetryDelayMs(new j(new IOException(), 3)));
    assertEquals(5000L, getRetryDelayMs(new j(new i(null, 2001), 8)));
    assertEquals(UNSET, getRetryDelayMs(new j(new androidx.media3.common.F(), 2)));
    assertEquals(UNSET, getRetryDelayMs(new j(new FileNotFoundException(), 2)));
    // The i values are nested two levels under generic exceptions, and the expected delay is still
    // UNSET.
    var deep = new IOException(new Exception(new i(new i(null, 2008), 2001)));
    assertEquals(UNSET, getRetryDelayMs(new j(deep, 2)));
  }

  static String pol(h f, IOException x) {
    var s = getRetryPolicyForHttpError(f, new j(x, 1));
    return s == null ? "null" : s.type + "/" + s.exclusionDurationMs;
  }

  List<String> calls = new ArrayList<>();

  boolean del(Editable e, int before, int after, boolean cp) {
    // Every InputConnection method on the proxy only records its own name, so calls shows which
    // methods deleteEmojiAtCursor used and in what order.
    var ic = (InputConnection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{InputConnection.class},
        (o, m, a) -> calls.add(m.getName()));
    return deleteEmojiAtCursor(new androidx.emoji2.viewsintegration.b(ic), e, before, after, cp);
  }

  static Editable text(String s, int cursor, int spanStart, int spanEnd) {
    var e = new SpannableStringBuilder(s);
    // This places an androidx.emoji2.text.A span over [spanStart, spanEnd) and a collapsed
    // selection at cursor.
    e.setSpan(new androidx.emoji2.text.A(), spanStart, spanEnd, 0);
    Selection.setSelection(e, cursor);
    return e;
  }

  @Test
  public void deleteEmoji() {
    // Here 'a', a surrogate pair and 'b' have the cursor after the pair. Deleting one char
    // backward removes both surrogates inside one batch edit, leaving "ab".
    var e = text("a\uD83D\uDE00b", 3, 1, 3);
    assertTrue(del(e, 1, 0, false));
    assertEquals("ab", e.toString());
    assertEquals(List.of("beginBatchEdit", "endBatchEdit"), calls);
    // Here the cursor is before the pair, with one char forward and the flag true, and the whole
    // pair goes.
    e = text("x\uD83D\uDE00y", 1, 1, 3);
    assertTrue(del(e, 0, 1, true));
    assertEquals("xy", e.toString());
    // lone surrogates abort
    e = text("\uD83D\uDE00\uD83D", 3, 0, 2);
    // The text ends in an unpaired high surrogate, so the backward delete across it is refused.
    assertFalse(del(e, 2, 0, true));
    e = text("\uDE00\uD83D\uDE00", 0, 1, 3);
    assertFalse(del(e, 0, 2, true));
    // A selection that is not collapsed also makes the call return false.
    Selection.setSelection(e, 0, 1);
    assertFalse(del(e, 0, 2, false));
    // The four names are the begin/end pairs of the two deletions that succeeded. The three
    // refusals never reached the connection and left all three chars.
    assertEquals(4, calls.size());
    assertEquals(3, e.length());
  }

  @Test
  public void rtpPortPair() throws IOException {
    // The result must report an even d(), and its b must report d() one higher. Try-with-resources
    // closes r after the checks.
    try (var r = (J) bu.a(0)) {
      assertEquals(0, r.d() % 2);
      assertEquals(r.d() + 1, r.b.d());
    }
  }

  @Test
  public void smsRetrieverAndIntegrityBinder() {
    List<Object> got = new ArrayList<>();
    bu.accept(new g(new Binder() {
      protected boolean onTransact(int code, Parcel d, Parcel r, int f) {
        // enforceInterface fails the transaction if accept writes a different interface token. The
        // code and the strong binder are then recorded in the order they were read.
        d.enforceInterface("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
        return got.add(code) && got.add(d.readStrongBinder());
      }
    }), new com.google.android.gms.tasks.i());
    assertEquals(1, got.get(0));
    assertTrue(got.get(1) instanceof a);
    // f maps null to null.
    assertNull(bu.f(null));
    String desc = "com.google.android.play.core.integrity.protocol.IIntegrityService";
    var local = new Binder();
    x svc = () -> local;
    // A binder with a local interface attached under the descriptor comes back as that same
    // object. A plain binder comes back as a v whose remote field is the binder itself.
    local.attachInterface(svc, desc);
    assertSame(svc, bu.f(local));
    var plain = new Binder();
    var px = (com.google.android.play.integrity.internal.v) bu.f(plain);
    assertSame(plain, px.remote);
  }

  @Test
  public void remainingMethods() throws IOException {
    closeQuietly(null);
    // closeQuietly has to accept null and also swallow an IOException thrown by close.
    closeQuietly(() -> { throw new IOException(); });
    // Under Robolectric's paused clock, elapsedRealtime does not advance between the two reads, so
    // equality holds.
    assertEquals(SystemClock.elapsedRealtime(), bu.e());
    var l = new ArrayList<>(List.of(1));
    bu.g(l);
    assertTrue(l.isEmpty());
    var pfd = ParcelFileDescriptor.open(tmp.newFile("v"), ParcelFileDescriptor.MODE_READ_ONLY);
    // The shadow retriever returns "t" for key 7 only when its data source is this descriptor, so
    // the assertion shows k passed pfd through.
    ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(pfd.getFileDescriptor()), 7, "t");
    var mr = new MediaMetadataRetriever();
    bu.k(mr, pfd);
    assertEquals("t", mr.extractMetadata(7));
    assertEquals(UNSET, ((s) bu.j()).durationUs);
    assertTrue(bu.c() instanceof I);
    var fmt = new androidx.media3.common.n();
    assertEquals(1, bu.d(fmt));
    assertEquals(-1L, bu.b(null));
    assertFalse(bu.q(fmt));
    // Sample type 7 maps to 6, and 1 maps to 3.
    assertArrayEquals(new int[]{6, 3}, new int[]{bu.mapSampleType(7), bu.mapSampleType(1)});
    assertEquals("This SubtitleParser.Factory doesn't support any formats.", msg(() -> bu.o(fmt)));
    for (Runnable r : new Runnable[]{() -> bu.D(0, 1), () -> bu.n(null), bu::w}) {
      // fail() throws an AssertionError, which this catch does not take, so any call that returns
      // normally fails the test.
      try { r.run(); fail(); } catch (UnsupportedOperationException expected) { }
    }
  }
}

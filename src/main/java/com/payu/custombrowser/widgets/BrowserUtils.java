/*
 * Provides static helpers that find native libraries inside the app's APKs, pack width and height
 * bounds into one long, pick retry behaviour for failed loads, and delete emoji spans around the
 * cursor. Data moves through the helpers in two chains: getApkPaths feeds both findNativeLibrary
 * and listNativeLibNames, and packDimensions calls packConstraints, which sizes each axis with
 * sizeToConstraintBits. The instance methods implement many unrelated interfaces with fixed
 * results, no-ops or thrown exceptions. The class has no fields, so no state is shared between any
 * of these calls and they can run in any order.
 */
package com.payu.custombrowser.widgets;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Selection;

import androidx.compose.ui.text.font.x;
import androidx.emoji2.text.A;
import androidx.media3.common.F;
import androidx.media3.datasource.B;
import androidx.media3.datasource.k;
import androidx.media3.datasource.s;
import androidx.media3.exoplayer.rtsp.I;
import androidx.media3.exoplayer.rtsp.J;
import androidx.media3.exoplayer.rtsp.d;
import androidx.media3.exoplayer.rtsp.e;
import androidx.media3.exoplayer.upstream.h;
import androidx.media3.exoplayer.upstream.i;
import androidx.media3.extractor.G;
import androidx.media3.extractor.ogg.g;
import androidx.media3.extractor.p;
import androidx.media3.extractor.q;
import androidx.media3.extractor.text.j;
import androidx.media3.extractor.text.l;

import com.bumptech.glide.load.resource.bitmap.D;
import com.bumptech.glide.load.resource.bitmap.n;
import com.payu.checkoutpro.parser.ParserHelper;
import com.payu.custombrowser.cbinterface.CustomBrowserAsyncTaskInterface;
import com.payu.gpay.utils.GpayUtils;
import com.payu.india.Model.LibraryLoaderLogger;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class BrowserUtils implements CustomBrowserAsyncTaskInterface, x, androidx.core.view.x, d, q, g, j, n, D, com.bumptech.glide.util.pool.c, com.google.android.datatransport.runtime.time.a, com.google.android.gms.common.api.internal.j, com.google.android.play.integrity.internal.D {
    /**
     * The base APK path always comes first, followed by the split APK paths in ApplicationInfo
     * order. Both library scans walk the paths in this order, so for findNativeLibrary a match in
     * the base APK wins over one in a split.
     */
    public static String[] getApkPaths(Context context) {
        final ApplicationInfo appInfo = context.getApplicationInfo();
        final String[] splitSourceDirs = appInfo.splitSourceDirs;
        if (splitSourceDirs == null || splitSourceDirs.length == 0) {
            return new String[]{appInfo.sourceDir};
        }
        final String[] apkPaths = new String[1 + splitSourceDirs.length];
        apkPaths[0] = appInfo.sourceDir;
        System.arraycopy(splitSourceDirs, 0, apkPaths, 1, splitSourceDirs.length);
        return apkPaths;
    }

    /**
     * Each bound is a strict less-than, so 8190 gives 13 bits but 8191 gives 15, and 40000 gives
     * 16. Any negative size gives 13, and 262143 or more throws.
     */
    public static int sizeToConstraintBits(final int size) {
        if (size < 8191) {
            return 13;
        }
        if (size < 32767) {
            return 15;
        }
        if (size < 65535) {
            return 16;
        }
        if (size < 262143) {
            return 18;
        }
        throw new IllegalArgumentException("Can't represent a size of " + size + " in Constraints");
    }

    /**
     * A null argument is ignored, and an IOException thrown by close is swallowed.
     */
    public static void closeQuietly(final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (final IOException ex) {}
        }
    }

    /**
     * Packs min and max width and height into one long, with a two-bit focus code that records how
     * the bits are split between the axes.
     */
    public static long packConstraints(final int minWidth, final int maxWidth, final int minHeight, final int maxHeight) {
        // An unbounded max of Integer.MAX_VALUE is not stored as a value, so the field is sized by
        // the min on that axis instead.
        final int heightForBits = maxHeight == Integer.MAX_VALUE ? minHeight : maxHeight;
        final int heightBits = sizeToConstraintBits(heightForBits);
        final int widthForBits = maxWidth == Integer.MAX_VALUE ? minWidth : maxWidth;
        final int widthBits = sizeToConstraintBits(widthForBits);
        // The two fields must fit together in 31 bits; for example, width 20000 needs 15 bits and
        // height 70000 needs 18, a total of 33, so it throws.
        if (heightBits + widthBits > 31) {
            throw new IllegalArgumentException("Can't represent a width of " + widthForBits + " and height of " + heightForBits + " in Constraints");
        }
        // Two low bits select how the remaining bits are split between width and height.
        final long focus;
        // Width bits of 13, 18, 15 and 16 map to focus 3, 1, 2 and 0. sizeToConstraintBits returns
        // only these four values, so the final else is reached only if that method changes.
        if (widthBits == 13) {
            focus = 3L;
        } else if (widthBits == 18) {
            focus = 1L;
        } else if (widthBits == 15) {
            focus = 2L;
        } else if (widthBits == 16) {
            focus = 0L;
        } else {
            throw new IllegalStateException("Should only have the provided constants.");
        }
        // Max values are stored plus one so that 0 can stand for Integer.MAX_VALUE; for example, a
        // maxWidth of 100 is stored as 101.
        final int packedMaxWidth = maxWidth == Integer.MAX_VALUE ? 0 : maxWidth + 1;
        final int packedMaxHeight = maxHeight != Integer.MAX_VALUE ? maxHeight + 1 : 0;
        // The table entry for this focus gives the bit at which minHeight starts.
        final int heightOffset = androidx.compose.ui.unit.a.b[(int) focus];
        // Bits 0–1 hold focus, minWidth starts at bit 2, maxWidth+1 starts at bit 33, minHeight
        // starts at heightOffset, and maxHeight+1 starts 31 bits above that. For example,
        // (100,100,200,200) gives 13 and 13 bits and focus 3, so the result is 101<<33 | 100<<2 |
        // 3 | 200<<heightOffset | 201<<(heightOffset+31).
        return (long) packedMaxWidth << 33 | (focus | (long) minWidth << 2) | (long) minHeight << heightOffset | (long) packedMaxHeight << heightOffset + 31;
    }

    /**
     * For each APK, probes lib/<abi>/<libName> for the ABIs in the given order; the first hit
     * wins. Returns null when no APK holds the library under any of the ABIs.
     */
    public static com.bumptech.glide.load.resource.gif.b findNativeLibrary(final Context context, final String[] abis, final String libName, final LibraryLoaderLogger logger) {
        for (final String apkPath : getApkPaths(context)) {
            ZipFile zipFile = null;
            // Up to five attempts to open the APK.
            for (int attempt = 0; attempt < 5; attempt++) {
                try {
                    zipFile = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
                } catch (IOException ex) {
                    continue;
                }
                break;
            }
            // If all five open attempts failed, zipFile is still null and this APK is skipped.
            if (zipFile != null) {
                // The whole ABI list is probed against the same open zip up to five times, and
                // every probe is logged.
                for (int pass = 0; pass < 5; pass++) {
                    final int length = abis.length;
                    for (int index = 0; index < length; index++) {
                        final String entryPath = "lib" + File.separatorChar + abis[index] + File.separatorChar + libName;
                        final Object[] args = {entryPath, apkPath};
                        logger.log("Looking for %s in APK %s...", args);
                        final ZipEntry entry = zipFile.getEntry(entryPath);
                        if (entry != null) {
                            // The result keeps the still-open ZipFile in b and the entry in c;
                            // this path doesn't close the zip, so it stays open for whoever
                            // receives the result.
                            final com.bumptech.glide.load.resource.gif.b result = new com.bumptech.glide.load.resource.gif.b(10, false);
                            result.b = zipFile;
                            result.c = entry;
                            return result;
                        }
                    }
                }
                // No ABI matched, so the zip is closed before the next APK is tried; a failure to
                // close is ignored.
                try {
                    zipFile.close();
                } catch (final IOException ex2) {}
            }
        }
        return null;
    }

    /**
     * Describes a fixed size, with min equal to max on both axes; for example, 100×200 packs as
     * packConstraints(100, 100, 200, 200). Negative values are rejected before packing.
     */
    public static long packDimensions(final int width, final int height) {
        if (width >= 0 && height >= 0) {
            return packConstraints(width, width, height, height);
        }
        throw new IllegalArgumentException("width(" + width + ") and height(" + height + ") must be >= 0");
    }

    /**
     * Returns null unless the load error is an HTTP error of type v with one of the listed status
     * codes.
     */
    public static i getRetryPolicyForHttpError(final h fallbackOptions, final androidx.appcompat.app.j loadErrorInfo) {
        final IOException iox = (IOException) loadErrorInfo.c_2;
        if (iox instanceof androidx.media3.datasource.v) {
            final int responseCode = ((androidx.media3.datasource.v) iox).d;
            // For example, 404 or 503 qualifies, while 401 or 502 falls through to null.
            if (responseCode == 403 || responseCode == 404 || responseCode == 410 || responseCode == 416 || responseCode == 500 || responseCode == 503) {
                // a(1) is asked first and wins with 300000 ms. a(2), with 60000 ms, is tried only
                // when a(1) is false, and null is returned when both are false.
                if (fallbackOptions.a(1)) {
                    return new i(1, 300000L);
                }
                if (fallbackOptions.a(2)) {
                    return new i(2, 60000L);
                }
            }
        }
        return null;
    }

    /**
     * Returns either a delay in milliseconds or the sentinel -9223372036854775807 (Long.MIN_VALUE
     * + 1).
     */
    public static long getRetryDelayMs(final androidx.appcompat.app.j loadErrorInfo) {
        final IOException iox = (IOException) loadErrorInfo.c_2;
        // Any of these four exception types returns the sentinel immediately, without walking the
        // causes.
        if (!(iox instanceof F) && !(iox instanceof FileNotFoundException) && !(iox instanceof s) && !(iox instanceof androidx.media3.exoplayer.upstream.n)) {
            // A datasource.i with a_3 of 2008 anywhere in the cause chain, not only at the top,
            // also gives the sentinel.
            for (Throwable t = iox; t != null; t = t.getCause()) {
                if (t instanceof androidx.media3.datasource.i && ((androidx.media3.datasource.i) t).a_3 == 2008) {
                    return -9223372036854775807L;
                }
            }
            // The delay grows by one second for each step of loadErrorInfo.b above 1, capped at
            // five seconds: b=1 gives 0, b=3 gives 2000 and b=9 gives 5000.
            return Math.min((loadErrorInfo.b - 1) * 1000, 5000);
        }
        return -9223372036854775807L;
    }

    /**
     * Despite the name, returns the directory names under lib that hold a file named libName, for
     * example the ABI folder in lib/<abi>/<libName>.
     */
    public static String[] listNativeLibNames(final Context context, final String libName) {
        // matches() requires the whole entry name to fit, and the captured segment excludes the
        // separator, so only a single directory level between lib and libName counts.
        final Pattern pattern = Pattern.compile("lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + libName);
        final HashSet abis = new HashSet();
        for (final String apkPath : getApkPaths(context)) {
            ZipFile zipFile;
            try {
                // Each APK gets a single open attempt, unlike the five attempts in
                // findNativeLibrary, and an unreadable APK is skipped.
                zipFile = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
            } catch (final IOException cause) {
                continue;
            }
            final Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                final Matcher matcher = pattern.matcher(entries.nextElement().getName());
                if (matcher.matches()) {
                    abis.add(matcher.group(1));
                }
            }
            try {
                zipFile.close();
            } catch (final IOException ex) {}
        }
        // The set collapses names found in several APKs into one and gives no particular order;
        // the result is an empty array when nothing matched.
        return (String[]) abis.toArray(new String[abis.size()]);
    }

    /**
     * Deletes text around a collapsed cursor only when the chosen range touches at least one span
     * of type A, widening the deletion to cover those spans whole. Returns true only when
     * something was deleted.
     */
    public static boolean deleteEmojiAtCursor(final androidx.emoji2.viewsintegration.b inputConnection, final Editable editable, final int beforeLength, final int afterLength, final boolean inCodePoints) {
        if (editable != null && beforeLength >= 0 && afterLength >= 0) {
            int start = Selection.getSelectionStart(editable);
            int end = Selection.getSelectionEnd(editable);
            // A missing selection or a selection covering several characters returns false without
            // touching the text.
            if (start != -1 && end != -1 && start == end) {
                int rangeEnd;
                if (inCodePoints) {
                    // Step back by code points; an unpaired surrogate makes the range invalid (-1).
                    int remaining = Math.max(beforeLength, 0);
                    final int textLength = editable.length();
                    findStart:
                    {
                        // A cursor outside the text, or a negative count, marks the range invalid.
                        if (start >= 0 && textLength >= start && remaining >= 0) {
                            invalidStart:
                            while (true) {
                                boolean pendingPair = false;
                                while (true) {
                                    if (remaining == 0) {
                                        break findStart;
                                    }
                                    // Running past the start of the text clamps start to 0, unless
                                    // the walk stopped halfway through a surrogate pair.
                                    if (--start < 0) {
                                        if (pendingPair) {
                                            break invalidStart;
                                        }
                                        start = 0;
                                        break findStart;
                                    }
                                    // Example: in "a" followed by a surrogate pair, with the
                                    // cursor at 3 and beforeLength 1, the low surrogate at 2 sets
                                    // pendingPair and the high surrogate at 1 completes the pair,
                                    // so start ends at 1.
                                    final char ch = editable.charAt(start);
                                    if (pendingPair) {
                                        if (!Character.isHighSurrogate(ch)) {
                                            break invalidStart;
                                        }
                                        remaining--;
                                        break;
                                    }
                                    if (!Character.isSurrogate(ch)) {
                                        remaining--;
                                        continue;
                                    }
                                    // Walking backwards, a high surrogate met before its low half
                                    // has no partner after it, so the range is invalid.
                                    if (Character.isHighSurrogate(ch)) {
                                        break invalidStart;
                                    }
                                    pendingPair = true;
                                }
                            }
                        }
                        start = -1;
                    }
                    // Step forward by code points in the same way.
                    int remainingAfter = Math.max(afterLength, 0);
                    // rangeEnd starts at the text length, so a walk that runs off the end keeps
                    // the end of the text as its limit.
                    rangeEnd = editable.length();
                    findEnd:
                    {
                        if (end >= 0 && rangeEnd >= end && remainingAfter >= 0) {
                            invalidEnd:
                            while (true) {
                                boolean pendingPair = false;
                                while (true) {
                                    if (remainingAfter == 0) {
                                        rangeEnd = end;
                                        break findEnd;
                                    }
                                    if (end >= rangeEnd) {
                                        if (pendingPair) {
                                            break invalidEnd;
                                        }
                                        break findEnd;
                                    }
                                    final char ch = editable.charAt(end);
                                    if (pendingPair) {
                                        if (!Character.isLowSurrogate(ch)) {
                                            break invalidEnd;
                                        }
                                        remainingAfter--;
                                        end++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(ch)) {
                                        remainingAfter--;
                                        end++;
                                        continue;
                                    }
                                    // Walking forwards, a low surrogate met first has no high half
                                    // before it, so the range is invalid.
                                    if (Character.isLowSurrogate(ch)) {
                                        break invalidEnd;
                                    }
                                    end++;
                                    pendingPair = true;
                                }
                            }
                        }
                        rangeEnd = -1;
                    }
                    // If either side hit an unpaired surrogate, nothing is deleted.
                    if (start == -1 || rangeEnd == -1) {
                        return false;
                    }
                } else {
                    // Without code-point counting, the lengths are UTF-16 units and are clamped to
                    // the text; for example, cursor 3 with beforeLength 5 gives start 0.
                    start = Math.max(start - beforeLength, 0);
                    rangeEnd = Math.min(end + afterLength, editable.length());
                }
                // With no A spans in the range, the method returns false and deletes nothing, even
                // though the range was computed.
                final A[] spans = editable.getSpans(start, rangeEnd, A.class);
                if (spans != null && spans.length > 0) {
                    for (final A span : spans) {
                        final int spanStart = editable.getSpanStart(span);
                        final int spanEnd = editable.getSpanEnd(span);
                        // Each span widens the range to its full extent; for example, a cursor
                        // range of 5..5 inside a span of 4..6 becomes 4..6.
                        start = Math.min(spanStart, start);
                        rangeEnd = Math.max(spanEnd, rangeEnd);
                    }
                    // Span bounds can fall outside the text, so the range is clamped again before
                    // deleting.
                    final int deleteStart = Math.max(start, 0);
                    final int deleteEnd = Math.min(rangeEnd, editable.length());
                    // The delete runs inside a batch edit on the input connection.
                    inputConnection.beginBatchEdit();
                    editable.delete(deleteStart, deleteEnd);
                    inputConnection.endBatchEdit();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Always throws; nothing can be created through this method.
     */
    @Override
    public G D(int id, int type) {
        throw new UnsupportedOperationException();
    }

    /**
     * Opens two J objects whose d() values differ by one, and returns whichever has the even
     * value, with its b field pointing to the other.
     */
    @Override
    public e a(int i) throws B {
        final J j = new J();
        final J j2 = new J();
        boolean isEven = false;
        try {
            final k spec = GpayUtils.buildSpec(0);
            j.a_3.y(spec);
            final int port = j.d();
            // For example, if d() gives 5000, the second is built for 5001 and j is returned with
            // j.b = j2; if d() gives 5001, the second is built for 5000 and j2 is returned with
            // j2.b = j.
            if (port % 2 == 0) {
                isEven = true;
            }
            final k spec2 = GpayUtils.buildSpec(isEven ? port + 1 : port - 1);
            j2.a_3.y(spec2);
            if (isEven) {
                j.b = j2;
                return j;
            }
            j2.b = j;
            return j2;
        }
        catch (final IOException ex3) {
            ParserHelper.closeQuietly(j);
            ParserHelper.closeQuietly(j2);
            throw ex3;
        }
    }

    @Override
    public void accept(final Object o, final Object o2) {
        final com.google.android.gms.common.internal.e client = (com.google.android.gms.internal.auth_api_phone.g) o;
        final com.google.android.gms.tasks.i taskSource = (com.google.android.gms.tasks.i) o2;
        final com.google.android.gms.internal.auth_api_phone.e service = (com.google.android.gms.internal.auth_api_phone.e) client.p();
        final com.google.android.gms.internal.auth_api_phone.a callback = new com.google.android.gms.internal.auth_api_phone.a(taskSource, 1);
        final Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
        parcel.writeStrongBinder(callback);
        service.g(parcel, 1);
    }

    /**
     * Always returns -1, whatever p is.
     */
    @Override
    public long b(final p p) {
        return -1L;
    }

    /**
     * Each call returns a new I.
     */
    @Override
    public d c() {
        return new I();
    }

    /**
     * Returns 1 for every format.
     */
    @Override
    public int d(final androidx.media3.common.n format) {
        return 1;
    }

    /**
     * Milliseconds since boot, counting deep sleep; the clock is monotonic and unaffected by
     * wall-clock changes.
     */
    @Override
    public long e() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * A null binder gives null.
     */
    @Override
    public Object f(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.play.core.integrity.protocol.IIntegrityService");
        // When the binder lives in the same process, its local object is returned as-is instead of
        // being wrapped in a v proxy.
        if (queryLocalInterface instanceof com.google.android.play.integrity.internal.x) {
            return queryLocalInterface;
        }
        return new com.google.android.play.integrity.internal.v(binder, "com.google.android.play.core.integrity.protocol.IIntegrityService", 4);
    }

    /**
     * o must be a List, or a ClassCastException is thrown; the list is emptied in place.
     */
    @Override
    public void g(final Object o) {
        ((List)o).clear();
    }

    /**
     * Leaves the bitmap unchanged and doesn't touch the pool.
     */
    @Override
    public void i(final Bitmap bitmap, final com.bumptech.glide.load.engine.bitmap_recycle.a pool) {
    }

    /**
     * Each call returns a new s built from the constant -9223372036854775807.
     */
    @Override
    public androidx.media3.extractor.A j() {
        return new androidx.media3.extractor.s(-9223372036854775807L);
    }

    /**
     * o must be a ParcelFileDescriptor, or a ClassCastException is thrown.
     */
    @Override
    public void k(final MediaMetadataRetriever mediaMetadataRetriever, final Object o) {
        mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor)o).getFileDescriptor());
    }

    @Override
    public void l(final long n) {
    }

    /**
     * Input 7 maps to 6, and every other value maps to 3.
     */
    public int mapSampleType(final int type) {
        int result = 3;
        if (type == 7) {
            result = 6;
        }
        return result;
    }

    /**
     * Always throws, so no seek map is accepted.
     */
    @Override
    public void n(final androidx.media3.extractor.A seekMap) {
        throw new UnsupportedOperationException();
    }

    /**
     * Always throws; together with q, which returns false for every format, no format gets a
     * parser here.
     */
    @Override
    public l o(final androidx.media3.common.n format) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public void onCustomBrowserAsyncTaskResponse(String response, String webURL) {
    }

    @Override
    public void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart) {
    }

    @Override
    public void onScrollProgress(int inputDeviceId, int source, int axis, int delta) {
    }

    @Override
    public boolean q(final androidx.media3.common.n format) {
        return false;
    }

    @Override
    public void s() {
    }

    /**
     * Always throws UnsupportedOperationException.
     */
    @Override
    public void w() {
        throw new UnsupportedOperationException();
    }
}

/*
 * Robolectric tests for creator o, which builds a different Parcelable type for each integer kind.
 * Every read goes through one helper that rewinds the parcel, reads with o(kind), and requires
 * full consumption, the exact class and a matching array component type. The first two tests
 * round-trip real objects written by o.a, by each type's writeToParcel or by hand. The third
 * assembles safe-parcel bytes with helpers from a to probe skipping, size and magic checks, and
 * defaults.
 */
package androidx.navigation;

import static org.junit.Assert.*;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;
import android.view.View;

import androidx.recyclerview.widget.i0;
import androidx.recyclerview.widget.j0;
import androidx.recyclerview.widget.u;
import androidx.swiperefreshlayout.widget.k;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.c;
import com.google.android.gms.common.internal.*;
import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.internal.wallet.e;
import com.google.android.gms.internal.wallet.f;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.math.a;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParcelCodecTest {
    private static <T> T read(Parcel p, int kind, Class<?> type) {
        // Writers leave the position at the end, so reading has to start again from zero.
        p.setDataPosition(0);
        Object back = new o(kind).createFromParcel(p);
        // A reader that stops short or overruns would leave a different position.
        assertEquals(p.dataSize(), p.dataPosition());
        assertSame(type, back.getClass());
        // newArray must create arrays of exactly this class, not of a supertype.
        assertSame(type, new o(kind).newArray(2).getClass().getComponentType());
        return (T)back;
    }

    private static <T> T rt(T x, int kind) {
        Parcel p = Parcel.obtain();
        ((Parcelable)x).writeToParcel(p, 0);
        return read(p, kind, x.getClass());
    }

    private static Bundle bundle(String v) {
        Bundle b = new Bundle();
        b.putString("k", v);
        return b;
    }

    @Test
    public void requestRoundTripsThroughOaAndKind18() {
        var binder = new Binder();
        var acc = new Account("n", "t");
        var req = new d(1, 2, 3, "pkg", binder, new Scope[] {new Scope(1, "s")}, bundle("v"), acc,
                new c[] {new c("f", 4, 5L), null}, new c[] {new c("g", 6, 7L)}, true, 8, true, "tag");
        Parcel p = Parcel.obtain();
        o.a(req, p, 0);
        // Reads what o.a wrote; the rt line at the end checks that d's own writeToParcel gives the
        // same layout.
        d r = read(p, 18, d.class);
        // The null inside the first feature array survives, so i keeps length 2 with a null second
        // slot.
        assertEquals(Arrays.asList(1, 2, 3, "pkg", binder, "s", "v", acc, 2, 5L, null, "g", true, 8, true, "tag"), Arrays.asList(r.a_3,
                r.b, r.c, r.d, r.e, r.f[0].uri, r.g.getString("k"), r.h, r.i.length, r.i[0].version, r.i[1], r.j[0].name, r.k, r.l, r.m, r.n));
        assertEquals(7L, rt(req, 18).j[0].version);
    }

    @Test
    public void everyKindReadsWhatItsWriterWrote() {
        Parcel p = Parcel.obtain();
        p.writeString("id");
        p.writeInt(7);
        p.writeBundle(bundle("a"));
        // Kind 0 also reads this trailing null bundle; without it the full-consumption check in
        // read would fail.
        p.writeBundle(null);
        p nav = read(p, 0, p.class);
        assertEquals("id7a", nav.id + nav.destinationId + nav.args.getString("k"));
        var lin = new u();
        lin.c = true;
        assertTrue(rt(lin, 1).c);
        var span = new i0();
        span.c = new int[] {1, 2};
        span.d = true;
        var grid = new j0();
        grid.c = 1;
        grid.d = new int[] {9};
        grid.j = true;
        grid.g = List.of(span);
        // The grid state nests span states in g, so one round trip covers both readers.
        var g2 = rt(grid, 3);
        assertArrayEquals(new int[] {9}, g2.d);
        assertTrue(g2.j);
        assertArrayEquals(new int[] {1, 2}, ((i0)g2.g.get(0)).c);
        assertTrue(rt(span, 2).d);
        p = Parcel.obtain();
        // Kind 4 expects a View saved state followed by one byte, which becomes the boolean a.
        new View.BaseSavedState(AbsSavedState.EMPTY_STATE).writeToParcel(p, 0);
        p.writeByte((byte)1);
        assertTrue(((k)read(p, 4, k.class)).a);
        p = Parcel.obtain();
        // Kind 5 unwraps a Parcelable written with writeParcelable into ParcelImpl.a.
        p.writeParcelable(new Scope(2, "x"), 0);
        assertEquals("x", ((Scope)((ParcelImpl)read(p, 5, ParcelImpl.class)).a).uri);

        assertEquals(6, rt(new com.google.android.gms.auth.api.identity.a(6), 6).version);
        assertEquals("e", rt(new com.google.android.gms.auth.api.signin.internal.a(1, 2, bundle("e")), 7).extras.getString("k"));
        var sc = rt(new SignInConfiguration("pk", new GoogleSignInOptions()), 8);
        assertEquals("pk", sc.packageName);
        assertNotNull(sc.options);
        assertEquals("u", rt(new Scope(1, "u"), 9).uri);
        // FLAG_IMMUTABLE is required to create a PendingIntent on newer Android versions; the same
        // intent is placed in both status layers.
        var pi = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent("act"), PendingIntent.FLAG_IMMUTABLE);
        var st = rt(new Status(5, "m", pi, new com.google.android.gms.common.a(1, 2, pi, "r")), 10);
        assertEquals("m5r", st.message + st.code + st.result.message);
        assertEquals(pi, st.intent);
        assertEquals(pi, st.result.intent);
        var inv = new g(1, 2, 3, 4L, 5L, "nm", "md", 8, 9);
        assertEquals(5L, rt(inv, 12).stop);
        var tel = rt(new j(2, Arrays.asList(inv, inv)), 11);
        assertEquals("md", tel.items.get(1).module);
        var req = rt(new n(1, new Account("x", "y"), 3, new GoogleSignInAccount()), 13);
        assertEquals("x", req.account.name);
        assertNotNull(req.signInAccount);
        var b = new Binder();
        var res = rt(new com.google.android.gms.common.internal.o(1, b, new com.google.android.gms.common.a(1, 7, null, null), false, true), 14);
        assertSame(b, res.binder);
        assertTrue(res.secondaryFlag);
        var root = rt(new i(1, 4, 5, true, false), 15);
        assertEquals("45truefalse", "" + root.primaryValue + root.secondaryValue + root.primaryFlag + root.secondaryFlag);
        var info = new y();
        info.a_3 = bundle("y");
        info.b = new c[] {new c("ft", 1, 2L)};
        // The nested settings carry root, so kind 16 checks three levels of objects in one read.
        info.d = new com.google.android.gms.common.internal.c(root, true, false, new int[] {1}, 5, new int[] {2, 3});
        var info2 = rt(info, 16);
        assertEquals("ft", info2.b[0].name);
        assertArrayEquals(new int[] {2, 3}, info2.d.secondaryIds);
        assertEquals(5, info2.d.settings.secondaryValue);
        assertEquals(7, rt(new com.google.android.gms.common.a(1, 7, null, "z"), 19).code);
        assertEquals(-3L, rt(new c("n", 1, -3L), 20).version);
        var ad = new UserAddress();
        ad.a_3 = "name";
        ad.l = "l";
        ad.m = true;
        ad.o = "o";
        var ad2 = rt(ad, 21);
        assertEquals("nameltrueo", ad2.a_3 + ad2.l + ad2.m + ad2.o);
        byte[] bytes = {1, 2};
        assertArrayEquals(bytes, rt(new com.google.android.gms.internal.wallet.b(bytes), 22).bytes);
        assertArrayEquals(bytes, rt(new com.google.android.gms.internal.wallet.c(bytes), 23).bytes);
        assertArrayEquals(bytes, rt(new com.google.android.gms.internal.wallet.d(bytes), 24).bytes);
        assertEquals(pi, rt(new e(pi), 25).intent);
        var w = new f();
        w.a_3 = new String[] {"s"};
        w.b = new int[] {4};
        w.d = bytes;
        var w2 = rt(w, 26);
        assertEquals("s4", w2.a_3[0] + w2.b[0]);
        assertArrayEquals(bytes, w2.d);
        assertEquals(-2.5, rt(new LatLng(1.5, -2.5), 27).longitude, 0);
        assertEquals("act", rt(new com.google.android.gms.signin.internal.b(1, 2, new Intent("act")), 28).intent.getAction());
        // Kind 99 round-trips a string together with a string ArrayList.
        var sd = rt(new com.google.android.gms.signin.internal.d("tok", new ArrayList<>(List.of("a", "b"))), 99);
        assertEquals("tok[a, b]", sd.token + sd.names);
    }

    private static Parcel obj(int magic) {
        Parcel p = Parcel.obtain();
        a.H(p, magic);
        return p;
    }

    /**
     * Closes the object opened by obj, whose contents start at position 8, after the header and
     * size words.
     */
    private static Parcel end(Parcel p) {
        a.I(p, 8);
        return p;
    }

    private static void bad(Parcel p, int kind) {
        // The null type is never compared, because createFromParcel is expected to throw first.
        assertThrows(BadParcelableException.class, () -> read(p, kind, null));
    }

    @Test
    public void readerSkipsUnknownChecksSizesMagicAndKeepsDefaults() {
        Parcel p = obj(20293);
        // Field 9 and the nested block with id 40 come before field 1; reading version 11 shows
        // that both were stepped over by size.
        a.J(p, 9, 8);
        p.writeLong(1L);
        int blk = a.H(p, 40);
        p.writeInt(2);
        a.I(p, blk);
        a.J(p, 1, 4);
        p.writeInt(11);
        assertEquals(11, ((Scope)read(end(p), 9, Scope.class)).version);

        p = obj(20293);
        // Position 4 holds the object's size word; writing 64 there claims more data than the
        // parcel has, so the bounds check throws.
        p.setDataPosition(4);
        p.writeInt(64);
        bad(p, 6);
        p = obj(20293);
        // A field header that claims 400 bytes with nothing behind it also fails the bounds check.
        a.J(p, 4, 400);
        bad(end(p), 18);
        // Magic 20294 differs from the expected object id.
        bad(end(obj(20294)), 6);
        p = obj(20293);
        // Kind 6 rejects field 1 when it is eight bytes long.
        a.J(p, 1, 8);
        p.writeLong(1L);
        bad(end(p), 6);

        // An empty object leaves every field at its default: the shared arrays d.o_2 and d.p, an
        // empty bundle and a null string.
        d dr = read(end(obj(20293)), 18, d.class);
        assertSame(d.o_2, dr.f);
        assertSame(d.p, dr.i);
        assertSame(d.p, dr.j);
        assertTrue(dr.g.isEmpty());
        assertNull(dr.d);
        p = obj(20293);
        a.D(p, 1, "only");
        // The version defaults to -1 when its field is absent.
        assertEquals(-1L, ((c)read(end(p), 20, c.class)).version);
    }
}

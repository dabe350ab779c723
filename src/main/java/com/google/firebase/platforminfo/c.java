/*
 * Adapters for several libraries share one class: encrypted key-value storage, a popup menu's
 * hover delay, building ContentInfo, assembling HLS track groups, Glide model loader factories, a
 * one-way wallet readiness call over a binder, and a datatransport component graph. A constructor
 * picks the role by setting kind and b. Callers must then invoke only the methods that read b as
 * the type that constructor stored there, because any other method fails with a
 * ClassCastException. Apart from b, instances share no state except the static c_2 slot.
 */
package com.google.firebase.platforminfo;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.I;
import androidx.appcompat.app.J;
import androidx.appcompat.view.menu.l;
import androidx.appcompat.view.menu.n;
import androidx.appcompat.view.menu.y;
import androidx.appcompat.widget.H0;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.z1;
import androidx.compose.animation.core.F;
import androidx.compose.animation.core.G;
import androidx.compose.animation.core.v;
import androidx.compose.foundation.lazy.layout.s;
import androidx.compose.runtime.Q;
import androidx.compose.runtime.U0;
import androidx.compose.runtime.g0;
import androidx.core.view.f;
import androidx.datastore.preferences.protobuf.w0;
import androidx.fragment.app.a0;
import androidx.media3.common.T;
import androidx.media3.common.util.r;
import androidx.media3.exoplayer.source.b0;
import androidx.media3.exoplayer.source.c0;
import androidx.media3.exoplayer.source.h0;
import androidx.media3.exoplayer.upstream.p;

import com.bumptech.glide.load.h;
import com.bumptech.glide.load.model.A;
import com.bumptech.glide.load.model.B;
import com.bumptech.glide.load.model.q;
import com.bumptech.glide.load.model.w;
import com.bumptech.glide.manager.k;
import com.google.android.datatransport.runtime.m;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.j;
import com.google.android.gms.internal.wallet.g;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.i;
import com.google.android.gms.wallet.e;
import com.payu.india.Model.f0;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One class plays many roles. kind picks the role and b holds that role's state, so each method
 * casts b to the type its own role stored there.
 */
public final class c implements y, H0, l, v, androidx.core.view.c, p, b0, q, com.bumptech.glide.load.model.a, A, h, k, com.cashfree.pg.base.persistence.b, OnCompleteListener, j, com.google.android.material.button.b {
    public static volatile c c_2;
    /**
     * Fixed when the object is built; t and toString branch on it, and the int-only constructor
     * uses it to choose what b starts as.
     */
    public final int kind;
    /**
     * Role state, assigned by the constructors; the (int, boolean) constructor leaves it null.
     */
    public Object b;

    public c(int kind, boolean flag) {
        this.kind = kind;
    }

    public c(Object value, int kind) {
        this.kind = kind;
        this.b = value;
    }

    public c(UUID uuid, int version, byte[] data, UUID[] keyIds) {
        this.kind = 17;
        this.b = uuid;
    }

    /**
     * Kind 25 opens encrypted shared preferences stored in fileName, with key names under
     * AES256_SIV and values under AES256_GCM; d, o, putString and k read and write it. Keystore or
     * file failures surface as the declared checked exceptions.
     */
    public c(Context context, String fileName) throws IOException, GeneralSecurityException {
        this.kind = 25;
        this.b = androidx.security.crypto.f.a(fileName, androidx.security.crypto.i.a(androidx.security.crypto.i.a), context,
                androidx.security.crypto.d.AES256_SIV, androidx.security.crypto.e.AES256_GCM);
    }

    /**
     * Kind 9 holds a ContentInfo.Builder made from the clip and source; build, setExtras, h and f
     * all act on that builder.
     */
    public c(ClipData clipData, int source) {
        this.kind = 9;
        this.b = androidx.compose.ui.platform.j.e(clipData, source);
    }

    public c(TextView textView) {
        this.kind = 11;
        this.b = new androidx.emoji2.viewsintegration.f(textView);
    }

    public c(boolean initial) {
        this.kind = 10;
        this.b = new AtomicBoolean(initial);
    }

    /**
     * Kind 4 stores one G built from the damping ratio and stiffness, and get returns it for every
     * index.
     */
    public c(float dampingRatio, float stiffness) {
        this.kind = 4;
        this.b = new G(dampingRatio, stiffness, 0.01f);
    }

    /**
     * Any kind not listed falls to the default and gets a HashSet. Kind 23 gets an 8-byte buffer,
     * exactly the size of the one long that g writes.
     */
    public c(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                this.b = new androidx.compose.runtime.collection.e(new s[16]);
                return;
            case 6:
                this.b = new ArrayList();
                return;
            case 7:
                this.b = new androidx.compose.ui.graphics.d();
                return;
            case 16:
                this.b = new r(10);
                return;
            case 19:
                this.b = new HashMap();
                return;
            case 23:
                this.b = ByteBuffer.allocate(8);
                return;
            default:
                this.b = new HashSet();
                return;
        }
    }

    /**
     * The unchecked cast to T is erased, so the original Throwable is thrown unchanged and checked
     * exceptions escape without a throws clause. The RuntimeException return type lets callers
     * write throw rethrow(x) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Kind 20 passes this as the asset opener that l implements. Kind 21 reuses the factory's Uri
     * to ParcelFileDescriptor loader for resource ids. Every other kind hands this to B.
     */
    @Override
    public final com.bumptech.glide.load.model.p t(w factory) {
        switch (this.kind) {
            case 20:
                return new com.bumptech.glide.load.model.b(0, (AssetManager) this.b, this);
            case 21:
                return new com.bumptech.glide.load.model.b((Resources) this.b, factory.a(Uri.class, ParcelFileDescriptor.class));
            default:
                return new B(this);
        }
    }

    /**
     * Runs once per track-group wrapper that finishes preparing, and acts only on the call that
     * brings the pending count r down to zero.
     */
    public void u() {
        androidx.media3.exoplayer.hls.k period = (androidx.media3.exoplayer.hls.k) this.b;
        int pending = period.r - 1;
        period.r = pending;
        // Other wrappers are still preparing, so no combined groups can be built yet.
        if (pending > 0) {
            return;
        }
        // First pass only sizes the array. With wrappers holding 2 and 3 groups, total is 5.
        int total = 0;
        for (androidx.media3.exoplayer.hls.q wrapper : period.t) {
            wrapper.c();
            total += wrapper.I.a_3;
        }
        T[] groups = new T[total];
        int position = 0;
        // Second pass copies groups in wrapper order, so in the 2-and-3 example the first wrapper
        // fills slots 0 and 1 and the second fills 2 to 4.
        for (androidx.media3.exoplayer.hls.q wrapper : period.t) {
            wrapper.c();
            int count = wrapper.I.a_3;
            int index = 0;
            while (index < count) {
                wrapper.c();
                groups[position] = wrapper.I.a(index);
                index++;
                position++;
            }
        }
        // The combined groups must be stored in s before the listener is told the period is
        // prepared.
        period.s = new h0(groups);
        period.q_2.m(period);
    }

    /**
     * Cancels only the delayed task that c posted with this menu as its token.
     */
    @Override
    public final void i(n menu, MenuItem item) {
        ((androidx.appcompat.view.menu.h) this.b).f.removeCallbacksAndMessages(menu);
    }

    /**
     * Builds the transport component graph from the Context in b and throws if none was set. Each
     * provider that later ones depend on is assigned to the component before those are built.
     */
    public com.google.android.datatransport.runtime.j q() {
        Context context = (Context) this.b;
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        com.google.android.datatransport.runtime.j component = new com.google.android.datatransport.runtime.j();
        component.a = com.google.android.datatransport.runtime.dagger.internal.a.a(m.a);
        androidx.media3.exoplayer.drm.c contextProvider = new androidx.media3.exoplayer.drm.c(context);
        component.b = contextProvider;
        I contextFactory = new I(contextProvider, 25);
        component.c = com.google.android.datatransport.runtime.dagger.internal.a.a(new com.bumptech.glide.load.resource.gif.b(12,
                contextProvider, contextFactory));
        // component.b is read back so that every later provider shares the single context provider
        // made above.
        androidx.media3.exoplayer.drm.c storedProvider = component.b;
        component.d = new com.google.android.gms.auth.api.signin.internal.i(storedProvider, 25);
        javax.inject.Provider nameProvider = com.google.android.datatransport.runtime.dagger.internal.a.a(new jmjou.c(storedProvider, 20));
        com.google.android.gms.auth.api.signin.internal.i configProvider = component.d;
        javax.inject.Provider storeProvider = com.google.android.datatransport.runtime.dagger.internal.a.a(new com.bumptech.glide.load.resource.gif.b(13,
                configProvider, nameProvider));
        component.e = storeProvider;
        com.google.firebase.heartbeatinfo.e clock = new com.google.firebase.heartbeatinfo.e();
        androidx.media3.exoplayer.drm.c currentProvider = component.b;
        com.cashfree.pg.image_caching.a scheduler = new com.cashfree.pg.image_caching.a(currentProvider, storeProvider, clock);
        javax.inject.Provider executorProvider = component.a;
        javax.inject.Provider backendProvider = component.c;
        // The default scheduler's fields are filled after construction rather than through a
        // constructor.
        androidx.compose.ui.focus.h defaultScheduler = new androidx.compose.ui.focus.h(0);
        defaultScheduler.a_3 = executorProvider;
        defaultScheduler.b = backendProvider;
        defaultScheduler.c = scheduler;
        defaultScheduler.d_2 = storeProvider;
        defaultScheduler.e_2 = storeProvider;
        // The same store provider fills several argument slots of the uploader, initializer and
        // scheduler, so they all use one store.
        z1 uploader = new z1(currentProvider, backendProvider, storeProvider, scheduler, executorProvider, storeProvider, storeProvider);
        f0 initializer = new f0(executorProvider, storeProvider, scheduler, storeProvider);
        // Assigned last because it depends on the scheduler, uploader and initializer built above.
        component.f = com.google.android.datatransport.runtime.dagger.internal.a.a(new com.payu.ui.k(defaultScheduler, uploader, initializer, 21));
        return component;
    }

    @Override
    public final void b(n menu, boolean z) {
        ((androidx.appcompat.app.J) this.b).t(menu);
    }

    /**
     * Each call builds a new ContentInfo from whatever the builder holds at that moment.
     */
    @Override
    public final f build() {
        ContentInfo info = ((ContentInfo.Builder) this.b).build();
        return new f(new I(info));
    }

    /**
     * The index is not read; one spring serves every position.
     */
    @Override
    public final F get(int index) {
        return (G) this.b;
    }

    @Override
    public final String toString() {
        // Kind 24 adds the fragment in b to the default text; other kinds use Object's form.
        switch (this.kind) {
            case 24:
                return super.toString() + "{fragment=" + ((com.bumptech.glide.manager.i) this.b) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Passes the period itself, not the wrapper that asked, on to the period's listener q_2.
     */
    @Override
    public final void n(c0 c0Var) {
        androidx.media3.exoplayer.hls.q wrapper = (androidx.media3.exoplayer.hls.q) c0Var;
        androidx.media3.exoplayer.hls.k period = (androidx.media3.exoplayer.hls.k) this.b;
        period.q_2.n(period);
    }

    /**
     * First lets A.a() throw its own error, then throws any error already stored in C. The catch
     * sends checked exceptions out through rethrow unchanged.
     */
    @Override
    public final void a() {
        try {
            androidx.media3.exoplayer.dash.h source = (androidx.media3.exoplayer.dash.h) this.b;
            source.A.a();
            androidx.media3.exoplayer.dash.a error = source.C;
            if (error != null) {
                throw error;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void setExtras(Bundle bundle) {
        androidx.compose.ui.platform.j.x((ContentInfo.Builder) this.b, bundle);
    }

    /**
     * Feeds the key bytes, then the long's 8 bytes in ByteBuffer's default big-endian order, so
     * the value 1 contributes seven zero bytes followed by 01.
     */
    @Override
    public final void g(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        Long number = (Long) value;
        messageDigest.update(keyBytes);
        // The buffer in b is shared by every call, so the position reset, put and read must not
        // interleave between threads.
        synchronized (this.b) {
            ((Buffer) this.b).position(0);
            messageDigest.update(((ByteBuffer) this.b).putLong(number.longValue()).array());
        }
    }

    @Override
    public final boolean e(n menu, MenuItem menuItem) {
        return false;
    }

    /**
     * commit writes synchronously. An empty array still commits, but with no changes.
     */
    @Override
    public final void d(String[] keys) {
        androidx.security.crypto.f preferences = (androidx.security.crypto.f) this.b;
        SharedPreferences.Editor edit = preferences.edit();
        for (String key : keys) {
            edit.remove(key);
        }
        edit.commit();
    }

    /**
     * Registered menu providers get the menu only when the toolbar has no menu presenter or its
     * k() returns false. The O callback, if set, is told in either case.
     */
    @Override
    public final void p(n menu) {
        Toolbar toolbar = (Toolbar) this.b;
        androidx.appcompat.widget.k menuPresenter = toolbar.a_3.t;
        if (menuPresenter == null || !menuPresenter.k()) {
            for (androidx.core.view.n provider : (CopyOnWriteArrayList<androidx.core.view.n>) toolbar.G.b) {
                ((a0) provider).a.t(menu);
            }
        }
        jmjou.c callback = toolbar.O;
        if (callback != null) {
            callback.p(menu);
        }
    }

    @Override
    public final String o(String key) {
        // A missing key yields an empty string instead of null.
        return ((androidx.security.crypto.f) this.b).getString(key, "");
    }

    @Override
    public final void onComplete(Task task) {
        ((CountDownLatch) this.b).countDown();
    }

    @Override
    public final void putString(String key, String value) {
        androidx.security.crypto.b editor = ((androidx.security.crypto.f) this.b).edit();
        editor.putString(key, value);
        // apply writes in the background, unlike the commit calls in d and k.
        editor.apply();
    }

    @Override
    public final void h(int flags) {
        androidx.compose.ui.platform.j.v((ContentInfo.Builder) this.b, flags);
    }

    /**
     * Fires when the pointer enters an item of one menu in a cascade. It drops every pending hover
     * task, since a null token matches all of them, and then schedules a new one.
     */
    @Override
    public final void c(n menu, androidx.appcompat.view.menu.p item) {
        androidx.appcompat.view.menu.h popup = (androidx.appcompat.view.menu.h) this.b;
        Handler handler = popup.f;
        handler.removeCallbacksAndMessages(null);
        ArrayList infos = popup.h;
        int size = infos.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            if (menu == ((androidx.appcompat.view.menu.g) infos.get(index)).b) {
                break;
            }
            index++;
        }
        // The menu is not among the shown entries, so nothing is scheduled.
        if (index == -1) {
            return;
        }
        // If the hovered menu is entry 1 of 3, next is entry 2. If it is the last entry, next is
        // null.
        index++;
        // The entry after the hovered menu, if any, is handed to the delayed task
        androidx.appcompat.view.menu.g next = index < infos.size() ? (androidx.appcompat.view.menu.g) infos.get(index) : null;
        // The menu doubles as the message token so i can cancel this task. It runs 200 ms from
        // now.
        handler.postAtTime(new androidx.appcompat.view.menu.f(this, next, item, menu), menu, SystemClock.uptimeMillis() + 200L);
    }

    @Override
    public final void k() {
        // Removes the TXN_ID entry with a synchronous commit.
        androidx.security.crypto.b editor = ((androidx.security.crypto.f) this.b).edit();
        editor.remove("TXN_ID");
        editor.commit();
    }

    @Override
    public final com.bumptech.glide.load.data.e l(AssetManager assetManager, String path) {
        return new com.bumptech.glide.load.data.k(assetManager, path, 1);
    }

    /**
     * Reports the menu opening to the window callback when one exists, and returns true either
     * way.
     */
    @Override
    public final boolean s(n menu) {
        Window.Callback callback = ((androidx.appcompat.app.J) this.b).l.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        return true;
    }

    @Override
    public final void f(Uri uri) {
        androidx.compose.ui.platform.j.w((ContentInfo.Builder) this.b, uri);
    }

    /**
     * If emojiCompat's b() returns 1, the state is fixed at true. Otherwise a mutable state starts
     * at false and the registered f callback receives it along with this.
     */
    public final U0 r() {
        androidx.emoji2.text.k emojiCompat = androidx.emoji2.text.k.a();
        if (emojiCompat.b() == 1) {
            return new androidx.compose.ui.text.platform.j(true);
        }
        g0 state = androidx.compose.runtime.c.I(Boolean.FALSE, Q.f);
        emojiCompat.g(new androidx.compose.ui.text.platform.f(state, this));
        return state;
    }

    @Override
    public final com.bumptech.glide.load.data.e j(Uri uri) {
        return new com.bumptech.glide.load.data.n(1, uri, (ContentResolver) this.b);
    }

    /**
     * The result is not read from the reply. It reaches the task through callbacks, and the
     * transact is one-way.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        com.google.android.gms.internal.wallet.j client = (com.google.android.gms.internal.wallet.j) obj;
        i source = (i) obj2;
        e request = (e) this.b;
        com.google.android.gms.internal.wallet.i callbacks = new com.google.android.gms.internal.wallet.i(source, 0);
        try {
            g service = (g) client.p();
            Bundle options = client.w();
            Parcel parcel = Parcel.obtain();
            // The token must name the remote interface, or the service rejects the call.
            parcel.writeInterfaceToken(service.h);
            // The request, the options and then the callback binder must be written in the order
            // the service reads them.
            com.google.android.gms.internal.wallet.a.c(parcel, request);
            com.google.android.gms.internal.wallet.a.c(parcel, options);
            parcel.writeStrongBinder(callbacks);
            try {
                service.g.transact(14, parcel, null, IBinder.FLAG_ONEWAY);
            } finally {
                // Recycled in finally so the parcel goes back to the pool even when transact
                // throws.
                parcel.recycle();
            }
        } catch (RemoteException exception) {
            // The failure is not rethrown. Status.g with FALSE is passed on through callbacks.g
            // instead.
            Log.e("WalletClientImpl", "RemoteException during isReadyToPay", exception);
            w0.L(Status.g, Boolean.FALSE, callbacks.g);
        }
    }
}

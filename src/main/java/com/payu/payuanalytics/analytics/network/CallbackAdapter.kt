/*
 * Bridges many unrelated callback and strategy interfaces to one held object: each override casts
 * value to the type it needs and then forwards to it or works on it directly. kind records the
 * role an instance was built for; construct and onImageGenerated branch on it, and the int-only
 * constructor uses it to choose the initial value. Because most methods cast value, an instance
 * works only for the methods that match the object it holds, and a call that casts to another type
 * throws ClassCastException. The multi-value helpers share an androidx.collection.t held in value,
 * keeping a single value per key until a second, different one turns the entry into an x holding
 * both.
 */
package com.payu.payuanalytics.analytics.network

import android.content.res.Resources
import android.nfc.tech.IsoDep
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Parcel
import android.util.Log
import android.view.View

import androidx.appcompat.app.I
import androidx.appcompat.app.S
import androidx.appcompat.view.menu.F
import androidx.appcompat.view.menu.y
import androidx.appcompat.widget.k
import androidx.appcompat.widget.s1
import androidx.collection.x
import androidx.compose.animation.core.A0
import androidx.compose.animation.core.u
import androidx.compose.animation.core.y0
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.D0
import androidx.core.view.t
import androidx.media3.common.util.f
import androidx.media3.common.util.r
import androidx.media3.extractor.text.l
import androidx.media3.extractor.text.webvtt.h

import com.bumptech.glide.load.data.g
import com.bumptech.glide.load.model.q
import com.bumptech.glide.load.model.w
import com.bumptech.glide.load.model.z
import com.cashfree.pg.core.api.utils.CFErrorResponse
import com.cashfree.pg.core.api.utils.CFUPIUtil
import com.cashfree.pg.core.api.utils.CFUtil
import com.cashfree.pg.core.hidden.network.response.models.ConfigResponse
import com.cashfree.pg.core.hidden.utils.CFPaymentModes
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity
import com.cashfree.pg.ui.hidden.viewModel.b
import com.google.android.gms.common.api.internal.j
import com.google.android.gms.common.internal.service.c
import com.google.android.gms.tasks.i
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor
import com.nimbusds.jose.shaded.gson.internal.UnsafeAllocator
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.models.ImageDetails
import com.payu.india.Model.VectorizedFloatSpec
import com.payu.payuanalytics.analytics.model.BaseAnalytics
import com.payu.socketverification.socketclient.engineio.client.SocketTaskRunner
import com.payu.socketverification.socketclient.thread.EventThread
import com.payu.ui.model.listeners.PayUHashGenerationListener
import com.payu.ui.model.utils.ImageViewUtils
import com.payu.ui.view.fragments.PaymentImageFragment
import com.payu.ui.view.fragments.olw.OlwImageFragment
import com.payu.upisdk.util.Api28Impl

import java.io.IOException
import java.lang.reflect.Method
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.Objects
import java.util.TreeMap

import okhttp3.Call
import okhttp3.Callback

class CallbackAdapter(value: Any?, kind: Int) : Callback, s1, y, A0, t, l, q, g, com.cashfree.pg.ui.hidden.dao.a, j, ObjectConstructor<Any?>,
    PayUHashGenerationListener, OnFetchImageListener {

    @JvmField
    val kind: Int = kind

    /**
     * Mutable, because the int-only constructor replaces the null it starts with, except for kind
     * 26.
     */
    @JvmField
    var value: Any? = value

    /**
     * Holds a read-only view over the given list, so later changes to that list still show through
     * it.
     */
    constructor(list: ArrayList<*>): this(Collections.unmodifiableList(list), 12)

    /**
     * Copies source.b into a new HashMap before wrapping it read-only, so later changes to
     * source.b are not seen here.
     */
    constructor(source: I): this(Collections.unmodifiableMap(HashMap<Any?, Any?>(source.b as HashMap<*, *>)), 14)

    /**
     * Kind 6 picks Api28Impl on API 28 (P) and later and another object below that. Kind 26 leaves
     * value null. Any kind not listed gets an androidx.collection.t created with no arguments,
     * which is the map the multi-value methods expect.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            6 -> value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Api28Impl(4) else com.google.android.material.shape.e(5)
            10 -> value = S(2)
            13 -> value = r()
            26 -> {
            }
            else -> value = androidx.collection.t()
        }
    }

    /**
     * With a threshold the pair is wrapped in y0, otherwise in com.google.firebase.platforminfo.c.
     * Either way the result goes inside a VectorizedFloatSpec under kind 3.
     */
    constructor(first: Float, second: Float, threshold: u?) : this(
        VectorizedFloatSpec(
            if (threshold != null) y0(first, second, threshold)
            else com.google.firebase.platforminfo.c(first, second)
        ),
        3
    )

    /**
     * Rewinds the held buffer to position 0 before handing it out, so each caller reads from the
     * start even after an earlier reader advanced it. The same buffer object is returned each
     * time.
     */
    override fun f(): Any {
        val obj = value as ByteBuffer
        (obj as Buffer).position(0)
        return obj
    }

    override fun onFailure(cfErrorResponse: CFErrorResponse) {
        (this.value as b).k.k(cfErrorResponse)
    }

    /**
     * For kind 23, value is the Class to create, and the instance is allocated through
     * UnsafeAllocator, so none of its constructors run. Every other kind treats value as a message
     * String and throws JsonIOException with it.
     */
    override fun construct(): Any? {
        val target = value
        when (this.kind) {
            23 -> {
                val type = target as Class<*>
                return try {
                    UnsafeAllocator.INSTANCE.newInstance(type)
                } catch (exception: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of $type. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        exception
                    )
                }
            }

            else -> throw com.nimbusds.jose.shaded.gson.JsonIOException(target as String)
        }
    }

    /**
     * Copies the order details, merchant info and the UPI priority and blacklist lists onto the
     * activity, then goes on only if UPI is among the modes in list. When activity.e_2 is null,
     * the installed UPI apps are looked up first with a callback that carries the activity;
     * otherwise activity.l() runs directly. Without UPI, the activity receives a failure response
     * built from a fixed message.
     */
    override fun e(response: ConfigResponse, list: ArrayList<*>) {
        val activity: CFDropSeamlessActivity = (value as b).k
        activity.j = response.orderDetails
        activity.k = response.merchantInfo
        activity.m = response.featureConfig.paymentModeConfig.upiPriorityApps
        activity.n = response.featureConfig.paymentModeConfig.upiBlacklistedApps
        if (list.contains(CFPaymentModes.UPI)) {
            if (activity.e_2 == null) {
                CFUPIUtil.getInstalledUPIApps(activity, com.cashfree.pg.ui.hidden.seamless.a(activity))
                return
            }
            activity.l()
            return
        }
        activity.k(CFUtil.getResponseFromError(CFUtil.getFailedResponse("UPI is not enabled for this order.")))
    }

    /**
     * Returns true only when something was removed; an absent key returns false. For an x entry,
     * the value is removed with j, and the whole key is dropped when g() then returns true. A
     * single stored value is matched with == (equals), unlike the identity test used in
     * removeValueFromAll.
     */
    fun removeMultiValue(key: Any?, value: Any?): Boolean {
        val map = this.value as androidx.collection.t
        val values = map.e(key) ?: return false
        if (values is x) {
            val removed = values.j(value)
            if (removed && values.g()) {
                map.g(key)
            }
            return removed
        } else if (values == value) {
            map.g(key)
            return true
        }
        return false
    }

    fun putMultiValue(key: Any?, value: Any?) {
        val map = this.value as androidx.collection.t
        // A negative index means the key is absent, and its bitwise inverse is the slot to fill,
        // so -5 becomes slot 4.
        val index = map.d(key)
        val absent = index < 0
        val existing = if (absent) null else map.c[index]

        var newValue = value
        // An existing x gets the value appended in place. A different single value is replaced by
        // a new x holding the old value and then the new one. The very same instance is kept as it
        // is, so putting it twice leaves one copy. A stored null counts as nothing and is
        // overwritten.
        if (existing != null) {
            if (existing is x) {
                existing.a(value)
                newValue = existing
            } else if (existing !== value) {
                val values = x()
                values.a(existing)
                values.a(value)
                newValue = values
            } else {
                newValue = existing
            }
        }

        if (absent) {
            val insertIndex: Int = index.inv()
            map.b[insertIndex] = key
            map.c[insertIndex] = newValue
            return
        }
        map.c[index] = newValue
    }

    /**
     * Removes value from every entry by walking the map's slot metadata directly. A slot is
     * cleared with h when it holds that same instance, or when it holds an x for which g() returns
     * true after j removes the value.
     */
    fun removeValueFromAll(value: Any?) {
        val map = this.value as androidx.collection.t
        val metadata: LongArray = map.a_3
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var group = 0
            while (true) {
                var slots = metadata[group]
                // Each metadata word holds eight slot bytes; a byte below 0x80 marks a used slot
                if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                    // This gives 8 for every group before lastGroup and 7 for lastGroup itself.
                    // With lastGroup 2, group 0 gives 8 - ((-2).inv() ushr 31) = 8 - 0, and group
                    // 2 gives 8 - ((0).inv() ushr 31) = 8 - 1.
                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                    var slot = 0
                    while (slot < slotCount) {
                        if ((slots and 255L) < 128L) {
                            // The array index is group * 8 + slot, so group 2, slot 3 gives 19 in
                            // both the keys and values arrays.
                            val index = (group shl 3) + slot
                            val key = map.b[index]
                            val current = map.c[index]
                            val remove = if (current is x) {
                                current.j(value)
                                current.g()
                            } else {
                                current === value
                            }
                            if (remove) {
                                map.h(index)
                            }
                        }
                        slots = slots shr 8
                        slot++
                    }
                    // Only the final group has fewer than 8 slots, so scanning it ends the method.
                    if (slotCount != 8) {
                        return
                    }
                }
                if (group == lastGroup) {
                    return
                }
                group++
            }
        }
    }

    /**
     * Forwards to a listener of the otpassist PayUHashGenerationListener type held in value.
     */
    override fun onHashGenerated(hashMap: HashMap<*, *>) {
        (value as com.payu.otpassist.listeners.PayUHashGenerationListener).onHashGenerated(hashMap)
    }

    override fun onImageGenerated(imageDetails: ImageDetails) {
        // Kind 28 puts the image in PaymentImageFragment.imageView. Every other kind assumes an
        // OlwImageFragment and uses its logoImageView.
        when (this.kind) {
            28 -> ImageViewUtils.setImage((this.value as PaymentImageFragment).imageView, imageDetails)
            else -> ImageViewUtils.setImage((this.value as OlwImageFragment).logoImageView, imageDetails)
        }
    }

    /**
     * The returned loader is built from the held Resources and z.b.
     */
    override fun t(factory: w): com.bumptech.glide.load.model.p {
        return com.bumptech.glide.load.model.b(value as Resources, z.b)
    }

    /**
     * Parses the boxes in data from offset up to offset + length into cues and hands all of them
     * to output in one call. Each top-level box begins with an 8-byte size and type header, and
     * the size counts that header, which is why 8 is subtracted before the rest is used.
     */
    override fun g(
        data: ByteArray,
        offset: Int,
        length: Int,
        options: androidx.media3.extractor.text.k,
        output: f
    ) {
        val parsable = value as r
        parsable.H(offset + length, data)
        parsable.J(offset)
        val cues = ArrayList<androidx.media3.common.text.b>()
        while (parsable.a() > 0) {
            androidx.media3.common.util.a.b(
                "Incomplete Mp4Webvtt Top Level box header found.",
                parsable.a() >= 8
            )
            // remaining starts as the box's declared size, header included.
            var remaining = parsable.k()
            // 'vttc' box
            if (parsable.k() == 1987343459) {
                // Inside a cue box, each child has its own 8-byte header and a payload of boxSize
                // - 8 bytes. A 40-byte cue box holding one 32-byte child goes from 40 to 32, then
                // to 24 after the child header, then to 0 after its 24-byte payload.
                remaining -= 8
                var text: CharSequence? = null
                var builder: androidx.media3.common.text.a? = null
                while (remaining > 0) {
                    androidx.media3.common.util.a.b("Incomplete vtt cue box header found.", remaining >= 8)
                    val boxSize = parsable.k()
                    val boxType = parsable.k()
                    remaining -= 8
                    val payloadLength = boxSize - 8
                    // Every child payload is turned into a String whatever its type, and only sttg
                    // and payl payloads are used below.
                    val payload = String(parsable.a_3, parsable.b, payloadLength, StandardCharsets.UTF_8)
                    parsable.K(payloadLength)
                    remaining -= payloadLength
                    // 'sttg' holds the cue settings, 'payl' the cue text
                    if (boxType == 1937011815) {
                        val cueInfo = androidx.media3.extractor.text.webvtt.g()
                        h.e(payload, cueInfo)
                        builder = cueInfo.a()
                    } else if (boxType == 1885436268) {
                        text = h.f(null, payload.trim { it <= ' ' }, Collections.emptyList<Any?>())
                    }
                }
                // A cue box without a payl child still yields a cue, with empty text.
                if (text == null) {
                    text = ""
                }
                val cue: androidx.media3.common.text.b
                // Settings from sttg, when present, supply the builder and the text is set on it.
                // Otherwise a default cue info is filled with the text alone.
                if (builder != null) {
                    builder.a = text
                    builder.b = null
                    cue = builder.a()
                } else {
                    val cueInfo = androidx.media3.extractor.text.webvtt.g()
                    cueInfo.c = text
                    cue = cueInfo.a().a()
                }
                cues.add(cue)
            } else {
                // Boxes other than vttc are not parsed. remaining minus the 8 header bytes already
                // read is passed to K, so a 24-byte box passes 16.
                remaining -= 8
                parsable.K(remaining)
            }
        }
        output.accept(androidx.media3.extractor.text.a(-9223372036854775807L, -9223372036854775807L, cues))
    }

    /**
     * This override and the c, h, k and o overrides below forward unchanged to the
     * VectorizedFloatSpec that the float constructor stores.
     */
    override fun a(): Boolean {
        return (this.value as VectorizedFloatSpec).a()
    }

    /**
     * Groups the response header values by name and passes the map to EventThread.exec in a
     * SocketTaskRunner of kind 13. Repeated names keep every value in arrival order, so two
     * Set-Cookie headers give one list of two strings.
     */
    fun dispatchHeaders(response: okhttp3.Response) {
        val headers: okhttp3.Headers = response.headers
        // Use a TreeMap with a case-insensitive comparator for case-insensitive key access
        val treeMap: MutableMap<String?, MutableList<String?>?> =
            TreeMap<String?, MutableList<String?>?>(java.lang.String.CASE_INSENSITIVE_ORDER)
        val size = headers.size
        for (i in 0..<size) {
            val name: String = headers.name(i)
            // Convert the key to lowercase before using it to store or retrieve from the TreeMap
            val lowerCaseKey = name.lowercase(Locale.US)
            var lowerCaseValues = treeMap.get(lowerCaseKey)

            // If no values for this key exist, create a new list
            if (lowerCaseValues == null) {
                lowerCaseValues = ArrayList<String?>(2)
                treeMap.put(lowerCaseKey, lowerCaseValues)
            }

            lowerCaseValues.add(headers.value(i))
        }
        EventThread.exec(SocketTaskRunner(13, this, treeMap))
    }

    /**
     * Only a view attached to a parent is hidden, but a(0) is called on the held snackbar object
     * in either case.
     */
    fun hideSnackbar(view: View) {
        if (view.parent != null) {
            view.visibility = View.GONE
        }

        (value as com.google.android.material.snackbar.h).a(0)
    }

    public override fun cleanup() {
    }

    public override fun G(): Int {
        return 2
    }

    /**
     * Applies new window insets to the held CoordinatorLayout; equal insets return the input
     * untouched and request no layout. On a change, p records whether d() is positive, and drawing
     * is skipped only when that is false and there is no background. Children that fit system
     * windows and have a behavior get the insets in turn, each receiving the previous child's
     * result, and the loop stops as soon as result.a.n() is true. The final insets are returned.
     */
    override fun n(view: View, insets: D0): D0 {
        var result = insets
        val coordinatorLayout = value as CoordinatorLayout
        if (!Objects.equals(coordinatorLayout.o, result)) {
            coordinatorLayout.o = result
            val hasInsets = result.d() > 0
            coordinatorLayout.p = hasInsets
            coordinatorLayout.setWillNotDraw(!hasInsets && coordinatorLayout.getBackground() == null)
            if (!result.a.n()) {
                val childCount = coordinatorLayout.getChildCount()
                for (i in 0..<childCount) {
                    val childAt = coordinatorLayout.getChildAt(i)
                    if (childAt.getFitsSystemWindows()) {
                        val behavior = (childAt.getLayoutParams() as androidx.coordinatorlayout.widget.e).a
                        if (behavior != null) {
                            result = behavior.onApplyWindowInsets(coordinatorLayout, childAt, result)
                            if (result.a.n()) {
                                break
                            }
                        }
                    }
                }
            }
            coordinatorLayout.requestLayout()
        }
        return result
    }

    /**
     * The 200..299 check only shapes the log text, and onEventsLoggedSuccessful receives every
     * response. A 500 logs false and is still passed on.
     */
    @Throws(IOException::class)
    override fun onResponse(call: Call, response: okhttp3.Response) {
        val code = response.code
        Log.d(
            CallbackAdapter::class.java.getSimpleName(),
            "kibana log onResponse " + (200 <= code && 299 >= code)
        )
        ((value as com.cashfree.pg.image_caching.a).c_2 as BaseAnalytics).onEventsLoggedSuccessful(response)
    }

    /**
     * Network failures reach onEventsLoggedFailed without any details of the exception.
     */
    override fun onFailure(call: Call, exception: IOException) {
        Log.d(CallbackAdapter::class.java.getSimpleName(), "kibana log onFailure")
        ((value as com.cashfree.pg.image_caching.a).c_2 as BaseAnalytics).onEventsLoggedFailed()
    }

    override fun c(
        initialValue: u,
        targetValue: u,
        initialVelocity: u
    ): Long {
        val spec = this.value as VectorizedFloatSpec
        return spec.c(initialValue, targetValue, initialVelocity)
    }

    override fun h(
        time: Long,
        initialValue: u,
        targetValue: u,
        initialVelocity: u
    ): u {
        val spec = this.value as VectorizedFloatSpec
        return spec.h(time, initialValue, targetValue, initialVelocity)
    }

    override fun k(
        initialValue: u,
        targetValue: u,
        initialVelocity: u
    ): u {
        val spec = this.value as VectorizedFloatSpec
        return spec.k(initialValue, targetValue, initialVelocity)
    }

    override fun o(
        time: Long,
        initialValue: u,
        targetValue: u,
        initialVelocity: u
    ): u {
        val spec = this.value as VectorizedFloatSpec
        return spec.o(time, initialValue, targetValue, initialVelocity)
    }

    /**
     * Sends a command over the held IsoDep only while it is connected and returns the reply. A
     * disconnected tag gives null, a null value throws NullPointerException, and an IOException is
     * rethrown as androidx.media3.exoplayer.dash.a carrying only its message.
     */
    @Throws(androidx.media3.exoplayer.dash.a::class)
    fun transceiveApdu(command: ByteArray?): ByteArray? {
        try {
            if ((value as IsoDep?)!!.isConnected) {
                return (value as IsoDep?)!!.transceive(command)
            }
            return null
        } catch (e: IOException) {
            throw androidx.media3.exoplayer.dash.a(e.message)
        }
    }

    /**
     * When the closing menu is an F, menu.A.k().c(false) runs first. The close is then forwarded
     * to the presenter's callback e, if one is set.
     */
    override fun b(menu: androidx.appcompat.view.menu.n?, closing: Boolean) {
        if (menu is F) {
            menu.A.k().c(false)
        }
        val presenter = value as k
        val callback = presenter.e
        if (callback != null) {
            callback.b(menu, closing)
        }
    }

    /**
     * The presenter's own menu c returns false without asking the callback. Any other menu must be
     * an F or the cast throws, and the result is the callback's answer, or false when there is no
     * callback.
     */
    override fun s(menu: androidx.appcompat.view.menu.n): Boolean {
        val presenter = value as k
        if (menu === presenter.c) {
            return false
        }
        (menu as F).B
        val callback = presenter.e
        return callback != null && callback.s(menu)
    }

    /**
     * Logs the error, then posts it through the event dispatcher's handler. With no handler, the
     * error is only logged.
     */
    fun onAudioSinkError(exception: Exception?) {
        androidx.media3.common.util.a.n(
            "MediaCodecAudioRenderer",
            "Audio sink error",
            exception
        )
        val eventDispatcher: androidx.media3.exoplayer.audio.j = (value as androidx.media3.exoplayer.audio.F).F0
        val handler: Handler? = eventDispatcher.a
        handler?.post(androidx.media3.exoplayer.audio.h(eventDispatcher, exception, 5))
    }

    /**
     * A checked value of true calls a(position) on the held S, and false calls b(position).
     */
    fun setCheckedState(
        position: Int,
        checked: Boolean
    ) {
        val state = value as S
        if (checked) {
            state.a(position)
            return
        }
        state.b(position)
    }

    /**
     * Builds a Parcel holding the service's interface token, then a 0 flag when there is no
     * telemetry data, or a 1 flag followed by the data. It is sent as a one-way transaction with
     * code 1. The Parcel is recycled even if transact throws, and taskSource.b(null) is reached
     * only after a transaction that did not throw.
     */
    override fun accept(clientObject: Any?, sourceObject: Any?) {
        val client: com.google.android.gms.common.internal.e = clientObject as c
        val taskSource = sourceObject as i
        val service: com.google.android.gms.internal.auth_api.a =
            client.p() as com.google.android.gms.common.internal.service.a
        val telemetryData = value as com.google.android.gms.common.internal.j?
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.h)
        if (telemetryData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            telemetryData.writeToParcel(parcel, 0)
        }
        try {
            service.g.transact(1, parcel, null, IBinder.FLAG_ONEWAY)
        } finally {
            parcel.recycle()
        }
        taskSource.b(null)
    }

    companion object {

        @JvmField
        var reflectMethod: Method? = null
    }
}

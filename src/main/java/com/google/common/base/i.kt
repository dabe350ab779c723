package com.google.common.base

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.n
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.listeners.VerifyServiceListener
import com.payu.base.models.ApiResponse
import com.payu.base.models.ImageDetails
import com.payu.otpassist.network.PayUAsyncTaskResponse
import com.payu.ui.model.listeners.VerificationResultListener
import com.payu.ui.model.models.VerificationResult
import com.payu.ui.model.utils.ImageViewUtils
import com.stripe.android.ApiResultCallback
import com.stripe.android.core.model.StripeModel
import com.stripe.android.model.PaymentIntent
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.util.Arrays
import java.util.LinkedHashSet
import java.util.MissingFormatArgumentException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Each instance keeps one object in obj, set by the constructor used, and each method casts obj to
 * the one type it needs. A method therefore works only on an instance whose obj holds that type,
 * and any other type makes the cast throw ClassCastException. The type field chooses the initial
 * obj in the Int constructor and the branch in onImageGenerated.
 */
class i(
    @JvmField var obj: Any?,
    @JvmField val type: Int
) : PayUAsyncTaskResponse, OnFetchImageListener, VerifyServiceListener, ApiResultCallback<StripeModel>,
    OnCompleteListener<Any?> {

    companion object {
        @JvmStatic
        fun isEnabledInBundle(data: Bundle): Boolean {
            // Only the exact text "1" counts as enabled, under either "gcm.n.e" or its long form
            // "gcm.notification.e", so "true" gives false here, unlike getBoolean.
            return "1" == data.getString("gcm.n.e") || "1" == data.getString(
                "gcm.n.e".replace("gcm.n.", "gcm.notification.")
            )
        }

        @JvmStatic
        fun stripPrefix(str: String?): String {
            // Only the short prefix is removed, so "gcm.n.title" becomes "title" while
            // "gcm.notification.title" and other keys come back unchanged; in this class the
            // result only goes into log messages.
            return if (str!!.startsWith("gcm.n.")) str.substring("gcm.n.".length) else str
        }
    }

    /**
     * Creates an instance holding a copy of [data].
     */
    constructor(data: Bundle?) : this(null, 1) {

        // The null check runs before the copy, so a null bundle fails here with the name "data"
        // rather than inside the Bundle constructor.
        data ?: throw NullPointerException("data")
        // Copying the mapping means later puts or removes on the caller's bundle do not change
        // what the getters below read.
        this.obj = Bundle(data)

    }

    constructor(type: Int) : this(null, type) {
        // Type 9 leaves obj null. Types other than 9, 11 and 12 take OtpApiRegistry.tracker.
        when (type) {
            11 -> obj = LinkedHashSet<Any>()
            12 -> obj = ByteArrayOutputStream()
            9 -> return
            else -> obj = com.payu.otpassist.apis.OtpApiRegistry.tracker
        }
    }


    /**
     * Appends the encoded bytes to the stream held in obj, so obj must come from type 12. Any
     * exception raised inside, including a null encoder, is rethrown as RuntimeException with the
     * same message and the original as cause.
     */
    fun writeEncoded(encoder: org.bouncycastle.util.Encodable?) {
        try {
            (obj as ByteArrayOutputStream).write(encoder!!.getEncoded())
        } catch (e2: Exception) {
            throw RuntimeException(e2.message, e2)
        }
    }


    /**
     * Same contract as writeEncoded, but for raw bytes, which are appended in order after anything
     * already written.
     */
    fun writeBytes(obj: ByteArray?) {
        try {
            (this.obj as ByteArrayOutputStream).write(obj)
        } catch (e: Exception) {
            throw RuntimeException(e.message, e)
        }
    }

    fun getBoolean(str: String?): Boolean {
        val string = getString(str)
        // A missing key gives null, and parseBoolean(null) is false; besides "1", "true" in any
        // letter case gives true.
        return "1" == string || java.lang.Boolean.parseBoolean(string)
    }

    /**
     * Returns null for a missing or empty value, or for text such as "12a" that parseInt rejects;
     * that last case is logged under the stripped key.
     */
    fun getInteger(str: String?): Int? {
        val string = getString(str)
        if (!TextUtils.isEmpty(string)) {
            return try {
                Integer.parseInt(string)
            } catch (e: NumberFormatException) {
                Log.w(
                    "NotificationParams",
                    "Couldn't parse value of ${stripPrefix(
                        str
                    )}($string) into an int"
                )
                null
            }
        }
        return null
    }

    /**
     * A missing or empty value gives null without a log, while malformed text such as "[1," is
     * logged and also gives null, so callers cannot tell the two apart.
     */
    fun getJsonArray(str: String?): JSONArray? {
        val string = getString(str)
        if (!TextUtils.isEmpty(string)) {
            return try {
                JSONArray(string)
            } catch (e: JSONException) {
                Log.w(
                    "NotificationParams",
                    "Malformed JSON for key ${stripPrefix(
                        str
                    )}: $string, falling back to default"
                )
                null
            }
        }
        return null
    }

    /**
     * Expects exactly three entries, e.g. ["#FF0000", 1000, 500] gives [0xFFFF0000, 1000, 500].
     * Non-numeric second or third entries become 0 through optInt, while an unknown color string
     * makes parseColor throw IllegalArgumentException, which the second catch turns into null.
     */
    fun getLightSettings(): IntArray? {
        val jsonArray = getJsonArray("gcm.n.light_settings") ?: return null
        val lightSettings = IntArray(3)
        return try {
            if (jsonArray.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            } else {
                val color = Color.parseColor(jsonArray.optString(0))
                // A color equal to Color.BLACK is rejected through the same
                // IllegalArgumentException path as an unparsable color.
                if (color != Color.BLACK) {
                    lightSettings[0] = color
                    lightSettings[1] = jsonArray.optInt(1)
                    lightSettings[2] = jsonArray.optInt(2)
                    lightSettings
                } else {
                    throw IllegalArgumentException("Transparent color is invalid")
                }
            }
        } catch (e: JSONException) {
            Log.w(
                "NotificationParams",
                "LightSettings is invalid: $jsonArray. Skipping setting LightSettings"
            )
            null
        } catch (e: IllegalArgumentException) {
            Log.w(
                "NotificationParams",
                "LightSettings is invalid: $jsonArray. ${e.message}. Skipping setting LightSettings"
            )
            null
        }
    }

    /**
     * Reads "<key>_loc_args". optString turns numbers into text, so [3, "x"] gives ["3", "x"]. An
     * empty array gives an empty array, not null, so getLocalizedString then formats with no
     * arguments.
     */
    fun getLocalizationArgs(str: String): Array<String?>? {
        val jsonArray = getJsonArray("${str}_loc_args") ?: return null
        val length = jsonArray.length()
        val args = arrayOfNulls<String>(length)
        for (i in 0 until length) {
            args[i] = jsonArray.optString(i)
        }
        return args
    }

    fun getLocalizationKey(str: String): String? {
        return getString("${str}_loc_key")
    }

    fun getEventTime(): Long? {
        val string = getString("gcm.n.event_time")
        if (!TextUtils.isEmpty(string)) {
            return try {
                // A value such as "12.5" or "abc" throws NumberFormatException here and is logged,
                // giving null.
                string?.toLong()
            } catch (e: NumberFormatException) {
                Log.w(
                    "NotificationParams",
                    "Couldn't parse value of ${stripPrefix(
                        "gcm.n.event_time"
                    )}($string) into a long"
                )
                null
            }
        }
        return null
    }

    /**
     * A literal value under str wins. Only when it is empty does the "<str>_loc_key" value get
     * resolved as a string resource in appPackageName. For example, with "gcm.n.title" absent,
     * "gcm.n.title_loc_key" = "greeting" and "gcm.n.title_loc_args" = ["3"], the result is the
     * "greeting" resource formatted with "3".
     */
    fun getLocalizedString(
        resources: Resources?,
        appPackageName: String?,
        str: String?
    ): String? {
        val string = getString(str)
        if (!TextUtils.isEmpty(string)) {
            return string
        }
        val localizationKey = getLocalizationKey(str!!)
        if (TextUtils.isEmpty(localizationKey)) {
            return null
        }
        val identifier = resources!!.getIdentifier(localizationKey, "string", appPackageName)
        // getIdentifier returns 0 when no such resource exists, and that case gives null rather
        // than an exception.
        return if (identifier == 0) {
            Log.w(
                "NotificationParams",
                "${stripPrefix(
                    "${str}_loc_key"
                )} resource not found: $str Default value will be used."
            )
            null
        } else {
            val localizationArgs = getLocalizationArgs(str)
            if (localizationArgs == null) {
                resources.getString(identifier)
            } else {
                try {
                    // If the args array is shorter than the format's placeholders,
                    // MissingFormatArgumentException is caught and null is returned. Extra args
                    // are not an error.
                    resources.getString(identifier, *localizationArgs)
                } catch (e: MissingFormatArgumentException) {
                    Log.w(
                        "NotificationParams",
                        "Missing format argument for ${stripPrefix(
                            str
                        )}: ${Arrays.toString(localizationArgs)} Default value will be used.",
                        e
                    )
                    null
                }
            }
        }
    }

    fun getString(str: String?): String? {
        // A key present as given, or any key without the "gcm.n." prefix, is read directly.
        if ((obj as Bundle).containsKey(str) || !str!!.startsWith("gcm.n.")) {
            return (obj as Bundle).getString(str)
        }
        // A missing "gcm.n." key is looked up under its "gcm.notification." form as well
        val longKey =
            if (str.startsWith("gcm.n.")) str.replace("gcm.n.", "gcm.notification.") else str
        // If both forms are absent, the short key is read anyway, which gives null.
        return if ((obj as Bundle).containsKey(longKey)) {
            (obj as Bundle).getString(longKey)
        } else (obj as Bundle).getString(str)
    }

    /**
     * Needs at least two entries, so [0, 200] gives [0, 200], while [] or [300] is logged and
     * gives null; non-numeric entries become 0 through optLong.
     */
    fun getVibrateTimings(): LongArray? {
        val jsonArray = getJsonArray("gcm.n.vibrate_timings") ?: return null
        return try {
            if (jsonArray.length() > 1) {
                val length = jsonArray.length()
                val timings = LongArray(length)
                for (i in 0 until length) {
                    timings[i] = jsonArray.optLong(i)
                }
                timings
            } else {
                throw JSONException("vibrateTimings have invalid length")
            }
        } catch (e: JSONException) {
            Log.w(
                "NotificationParams",
                "User defined vibrateTimings is invalid: $jsonArray. Skipping setting vibrateTimings."
            )
            null
        } catch (e: NumberFormatException) {
            Log.w(
                "NotificationParams",
                "User defined vibrateTimings is invalid: $jsonArray. Skipping setting vibrateTimings."
            )
            null
        }
    }

    // Returns a copy keeping only the "google.c.a." keys and "from"
    fun filterBundle(): Bundle {
        val bundle = Bundle(obj as Bundle)
        // The loop walks obj's key set while removing from the separate copy, so the set being
        // iterated is never changed during the loop.
        val iterator: Iterator<String> = (obj as Bundle).keySet().iterator()
        while (iterator.hasNext()) {
            val str = iterator.next()
            if (!str.startsWith("google.c.a.") && str != "from") {
                bundle.remove(str)
            }
        }
        return bundle
    }


    override fun eligibilityDetails(apiResponse: ApiResponse) {
        var result: VerificationResult? = null
        val status: Boolean? = apiResponse.getStatus()
        // With a null status no result is built and the listener is not called at all, whatever
        // the messages hold.
        if (status != null) {
            result = VerificationResult(
                status,
                apiResponse.getErrorMessage(),
                apiResponse.getSuccessMessage()
            )
        }
        if (result != null) {
            (obj as VerificationResultListener).onResult(verificationResult = result)
        }
    }

    override fun onImageGenerated(imageDetails: ImageDetails) {
        // Type 4 passes imageDetails to ImageViewUtils.setImage with the p field of obj. Every
        // other type sets it as the value of obj's c field.
        when (type) {
            4 -> (obj as com.payu.ui.view.customViews.d).let {
                ImageViewUtils.setImage(it.p, imageDetails)
            }

            else -> (obj as com.payu.ui.viewmodel.s).c.setValue(imageDetails)
        }
    }


    /**
     * Writes the Int as four bytes, high byte first, so 0x01020304 becomes 01 02 03 04 and -1
     * becomes FF FF FF FF. Each shift is masked to its low 8 bits before write.
     */
    fun writeInt(i: Int) {
        (obj as ByteArrayOutputStream).also {
            it.write(255 and (i ushr 24))
            it.write(255 and (i ushr 16))
            it.write(255 and (i ushr 8))
            it.write(i and 255)
        }
    }

    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        // With no exception, the continuation is cancelled when (task as n).d is true and
        // otherwise resumed with task.result. An exception always resumes it with a failure
        // carrying that exception.
        if (exception == null) {
            if ((task as n).d) {
                (obj as kotlinx.coroutines.CancellableContinuation<Any?>).cancel(null)
                return
            } else {
                (obj as kotlinx.coroutines.CancellableContinuation<Any?>).resumeWith(Result.success(task.result))
                return
            }
        }
        val failure = Result.failure<Any?>(exception)
        (obj as kotlinx.coroutines.CancellableContinuation<Any?>).resumeWith(failure)
    }

    override fun onPayUAsyncTaskResponse(url: String?, response: String, headers: okhttp3.Headers?, responseCode: Int) {

        // The raw body is logged before the response-code check, so timeouts and code 0 are still
        // logged.
        com.payu.otpassist.apis.OtpApiRegistry.listener?.logEvent("api", "Response: $response")

        // Code 0 and a gateway timeout return before any parsing, so no callback fires.
        if (responseCode == 0 || responseCode == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
            return
        }

        var status: Int
        val message: String
        var resultStr = ""
        JSONObject(response).let { jsonObject ->
            status = jsonObject.optInt("status")
            message = jsonObject.optString("message")
            // Only the first element of "result" is kept, as text. Without that array resultStr
            // stays empty.
            jsonObject.optJSONArray("result")?.get(0)?.toString()?.let { resultStr = it }
        }
        // A missing "status" also reads as 0 here. Each branch reports only while OtpApiRegistry.pollTimer is non-null
        // and clears it first, so a later response after cancellation reports nothing.
        if (status == 0) {
            com.payu.otpassist.apis.OtpApiRegistry.pollTimer?.apply {
                cancel()
                com.payu.otpassist.apis.OtpApiRegistry.pollTimer = null
                okhttp3.internal.platform.d.b_2?.onError(status.toString(), message)
            }
        } else {
            JSONObject(resultStr).let {
                // processingState is set to false for every response with a non-zero status,
                // before the outcome is known.
                com.payu.otpassist.apis.OtpApiRegistry.listener?.processingState?.setValue(false)
                // The decision reads "status" inside the result object, not the outer one. Any
                // value other than "pending" or "success", for example "failed", takes the failure
                // branch.
                when (it.getString("status")) {
                    "pending" -> {
                        val viewModel = com.payu.otpassist.apis.OtpApiRegistry.listener
                        // cancelState is set only while the custom tab is open.
                        if (viewModel != null && viewModel.isCustomTabOpen) {
                            viewModel.cancelState.setValue(true)
                        }
                    }
                    "success" -> {
                        // postMessage runs even when pollTimer is already null, so the listener
                        // can see a result after the callback has been suppressed.
                        com.payu.otpassist.apis.OtpApiRegistry.listener?.postMessage(resultStr)
                        com.payu.otpassist.apis.OtpApiRegistry.pollTimer?.apply {
                            cancel()
                            com.payu.otpassist.apis.OtpApiRegistry.pollTimer = null
                            // The same result text is passed as both arguments of the success and
                            // failure callbacks.
                            okhttp3.internal.platform.d.b_2?.onPaymentSuccess(resultStr, resultStr)
                        }
                    }
                    else -> {
                        com.payu.otpassist.apis.OtpApiRegistry.listener?.postMessage(resultStr)
                        com.payu.otpassist.apis.OtpApiRegistry.pollTimer?.apply {
                            cancel()
                            com.payu.otpassist.apis.OtpApiRegistry.pollTimer = null
                            okhttp3.internal.platform.d.b_2?.onPaymentFailure(resultStr, resultStr)
                        }
                    }
                }
            }
        }
    }

    /**
     * The exception is not read. obj's a receives the value that utils.h.b builds from
     * "paymentIntent" and a newly constructed bridge.n.
     */
    override fun onError(error: Exception) {
        (obj as com.facebook.react.bridge.d).a(
            com.reactnativestripesdk.utils.h.b("paymentIntent", com.facebook.react.bridge.n())
        )
    }

    /**
     * The cast requires result to be a PaymentIntent, or null. Any other StripeModel subtype
     * throws ClassCastException before obj is called.
     */
    override fun onSuccess(result: StripeModel) {
        (obj as com.facebook.react.bridge.d).a(
            com.reactnativestripesdk.utils.h.b(
                "paymentIntent",
                com.reactnativestripesdk.utils.h.j(result as PaymentIntent?)
            )
        )
    }
}

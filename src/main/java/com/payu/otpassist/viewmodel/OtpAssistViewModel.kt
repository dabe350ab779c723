/*
 * Runs an OTP-assisted card payment and publishes each stage to the UI through MutableLiveData
 * fields. startPayment turns the merchant's form string into an initiate request, and
 * onPayUAsyncTaskResponse sends each reply to a handler chosen by request type. The initiate
 * handler then picks one path: native OTP entry, an issuer-URL or ACS-template web flow, SDK-less
 * data, or an immediate success or failure reported on okhttp3.internal.platform.d.b_2. Mutable
 * fields such as referenceId, submitUrl, lastRequestBody and the four timers carry state between
 * these steps, so submitOTP only sends once the native branch has set submitUrl.
 * cancelCurrentTimers ends a session, and because it also clears d.b_2 and d.c_2, any error must
 * be reported before it runs.
 */
package com.payu.otpassist.viewmodel

import android.Manifest
import android.animation.TimeAnimator
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import android.util.Base64
import android.webkit.CookieManager
import android.webkit.URLUtil
import androidx.browser.customtabs.n
import androidx.browser.customtabs.r
import androidx.core.content.ContextCompat
import androidx.fragment.app.N
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.firebase.messaging.w
import com.payu.india.Model.f0
import com.payu.india.Model.h
import com.payu.otpassist.R
import com.payu.otpassist.apis.OtpApiRegistry
import com.payu.otpassist.models.PayUAcsRequest
import com.payu.otpassist.models.SdkLessFlowData
import com.payu.otpassist.network.OtpApiParser
import com.payu.otpassist.network.PayUAsyncTaskResponse
import com.payu.otpassist.network.PayUNetworkData
import com.payu.otpassist.network.PayUNetworkHandler
import com.payu.otpassist.utils.Constants
import com.payu.otpassist.utils.NetworkUtils
import com.payu.payuanalytics.analytics.factory.AnalyticsFactory
import com.payu.payuanalytics.analytics.model.AnalyticsType
import com.payu.payuanalytics.analytics.model.PayUAnalytics
import com.payu.payuanalytics.analytics.model.PayUDeviceAnalytics
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.StringTokenizer

/**
 * Receives network results as a PayUAsyncTaskResponse and animation ticks as a
 * TimeAnimator.TimeListener; both feed the same LiveData fields, which are set with setValue and
 * so must be written on the main thread.
 */
class OtpAssistViewModel(
    application: Application,
    val analytics: PayUAnalytics
) : AndroidViewModel(application), PayUAsyncTaskResponse, TimeAnimator.TimeListener {

    /**
     * The SOURCE_* tags are passed as the third argument of reportError and only reach the
     * analytics event value as "code|tag", never the onError call.
     */
    companion object {
        private const val SOURCE_INITIATE = "checkInitiateResponse"
        private const val SOURCE_SUBMIT = "checkSubmitOtpResponse"
        private const val SOURCE_CANCEL = "cancelTransactionPayTxn"
        private const val MESSAGE_NO_INTERNET = "No Internet"
        private const val MESSAGE_USER_CANCELLED = "User cancelled it, please verify with your server."
        private const val SOURCE_START_PAYMENT = "startPayment"
        private const val CHROME_PACKAGE = "com.android.chrome"
    }

    // region States

    val errorMessage = MutableLiveData<String>()
    val issuerUrl = MutableLiveData<String?>()
    val issuerPostData = MutableLiveData<String>()
    val statusMessage = MutableLiveData<String>()
    /**
     * Receives the raw initiate JSON only on the native OTP branch of handleInitiateResponse.
     */
    val initiateResponse = MutableLiveData<String>()
    val isLoading = MutableLiveData<Boolean>()
    val retryMessage = MutableLiveData<String>()
    val resendMessage = MutableLiveData<String>()
    val paymentFailure = MutableLiveData<String>()
    val otpResendEnabled = MutableLiveData<Boolean>()
    val toastMessage = MutableLiveData<String>()
    val snackbarMessage = MutableLiveData<String?>()
    /**
     * Holds the Base64-decoded template text, or null when decoding failed, once the fallback
     * check accepts the template flow.
     */
    val acsTemplateLiveData = MutableLiveData<String?>()
    val sdkFlowResponse = MutableLiveData<Any?>()
    val processingState = MutableLiveData<Boolean>()
    val timeoutFlag = MutableLiveData<Boolean>()
    val progressValue = MutableLiveData<Int>()
    val cookieState = MutableLiveData<String?>()
    val convenienceFeeText = MutableLiveData<String>()
    val configState = MutableLiveData<Int?>()
    /**
     * Receives counterTimeout before each advance, so it runs 0, 25, 50 … up to 10000 rather than
     * counting seconds.
     */
    val elapsedSeconds = MutableLiveData<Int>()
    val timeoutState = MutableLiveData<Boolean>()
    val nativeFlowState = MutableLiveData<Boolean?>()
    val resendEnabled = MutableLiveData<Boolean>()
    val minuteState = MutableLiveData<Boolean>()
    val acsRequestEnabled = MutableLiveData<Boolean>()
    val manualEntryEnabled = MutableLiveData<Boolean>()
    val failedFlag = MutableLiveData<Boolean>()
    val payEnabled = MutableLiveData<Boolean>()
    val autoFillOtp = MutableLiveData<String>()
    val webFlowState = MutableLiveData<Boolean>()
    val bankRedirect = MutableLiveData<String>()
    val cancelState = MutableLiveData<Boolean?>()
    val accessibilityState = MutableLiveData<Boolean>()
    /**
     * Filled only when the SDK-less payload is non-empty and not the literal text "null".
     */
    val paymentDataState = MutableLiveData<SdkLessFlowData?>()
    //endregion

    val app: Application = application

    /**
     * Taken from the initiate response; submitOTP puts it in the request body, and cancelPayment
     * puts it in the paytxn URL.
     */
    var referenceId: String? = null
    var submitUrl: String? = null
    /**
     * startPayment fills these from the key and txnid form fields; before that they are null, and
     * JSONObject.put with null removes the key, so earlier analytics events lack them.
     */
    var merchantKey: String? = null
    var transactionId: String? = null

    /**
     * cancelCurrentTimers cancels all four timers and sets them to null; each of the other methods
     * starts or cancels at most one of them.
     */
    var pollTimer: CountDownTimer? = null
    var submitTimer: CountDownTimer? = null
    var timeoutTimer: CountDownTimer? = null
    var autoReadTimer: CountDownTimer? = null

    /**
     * Progress counter advanced by onTimeUpdate in steps of progressStep and capped at
     * progressMax.
     */
    var counterTimeout = 0
    var isInitiating = false
    var isSubmitting = false
    /**
     * Allows exactly one automatic retry after a gateway timeout; nothing in this class resets it,
     * so a second timeout on the same instance reports error 1003.
     */
    var initiateRetryCount = 0
    /**
     * Parsed initiate response; launchWebFlow reads the issuer URL, post data, template and
     * reference id from it.
     */
    var paymentResponse: f0? = null

    var chromeTabSession: n? = null
    var chromeTabBuilder: r? = null
    var isCustomTabOpen = false
    var fragmentManager: N? = null
    var acsTemplateText: String? = null

    /**
     * Overwritten with attemptsLeft from each resend reply.
     */
    var resendCount = 1
    /**
     * With these values, 10000 / 25 = 400 ticks take the counter from 0 to the maximum.
     */
    val progressStep = 25
    val progressMax = 10000
    /**
     * 3 × 60 × 1000 = 180000 ms, the duration given to timeoutTimer on the native branch.
     */
    val autoReadTimeoutMillis = 3 * 60 * 1000
    /**
     * Stores the request exactly as passed to startPayment, before txn_s2s_flow is appended. It is
     * reused for the one timeout retry and as the post data of the ACS-template flow.
     */
    var lastRequestBody: String = ""
    /**
     * Shared handler for initiate, submit and resend calls; cancelCurrentTimers calls cancel on
     * it.
     */
    val networkHandler: PayUNetworkHandler = PayUNetworkHandler()
    /**
     * Chooses which event, manual or auto submit, handleSubmitResponse logs.
     */
    var manualSubmit: Boolean = true
    /**
     * Once non-empty, logEvent appends it to every event value.
     */
    var flowType: String = ""
    /**
     * Holds the first action attribute found in the decoded template, or "" when none was found.
     */
    var redirectUrl = ""
    var cancelTransactionUrl: String = ""
    var currentStep: Int = -1
    val chromePackageName = CHROME_PACKAGE

    val callbackHandler = OtpViewModelCallback(this)

    fun cancelCurrentTimers() {
        timeoutTimer?.cancel()
        pollTimer?.cancel()
        autoReadTimer?.cancel()
        submitTimer?.cancel()

        // Setting the fields to null after cancelling leaves no finished timer referenced, and
        // later ?.cancel() calls do nothing.
        pollTimer = null
        timeoutTimer = null
        autoReadTimer = null
        submitTimer = null

        // This runs on every path that ends a flow, including success and failure, so whatever
        // observes isLoading sees true after each of them.
        isLoading.value = true
        networkHandler.cancel()
        // After these two lines, every d.b_2?. and d.c_2?. call in this class does nothing, and
        // startPayment fails its paymentUrl check.
        okhttp3.internal.platform.d.b_2 = null
        okhttp3.internal.platform.d.c_2 = null
    }

    /**
     * Pulls the form target out of the decoded template by text splitting. For example, `<form
     * action="X" method="post">` split on `action="` leaves `X" method…` as the second piece, and
     * splitting that on `"` yields X. Invalid Base64 gives null and so an empty array. The URL
     * then stays "", URLUtil.isValidUrl rejects it, and error 1004 goes to onError.
     */
    fun parseAcsTemplateResponse(result: f0?) {
        processingState.value = true

        val cResponse =
            result?.b_2 as w?

        val encodedData = cResponse?.acsTemplate ?: ""

        // Base64.decode throws IllegalArgumentException on malformed input; that case is mapped to
        // null rather than allowed to propagate.
        val decodedData: String? = try {
            String(
                Base64.decode(encodedData, Base64.DEFAULT),
                Charsets.UTF_8
            )
        } catch (e: IllegalArgumentException) {
            null
        }

        val acsTemplateSplit1 = decodedData?.split("action=\"")
            ?.toTypedArray() ?: emptyArray()

        var acsTemplateUrl = ""

        // Only the first action attribute counts; with no match, the split returns one element and
        // the URL stays empty.
        if (acsTemplateSplit1.size > 1) {
            val acsTemplateSplit2 = acsTemplateSplit1[1]
                .split("\"")
                .toTypedArray()

            acsTemplateUrl = acsTemplateSplit2[0]
        }

        redirectUrl = acsTemplateUrl

        if (URLUtil.isValidUrl(redirectUrl)) {
            OtpApiRegistry.tracker.track()
            webFlowState.value = true
        } else {
            okhttp3.internal.platform.d.b_2?.onError(
                "1004",
                "Acs Template url is null or empty, please verify."
            )
        }
    }

    /**
     * Queues a TaskDispatcher built with this view model and the message on the main looper, so it
     * runs later on the main thread, not within this call.
     */
    fun postMessage(message: String) {
        Handler(Looper.getMainLooper()).post(com.payu.india.Tasks.base.TaskDispatcher(4, this, message))
    }

    /**
     * Builds one JSON analytics record and always passes something to analytics.log, falling back
     * to "{}" if building it throws. For example, with flowType F the value "v" becomes "v_F". The
     * value is then form-encoded, so "Request URL: u" is sent as "Request+URL%3A+u".
     */
    fun logEvent(eventName: String, eventValue: String) {

        var finalEventValue = eventValue
        if (!TextUtils.isEmpty(flowType)) {
            finalEventValue = "${eventValue}_${flowType}"
        }
        val context: Context = app
        val payload = try {
            val jsonObject = JSONObject()
            jsonObject.put("txnid", transactionId)
            jsonObject.put("merchant_key", merchantKey)
            jsonObject.put(Constants.EVENT_KEY, eventName)
            jsonObject.put(Constants.VALUE, URLEncoder.encode(finalEventValue, "UTF-8"))
            jsonObject.put("package_name", context.packageName)
            val timestamp = try {
                // Uses the device's default locale and time zone, because no Locale or TimeZone is
                // set.
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            jsonObject.put(Constants.TIMESTAMP, timestamp)
            // Stays "" when the package lookup throws NameNotFoundException.
            var versionName: String? = ""
            try {
                versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            jsonObject.put(Constants.VERSION_CODE, versionName)
            jsonObject.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            "{}"
        }

        analytics.log(payload)
    }

    //region Network Handling
    fun logNetworkRequest(url: String?, body: String?, type: String?) {
        // The request body carries payment data and OTPs, so it is not sent to analytics
        logEvent("api", "Request URL: $url Request Method: $type")
    }

    /**
     * manualSubmit is recorded before the guards, so it changes even when the call returns early
     * without sending. With no network, only a toast is shown and nothing is logged.
     */
    fun submitOTP(otp: String, isManual: Boolean) {
        manualSubmit = isManual

        if (!NetworkUtils.isNetworkAvailable(app)) {
            toastMessage.value = app.getString(R.string.payu_otp_no_network)
            return
        }

        if (submitUrl.isNullOrEmpty()) {
            return
        }

        isSubmitting = true
        // submitTimer is started before the request goes out; handleSubmitResponse cancels it on
        // every path.
        submitTimer = OtpAssistTimer(this, 3).start()

        statusMessage.value = app.getString(R.string.payu_confirming_your_payment)

        // API Request
        val requestBody =
            "referenceId=${referenceId}&otp=$otp"

        val networkData = PayUNetworkData().apply {
            request = requestBody
            url = submitUrl
            setType("submit_otp")
        }

        logNetworkRequest(
            networkData.url,
            networkData.request,
            networkData.requestType
        )

        // The reply comes back through onPayUAsyncTaskResponse with type "submit_otp".
        networkHandler.executeApi(networkData, this@OtpAssistViewModel)
    }

    /**
     * Sends a paytxn request only when a reference id and payment URL exist. Error 1004 is
     * reported only for a manual cancel, and the session always ends with cancelCurrentTimers.
     */
    fun cancelPayment(isManual: Boolean) {
        if (!NetworkUtils.isNetworkAvailable(app)) {
            // reportError must come before cancelCurrentTimers, which clears the d.b_2 that
            // onError is called on.
            reportError("1001", MESSAGE_NO_INTERNET, SOURCE_CANCEL)
            cancelCurrentTimers()
            return
        }

        if (!referenceId.isNullOrEmpty() && okhttp3.internal.platform.d.c_2?.paymentUrl != null) {
            // This local handler is separate from the shared one, so the cancelCurrentTimers call
            // at the end of this method does not cancel this request. Its "paytxn" reply matches
            // no branch in onPayUAsyncTaskResponse and is only logged.
            val networkHandler = PayUNetworkHandler()
            val networkData = PayUNetworkData()
            // For example, paymentUrl "P/" and reference id "R" give "P/R/paytxn"; the URL is
            // plain concatenation, so paymentUrl needs its own trailing separator.
            networkData.url = "${okhttp3.internal.platform.d.c_2?.paymentUrl}${referenceId}/paytxn"
            networkData.setType("paytxn")
            val paymentUrl = okhttp3.internal.platform.d.c_2?.paymentUrl
            var cookies = ""
            try {
                // The cookie header is rebuilt pair by pair. "a=1; b=2" becomes "a=1; b=2;" and
                // loses its final ";" below, and each name keeps the space that followed the ";".
                // A pair without "=" throws inside the try; the catch keeps whatever was built so
                // far, and that is still sent.
                val cookie = CookieManager.getInstance().getCookie(paymentUrl)
                if (cookie != null) {
                    for (pair in cookie.split(";".toRegex()).toTypedArray()) {
                        val keyValue = pair.split("=".toRegex(), 2).toTypedArray()
                        cookies = cookies + keyValue[0] + "=" + keyValue[1] + ";"
                    }
                }
                if (cookies.isNotEmpty()) {
                    cookies = cookies.substring(0, cookies.length - 1)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            networkData.setCookiesList(cookies)
            logNetworkRequest(networkData.url, networkData.request, networkData.requestType)
            networkHandler.executeApi(networkData, this)
        }
        if (isManual) {
            reportError("1004", MESSAGE_USER_CANCELLED, SOURCE_CANCEL)
        }
        cancelCurrentTimers()
    }

    //endregion

    //region Web Flow
    fun launchWebFlow() {
        // Takes one of two paths: an issuer URL posted with MD, PaReq and TermUrl, or, when there
        // is no issuer URL, a Base64 ACS template. If both are missing, the method returns without
        // changing any state.
        val cResponse = paymentResponse?.b_2 as w?
        val url = cResponse?.issuerUrl

        if (!url.isNullOrEmpty()) {
            processingState.value = true
            val issuerFlow = cResponse?.issuerPostData

            // Each field is form-encoded, so an md of "a b" is sent as "MD=a+b". A null field goes
            // through string interpolation and is sent as the text "null".
            val postData =
                "MD=${URLEncoder.encode("${issuerFlow?.md}", "UTF-8")}" +
                    "&PaReq=${URLEncoder.encode("${issuerFlow?.paReq}", "UTF-8")}" +
                    "&TermUrl=${URLEncoder.encode("${issuerFlow?.termUrl}", "UTF-8")}"

            flowType = Constants.WEB_FLOW_THROUGH_ISSUER_URL

            logEvent(
                "otp_assist_event",
                "${Constants.PAYMENT_OPTION}_${Constants.WEB_FLOW_THROUGH_ISSUER_URL}"
            )

            val acsRequest = PayUAcsRequest().apply {
                setIssuerUrl(url)
                setIssuerPostData(postData)
            }

            // The result is null either when d.b_2 is null or when shouldHandleFallback returns
            // null; both cases end the session.
            val shouldHandle = okhttp3.internal.platform.d.b_2
                ?.shouldHandleFallback(acsRequest)

            if (shouldHandle == null) {
                cancelCurrentTimers()
                return
            }

            logEvent(
                "otp_assist_event",
                "${Constants.OTP_ASSIST_SHOULD_HANDLE_FALLBACK}_$shouldHandle"
            )

            if (shouldHandle == true) {
                // The post data is published before the URL, so an observer of issuerUrl already
                // finds issuerPostData set.
                issuerPostData.value = postData
                issuerUrl.value = url

                val responseData =
                    paymentResponse?.a_3 as h?

                if (!responseData?.referenceId.isNullOrEmpty()) {
                    referenceId = responseData?.referenceId
                }
            } else {
                cancelCurrentTimers()
            }

        } else {
            val acsTemplate = cResponse?.acsTemplate

            if (!acsTemplate.isNullOrEmpty()) {

                flowType = Constants.WEB_FLOW_THROUGH_ACS_TEMPLATE

                logEvent(
                    "otp_assist_event",
                    "${Constants.PAYMENT_OPTION}_${Constants.WEB_FLOW_THROUGH_ACS_TEMPLATE}"
                )

                processingState.value = true

                // Malformed Base64 produces null here; it is still passed to shouldHandleFallback
                // and, if accepted, published.
                val decoded: String? = try {
                    String(
                        Base64.decode(acsTemplate, Base64.DEFAULT),
                        Charsets.UTF_8
                    )
                } catch (e: IllegalArgumentException) {
                    null
                }

                val acsRequest = PayUAcsRequest().apply {
                    setAcsTemplate(decoded)
                    // Sends the merchant's original startPayment request as post data, not
                    // MD/PaReq fields.
                    setIssuerPostData(lastRequestBody)
                }

                val shouldHandle = okhttp3.internal.platform.d.b_2
                    ?.shouldHandleFallback(acsRequest)

                if (shouldHandle != null) {

                    logEvent(
                        "otp_assist_event",
                        "${Constants.OTP_ASSIST_SHOULD_HANDLE_FALLBACK}_$shouldHandle"
                    )

                    if (shouldHandle == true) {
                        acsTemplateLiveData.value = decoded

                        val responseData =
                            paymentResponse?.a_3 as h?

                        if (!responseData?.referenceId.isNullOrEmpty()) {
                            referenceId = responseData?.referenceId
                        }
                    } else {
                        cancelCurrentTimers()
                    }

                } else {
                    cancelCurrentTimers()
                }
            }
        }
    }
    //endregion

    // region Network Handling

    override fun onPayUAsyncTaskResponse(requestType: String, response: String, headers: okhttp3.Headers, responseCode: Int) {
        // Every reply is logged in full first; request types with no branch below, such as
        // "paytxn", are only logged.
        logEvent("api", "Response: $response")
        when (requestType) {
            "initiate_payment_response" -> {
                handleInitiateResponse(response, responseCode)
            }

            "resend_otp" -> {
                logEvent("otp_assist_event", Constants.OTP_RESEND)
                try {
                    val resendResponse = OtpApiParser.parseOtpResponse(response).response
                    // When attemptsLeft is missing, nothing is published and no timer starts. When
                    // it is present and at least 0, the same type-1 auto-read timer as the native
                    // start is restarted.
                    val attemptsLeft = resendResponse?.result?.attemptsLeft
                    if (attemptsLeft != null) {
                        resendCount = attemptsLeft
                        otpResendEnabled.value = false
                        if (resendCount >= 0) {
                            otpResendEnabled.value = false
                            autoReadTimer = OtpAssistTimer(this, 1).start()
                            toastMessage.value = "Otp sent successfully!"
                        }
                    }
                } catch (e: JSONException) {
                    reportError("1000", "Something went wong.", "handleResendOtpResponse")
                }
            }

            "submit_otp" -> {
                handleSubmitResponse(response, responseCode)
            }
        }
    }
    //endregion

    private fun handleInitiateResponse(response: String, responseCode: Int) {
        isInitiating = false

        // A response code of 0 is treated as a network timeout and ends the session with error
        // 1002.
        if (responseCode == 0) {
            reportError("1002", "Network timeout, please verify with your server.",
                SOURCE_INITIATE
            )
            cancelCurrentTimers()
            return
        }

        var isGatewayTimeout: Boolean
        try {
            // Checks whether the reply has a key with this exact text; a reply that is not JSON,
            // such as an HTML page, throws JSONException and also counts as a gateway timeout.
            isGatewayTimeout = JSONObject(response).has("Gateway timeout, please verify with your server.")
        } catch (e: JSONException) {
            isGatewayTimeout = true
        }

        if (isGatewayTimeout) {
            // The first timeout retries with lastRequestBody. That field holds the request before
            // txn_s2s_flow was appended, so the retry does not add the parameter twice.
            if (initiateRetryCount == 0) {
                initiateRetryCount++
                if (lastRequestBody.isNotEmpty()) {
                    startPayment(lastRequestBody)
                }
            } else {
                reportError("1003", "Gateway timeout, please verify with your server.",
                    SOURCE_INITIATE
                )
                cancelCurrentTimers()
            }
            return
        }

        try {
            // onPaymentInitiate gets the raw reply before parsing, so it is called even when
            // parsing then throws.
            okhttp3.internal.platform.d.b_2?.onPaymentInitiate(response)
            paymentResponse = OtpApiParser.parseInitiateResponse(response)

            // SDK-less flow
            if (okhttp3.internal.platform.d.c_2?.isSdkLessFlow == true) {
                // When the payload is empty or the literal "null", control falls through to the
                // secure-webview and normal checks below.
                val sdkLessData = paymentResponse?.d as SdkLessFlowData?
                if (!sdkLessData?.payload.isNullOrEmpty() && sdkLessData?.payload != "null") {
                    OtpApiRegistry.tracker.track()
                    paymentDataState.value = paymentResponse?.d as SdkLessFlowData?
                    return
                }
            }

            // Secure WebView
            if (okhttp3.internal.platform.d.c_2?.shouldShowSecureWebView == true) {
                // In the secure-webview branch, the reference id is set after the template has
                // been parsed, even when that parsing reported error 1004.
                parseAcsTemplateResponse(paymentResponse)
                referenceId = (paymentResponse?.a_3 as h?)?.referenceId
                return
            }

            val responseData = paymentResponse?.a_3 as h?
            val convenienceFee = paymentResponse?.c_2 as com.payu.india.Model.fetchConvenienceFee.b?

            if (responseData == null || convenienceFee == null) {
                errorMessage.value = "Something went wrong , please verify with your server."
                cancelCurrentTimers()
                return
            }

            when {
                "success".equals(responseData.txnStatus, true) -> {
                    okhttp3.internal.platform.d.b_2?.onPaymentSuccess(null, response)
                    vibrateOnSuccess()
                    cancelCurrentTimers()
                }

                responseData.enrollmentStatus == "Enrolled" || responseData.enrollmentStatus == "pending" -> {
                    // The fee text is shown only when both fields are present, e.g. amount 10 and
                    // currency "INR" give "10 INR".
                    if (convenienceFee.amount != null) {
                        if (convenienceFee.currency != null) {
                            convenienceFeeText.value = "${convenienceFee.amount} ${convenienceFee.currency}"
                        }
                    }
                    val cResponse = paymentResponse?.b_2 as w?
                    val nativeSubmitUrl = cResponse?.submitUrl
                    // The native branch needs both the eligibility flag and a submit URL; without
                    // either one, the web flow handles the payment.
                    if (!convenienceFee.nativeOtpEligible || nativeSubmitUrl.isNullOrEmpty()) {
                        launchWebFlow()
                        return
                    }
                    flowType = Constants.NATIVE_FLOW
                    logEvent(
                        "otp_assist_event",
                        "" + Constants.PAYMENT_OPTION + "_" + Constants.NATIVE_FLOW
                    )
                    initiateResponse.value = response

                    otpResendEnabled.value = false

                    autoReadTimer = OtpAssistTimer(this, 1).start()

                    showMessage(app.getString(R.string.payu_auto_reading_otp))
                    // submitOTP returns without sending while this is empty.
                    submitUrl = nativeSubmitUrl
                    referenceId = responseData.referenceId

                    // Starts the type-2 timer with the 180000 ms auto-read window; the type-1
                    // auto-read timer is already running.
                    timeoutTimer = OtpAssistTimer(this, autoReadTimeoutMillis.toLong(), 2).start()
                }

                else -> {
                    okhttp3.internal.platform.d.b_2?.onPaymentFailure(null, response)
                    cancelCurrentTimers()
                }
            }
        } catch (e: JSONException) {
            errorMessage.value = "Something went wrong , please verify with your server."
            cancelCurrentTimers()
        }
    }

    /**
     * Same timeout checks as the initiate handler, but with no retry. Both timeout paths report an
     * error and end the session.
     */
    private fun handleSubmitResponse(response: String, responseCode: Int) {
        var isGatewayTimeout: Boolean
        isSubmitting = false
        if (responseCode == 0) {
            reportError("1002", "Network timeout, please verify with your server.",
                SOURCE_SUBMIT
            )
            cancelCurrentTimers()
        } else {
            try {
                isGatewayTimeout = JSONObject(response).has("Gateway timeout, please verify with your server.")
            } catch (e: JSONException) {
                isGatewayTimeout = true
            }
            if (isGatewayTimeout) {
                reportError("1003", "Gateway timeout, please verify with your server.",
                    SOURCE_SUBMIT
                )
                cancelCurrentTimers()
            } else {
                try {
                    if (manualSubmit) {
                        logEvent("otp_assist_event", Constants.OTP_SUBMIT_MANUALLY)
                    } else {
                        logEvent("otp_assist_event", Constants.OTP_SUBMIT_AUTO)
                    }
                    handleSubmitOtpResponse(response)
                } catch (e: JSONException) {
                    reportError("1000", "Something went wong.", SOURCE_SUBMIT)
                }
            }
        }
        isSubmitting = false
        // Stops the submitTimer started in submitOTP, whichever branch ran above.
        submitTimer?.cancel()
    }

    /**
     * Acts only on a "failed" or "success" status. A reply without a result object returns
     * silently.
     */
    fun handleSubmitOtpResponse(response: String) {
        try {
            val bankResponse = OtpApiParser.parseOtpResponse(response).response
            val result = bankResponse?.result ?: return
            val message = bankResponse.message

            if (!result.status.isNullOrEmpty()) {
                // "failed" and "success" are compared case-insensitively. Any other status does
                // nothing.
                if (result.status?.lowercase() == "failed") {
                    manualEntryEnabled.value = false
                    failedFlag.value = true
                    acsRequestEnabled.value = false
                    showMessage(
                        app.getString(R.string.payu_submit_otp)
                    )
                    val attemptsLeft = result.attemptsLeft
                    // A missing attemptsLeft counts as zero. With attemptsLeft 2, only the UI
                    // flags and the retry message change, and the timers keep running for another
                    // try.
                    if (attemptsLeft == null || attemptsLeft <= 0) {
                        logEvent("trxn_status_otp_assist_sdk", "failure")
                        okhttp3.internal.platform.d.b_2?.onPaymentFailure(null, response)
                        cancelCurrentTimers()
                        return
                    }
                    if (!message.isNullOrEmpty()) {
                        retryMessage.setValue(message)
                    }
                } else if ("success".equals(result.status, true)) {
                    logEvent("trxn_status_otp_assist_sdk", "success")
                    okhttp3.internal.platform.d.b_2?.onPaymentSuccess(null, response)
                    vibrateOnSuccess()
                    cancelCurrentTimers()
                }
            }
        } catch (e: JSONException) {
            reportError(
                "1000", "Something went wong.",
                "handleSubmitOtpResponse"
            )
        }
    }

    /**
     * For example, ("1001", "No Internet", "startPayment") logs "1001|startPayment", plus the
     * flowType suffix when one is set. onError receives only the code and message.
     */
    fun reportError(code: String, message: String, tag: String) {
        logEvent("otp_assist_event", "$code|$tag")
        okhttp3.internal.platform.d.b_2?.onError(code, message)
    }

    fun vibrateOnSuccess() {
        if (okhttp3.internal.platform.d.c_2?.shouldVibrateAfterPaymentSuccess == true) {
            val context: Context = app
            // Vibration needs the VIBRATE permission and the config flag.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator?.vibrate(VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    vibrator?.vibrate(500L)
                }
            }
        }
    }

    // region Payment Response
    fun startPayment(request: String) {
        // Without a payment URL the request has no target, so that case reports the same 1001
        // no-internet error as a missing network.
        if (!NetworkUtils.isNetworkAvailable(app) || okhttp3.internal.platform.d.c_2?.paymentUrl == null) {
            reportError("1001", MESSAGE_NO_INTERNET, SOURCE_START_PAYMENT)
            return
        }

        isInitiating = true
        // Stored before any parameter is appended; handleInitiateResponse and launchWebFlow reuse
        // this exact text.
        lastRequestBody = request

        val params = HashMap<String, String>()
        // "key=K&txnid=T&flag" gives key→K, txnid→T and flag→"". "a=b=c" gives a→"b=c".
        val tokenizer = StringTokenizer(request, "&")
        while (tokenizer.hasMoreTokens()) {
            val keyValue = tokenizer.nextToken().split("=", limit = 2).toTypedArray()
            if (keyValue.isEmpty()) {
                continue
            }
            params[keyValue[0]] = if (keyValue.size > 1) keyValue[1] else ""
        }

        // Device analytics
        if (params.containsKey("key") && params.containsKey("txnid")) {
            merchantKey = params["key"].toString()
            transactionId = params["txnid"].toString()
            val key = params["key"].toString()
            val txnId = params["txnid"].toString()
            val contextRef: Reference<Context> = WeakReference(app)
            val jsonObject = JSONObject()
            try {
                jsonObject.put("txnid", txnId)
                jsonObject.put("merchant_key", key)
                jsonObject.put("os_version", "" + Build.VERSION.SDK_INT)
                jsonObject.put("device_manufacturer", Build.MANUFACTURER)
                jsonObject.put("device_model", Build.MODEL)
                jsonObject.put("otp_assist_sdk_version", "1.6.5")
                jsonObject.put("package_name", contextRef.get()!!.packageName)
                (AnalyticsFactory(contextRef.get()!!.applicationContext)
                    .getAnalyticsClass(AnalyticsType.PAYU_DEVICE_ANALYTICS) as PayUDeviceAnalytics)
                    .log(jsonObject.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // For example, "key=K&txnid=T" becomes "key=K&txnid=T&txn_s2s_flow=4".
        var updatedRequest = request + "&txn_s2s_flow=4"

        if (okhttp3.internal.platform.d.c_2?.shouldShowSecureWebView == true) {
            flowType = "secure_webview_flow"
            updatedRequest += "&additional_param={\"seamless_sdk\":\"0\"}"
        }

        statusMessage.value = app.getString(R.string.payu_processing_your_payment)

        val networkData = PayUNetworkData()
        networkData.setType("initiate_payment_response")
        networkData.url = okhttp3.internal.platform.d.c_2?.paymentUrl.toString()

        // Parsed again so the appended parameters are included; a later duplicate key overwrites
        // an earlier one, so a request that already had txn_s2s_flow=1 is sent with 4.
        val finalParams = HashMap<String, String>()
        val finalTokenizer = StringTokenizer(updatedRequest, "&")
        while (finalTokenizer.hasMoreTokens()) {
            val keyValue = finalTokenizer.nextToken().split("=", limit = 2).toTypedArray()
            if (keyValue.isEmpty()) {
                continue
            }
            finalParams[keyValue[0]] = if (keyValue.size > 1) keyValue[1] else ""
        }

        var sdkPlatform: String? = ""
        if (finalParams.containsKey("sdk_platform")) {
            sdkPlatform = finalParams["sdk_platform"]
        }
        try {
            // An existing sdk_platform value must already be a JSON array, read as it appears in
            // the string without URL decoding, and gets one more entry appended. If it is not a
            // valid array, the merchant's value is sent unchanged.
            val platforms = if (!TextUtils.isEmpty(sdkPlatform)) JSONArray(sdkPlatform) else JSONArray()
            val platform = JSONObject()
            platform.put("platform", "android")
            platform.put("name", "otp_assist")
            platform.put("version", "1.6.5")
            platforms.put(platform)
            finalParams["sdk_platform"] = platforms.toString()
        } catch (e: JSONException) {
            // the request is sent without the added sdk_platform entry
        }

        networkData.request = OtpApiParser.encodeForm(finalParams)

        logNetworkRequest(networkData.url, networkData.request, networkData.requestType)

        networkHandler.executeApi(networkData, this)

        OtpApiRegistry.listener = this
    }
    //endregion

    fun showMessage(msg: String?) {
        snackbarMessage.value = msg
    }

    // region Implementation of TimeAnimator.TimeListener
    override fun onTimeUpdate(animation: TimeAnimator?, totalTime: Long, deltaTime: Long) {
        // Publishes the counter before advancing it, so each value appears one tick late. From
        // 9990, the next step is capped at 10000; the following tick publishes 10000 and sets
        // timeoutState, and it sets it again on every tick after that.
        elapsedSeconds.value = counterTimeout

        if (counterTimeout >= progressMax) {
            timeoutState.setValue(true)
        } else {
            counterTimeout = if (progressMax > counterTimeout + progressStep) {
                counterTimeout + progressStep
            } else {
                progressMax
            }
        }
    }
    // endregion
}

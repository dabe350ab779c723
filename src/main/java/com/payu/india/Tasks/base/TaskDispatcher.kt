/*
 * Runs one of eighteen deferred actions, chosen by an integer id, against a target object and an
 * argument given when it is built. The constructor stores the id, target and argument, and run
 * reads them back. Each branch casts both values to the types its task needs and then acts on them
 * or hands them on. The largest branch parses a downloaded rule file into a map from ATR strings
 * to rule names. The caller must pair every id with objects of the matching types, or the cast
 * throws ClassCastException. Any id outside 0 to 17 runs the default branch.
 */
package com.payu.india.Tasks.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.print.PrintJob
import android.print.PrintJobInfo
import com.payu.nfc.IntegrityManager
import com.payu.nfc.R
import com.payu.nfc.model.CardData
import com.payu.nfc.tasks.SmartcardDownloader
import com.payu.nfc.tasks.base.TaskStatus
import com.payu.nfc.utils.AtrRegistry
import com.payu.nfc.utils.DownloadStatus
import com.payu.nfc.view.NFCActivity
import com.payu.otpassist.network.PayUAsyncTaskResponse
import com.payu.otpassist.network.PayUNetworkData
import com.payu.otpassist.network.PayUNetworkHandler
import com.payu.otpassist.viewmodel.OtpAssistViewModel
import com.payu.socketverification.core.base.PayUAsyncTask
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.view.activities.CheckoutActivity
import com.payu.ui.view.fragments.CardDetailsFragment
import com.payu.ui.viewmodel.ApiCallback
import com.payu.ui.viewmodel.CheckoutScreenViewModel
import com.payu.upisdk.util.UpiSdkState
import com.reactnativestripesdk.h0
import com.stripe.hcaptcha.e
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry
import io.flutter.plugins.webviewflutter.JavaScriptChannel
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.nio.charset.StandardCharsets
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import net.nfet.flutter.printing.g
import org.apache.tika.embedder.ExternalEmbedder
import org.apache.tika.parser.external.ExternalParser
import org.apache.tika.pipes.async.AsyncProcessor
import org.apache.tika.pipes.pipesiterator.TotalCounter

/**
 * Runnable that carries out one of several posted tasks.
 *
 * [taskId] selects the task; [target] and [argument] are its inputs.
 */
class TaskDispatcher : Runnable {
    /**
     * Chooses the branch in run. The task constants are private, so callers pass raw numbers, and
     * any value that matches none of them runs the default branch.
     */
    @JvmField
    val taskId: Int
    /**
     * The types required for target and argument depend on taskId. A mismatch only shows up when
     * run casts them, so building the object never fails.
     */
    @JvmField
    val target: Any?
    @JvmField
    val argument: Any?

    constructor(task: Int, target: Any?, arg: Any?) {
        // All three values are stored without checks and are read again on every call to run.
        taskId = task
        this.target = target
        argument = arg
    }

    override fun run() {
        when (taskId) {
            // The target must be a BaseAsyncTask; the argument goes to postResult as it is.
            TASK_POST_RESULT -> (target as BaseAsyncTask).postResult(argument)
            TASK_ON_POST_EXECUTE -> {
                // The downloader is marked FINISHED before the outcome is known, so it ends in
                // that state whether or not the download worked.
                val downloader: SmartcardDownloader = target as SmartcardDownloader
                val file = argument as File?
                downloader.state = TaskStatus.FINISHED
                // Parsing runs only when a file arrived and the downloader has an
                // integrityManager. Otherwise the failure path runs.
                if (file != null && downloader.integrityManager != null) {
                    downloader.logger2.debug("File downloaded successfully..")
                    // SUCCESS is recorded before the file is read, so an IOException during
                    // parsing still leaves this status set.
                    IntegrityManager.ruleFileDownloadStatus = DownloadStatus.SUCCESS

                    // Now reading data from the file and convert to ATR map..
                    var atr: String? = null
                    // currentATR is the key that later rule lines are stored under; atr shows
                    // whether any ATR line has been seen yet.
                    var currentATR: String? = null
                    // Counts every line read, skipped ones included, so the number logged for an
                    // unexpected line is its 1-based position in the file.
                    var ctr = 0
                    var stream: FileInputStream? = null
                    var streamReader: InputStreamReader? = null
                    var reader: BufferedReader? = null
                    try {
                        stream = FileInputStream(file)
                        streamReader = InputStreamReader(stream, StandardCharsets.UTF_8)
                        reader = BufferedReader(streamReader)
                        // The checks run in order and the first match wins. For example, a
                        // tab-indented line containing "http" is skipped as a URL and is never
                        // stored as a rule.
                        while (true) {
                            val line = reader.readLine() ?: break
                            ctr++
                            if (line.startsWith("#")) {
                                //Comment Line. Ignore.
                                continue
                            }
                            // Trimming every character up to a space drops spaces, tabs and other
                            // control characters, so a line of only tabs counts as blank.
                            if (line.trim { it <= ' ' }.isEmpty()) {
                                //Blank line. Ignore
                                continue
                            }
                            // Any line containing "http" anywhere is skipped, not only lines that
                            // start with it.
                            if (line.contains("http")) {
                                //Valid URL Line. Ignore
                                continue
                            }
                            // A rule line is taken only after an ATR line has been seen. An
                            // indented line before that falls through to the later checks and is
                            // logged as unexpected.
                            if (line.startsWith("\t") && atr != null) {
                                //Valid Rule Line. Add to ATR Map
                                val ruleFile: String = line.replace("\t", "").trim { it <= ' ' }
                                // Each rule line is stored under the most recent ATR key, so
                                // several rule lines can follow one ATR.
                                AtrRegistry.atrRules.put(currentATR, ruleFile)
                                continue
                            }
                            // ATR lines are recognised only by a leading "3"; a lowercase hex line
                            // starting with another digit is logged as unexpected.
                            if (line.startsWith("3")) {
                                //Valid ATR Line. Add to Map
                                atr = line.uppercase(Locale.getDefault())
                                // Worked case: "3b 8f 80 01 90 00" becomes "3B 8F 80 01 90 00",
                                // then "3B8F80019000", and the trailing 9000 is stripped to give
                                // the key "3B8F8001".
                                atr = org.apache.commons.lang3.StringUtils.deleteWhitespace(atr)
                                currentATR = atr.replace(Regex("9000$"), "")
                                atr = currentATR
                                continue
                            }
                            //All type of cases exhausted. Must be an unexpected line...
                            AtrRegistry.logger.error("Encountered unexpected line in atr list: currentATR=" + currentATR + " Line(" + ctr + ") = " + line)
                        }
                    } catch (e: IOException) {
                        // Read errors are rethrown unchecked, after the finally block has closed
                        // the readers.
                        throw RuntimeException(e)
                    } finally {
                        // Closes in reverse order of opening. closeQuietly accepts null and
                        // ignores close errors, so a failure while opening leaves the remaining
                        // nulls harmless.
                        org.apache.commons.io.IOUtils.closeQuietly(reader)
                        org.apache.commons.io.IOUtils.closeQuietly(streamReader)
                        org.apache.commons.io.IOUtils.closeQuietly(stream)
                    }
                } else {
                    // Reached when the file is null or there is no integrityManager. FAILED is
                    // recorded only in the first case, when an integrityManager exists.
                    downloader.logger2.debug("File download failed...")
                    if (downloader.integrityManager != null) IntegrityManager.ruleFileDownloadStatus =
                        DownloadStatus.FAILED
                }
            }
            // The success status is always shown. The form fields are filled only when a card
            // callback is registered.
            TASK_CARD_READ -> {
                val nfcActivityRef: NFCActivity = target as NFCActivity
                val cardDetails = argument as CardData?
                nfcActivityRef.showReadStatus(
                    R.drawable.payu_nfc_success,
                    R.drawable.payu_nfc_reading_success_icon,
                    R.string.payu_read_success_text,
                    false
                )
                val cardCallback = UpiSdkState.nfcCardCallback
                if (cardCallback != null) {
                    val pFrag: CardDetailsFragment = cardCallback.b_2 as CardDetailsFragment
                    var shortYear: String? = ""
                    // The argument must be non-null whenever a callback is registered, because of
                    // this assertion.
                    val year: String? = cardDetails!!.expiryYear
                    val cardNumber: String = cardDetails.cardNumber
                    val month: String = cardDetails.expiryMonth
                    // The last two digits of the year, so "2027" gives "27". A year of any other
                    // length leaves it empty, and the expiry field is not filled.
                    if (year != null && year.length == 4) {
                        // Any other year length leaves shortYear empty, which skips the expiry
                        // field below.
                        shortYear = year.substring(2, 4)
                    }
                    // Each field is filled on its own, and only when both its value and its view
                    // are present.
                    if (cardNumber.length > 0 && pFrag.cardNumberView != null) {
                        pFrag.cardNumberView!!.setText(cardNumber)
                    }
                    // For month "05" and year "2027" this writes "05/27".
                    if (month.length > 0 && shortYear!!.isNotEmpty() && pFrag.expiryView != null) {
                        pFrag.expiryView!!.setText("$month/$shortYear")
                    }
                    // The impression is logged whenever a callback exists, even if neither field
                    // was filled.
                    AnalyticsUtils.logNFCImpression(
                        pFrag.activity as Context,
                        "NFC Card Details Filled"
                    )
                }
            }
            TASK_ON_POST_EXECUTE_NH -> PayUNetworkHandler.onPostExecute(
                target as PayUAsyncTaskResponse?,
                argument as PayUNetworkData?
            )
            // The template text is saved on the view model before the activity is restarted, and
            // is also sent in the intent as "response".
            TASK_OPEN_ACS_PAGE -> {
                val acsResp: String? = argument as String?
                val viewModel = target as OtpAssistViewModel
                viewModel.acsTemplateText = acsResp
                // The value read from fragmentManager is used as a Context, and its own class is
                // the intent target, so this reopens the same activity type.
                val hostActivity = viewModel.fragmentManager
                if (hostActivity != null) {
                    // With CLEAR_TOP and SINGLE_TOP, an instance already on the back stack has the
                    // activities above it cleared and gets the intent itself, instead of a new
                    // instance being created.
                    val intent = Intent(hostActivity, hostActivity.javaClass).apply {
                        this.addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        )
                        this.putExtra("response", acsResp)
                    }
                    viewModel.fragmentManager?.startActivity(intent)
                }
            }
            TASK_SOCKET_RESULT -> PayUAsyncTask.finish(
                target as PayUAsyncTask?,
                argument
            )
            // If the activity has no checkout view model, neither block runs and nothing is
            // fetched.
            TASK_ON_CREATE -> {
                val checkoutActivity = target as CheckoutActivity
                val extras = argument as Bundle?
                val cvmModel: CheckoutScreenViewModel? = checkoutActivity.checkoutViewModel
                cvmModel?.let {
                    it.launchExtras = extras
                    it.lastRefreshTime.value = System.currentTimeMillis()
                    SdkUiInitializer.apiLayer?.fetchConfig()
                    // The two fetches that take callbacks pass different integer codes to
                    // ApiCallback: 6 here for payment options, 5 below for offers.
                    SdkUiInitializer.apiLayer?.fetchPaymentOptions(cvmModel, ApiCallback(cvmModel, 6))
                }
                val cvmOfferModel: CheckoutScreenViewModel? = checkoutActivity.checkoutViewModel
                cvmOfferModel?.let {
                    // Offer details are fetched only when Utils.isSiTxn is false.
                    if (!Utils.isSiTxn) {
                        val merchantKey: String = it.merchantKey()
                        SdkUiInitializer.apiLayer?.fetchOfferDetails(
                            false,
                            merchantKey,
                            ApiCallback(
                                cvmOfferModel,
                                5
                            )
                        )
                    }
                }
            }
            TASK_ON_CANCELED -> {
                // The activity is read from the Ref at run time. If it is null, nothing happens
                // and the flag on the argument stays unchanged.
                val host = target as Ref.ObjectRef<*>
                val paymentSheet = argument as h0?
                val hostActivity = host.element as Activity?
                if (hostActivity != null) {
                    hostActivity.finish()
                    paymentSheet!!.D_2 = true
                }
            }
            // The error and success tasks use the same target type and differ only in which
            // callback method gets the argument.
            TASK_WEBVIEW_ERROR -> {
                val webView = target as com.stripe.hcaptcha.webview.d
                val error = argument as e?
                webView.b.onFailure(com.stripe.hcaptcha.f(error, null))
            }
            TASK_WEBVIEW_SUCCESS -> {
                val webView = target as com.stripe.hcaptcha.webview.d
                val token = argument as String?
                webView.b.onSuccess(token)
            }
            // Here the target is a name string. Both values go unchanged to the plugin's static
            // helper.
            TASK_FIREBASE_INIT -> {
                val options = argument as com.google.android.gms.tasks.i?
                val name: String? = target as String?
                FlutterFirebaseCorePlugin.m(options, name)
            }
            TASK_FIREBASE_INIT2 -> {
                val initCompleter = argument as com.google.android.gms.tasks.i?
                FlutterFirebasePluginRegistry.b(target as com.google.firebase.g?, initCompleter)
            }
            TASK_updateJavascriptChannelsFromList -> JavaScriptChannel.a(target as JavaScriptChannel?, argument as String?)
            // Resumes the continuation with Unit on the current thread when its dispatcher is the
            // one given, instead of posting it again.
            TASK_RESUME_CONTINUATION -> with(target as CancellableContinuation<Unit>) { (argument as kotlinx.coroutines.android.HandlerDispatcher).resumeUndispatched(Unit) }
            // Only the completed, canceled and failed states report a result and clear the flag.
            // Other states, such as queued or started, do nothing.
            TASK_PRINT_JOB_COUNT -> {
                val job = target as g
                val printJobComplete = argument as BooleanArray?
                val printer: net.nfet.flutter.printing.b = job.b
                val printJob: PrintJob? = job.c
                // A missing print job counts as failed.
                val state = if (printJob == null) PrintJobInfo.STATE_FAILED else printJob.info.state
                // Outcomes: completed gives true with no message, canceled gives false with no
                // message, failed gives false with "Unable to print".
                if (state == PrintJobInfo.STATE_COMPLETED) {
                    printer.a(job, true, null)
                    printJobComplete!![0] = false
                } else if (state == PrintJobInfo.STATE_CANCELED) {
                    printer.a(job, false, null)
                    printJobComplete!![0] = false
                } else if (state == PrintJobInfo.STATE_FAILED) {
                    printer.a(job, false, "Unable to print")
                    printJobComplete!![0] = false
                }
            }
            // The argument must be a non-null Exception, or the cast throws. Success is true only
            // when a job exists and is completed.
            TASK_SEND_OUTPUT_PDF -> {
                val job = target as g
                val ex = argument as Exception
                val printer: net.nfet.flutter.printing.b = job.b
                val printJob: PrintJob? = job.c
                printer.a(job, printJob?.isCompleted == true, ex.message)
            }
            TASK_SWAP_BYTES -> {
                val `inputStream` = target as InputStream?
                val outputStream = argument as OutputStream?
                ExternalEmbedder.a(`inputStream`, outputStream)
            }
            TASK_LOG_STDERR -> {
                val process = target as Process?
                val inputStream = argument as InputStream?
                ExternalParser.b(process, inputStream)
            }
            else -> {
                // Runs for every id not matched above, including negative ids and any id above 17.
                val counter = argument as TotalCounter?
                AsyncProcessor.a(target as AsyncProcessor?, counter)
            }
        }
    }

    /**
     * The ids cover 0 to 17, each used exactly once in run; the listing order here has no effect.
     */
    companion object {
        //******* Task List ******
        private const val TASK_LOG_STDERR = 17
        private const val TASK_PRINT_JOB_COUNT = 14
        private const val TASK_WEBVIEW_ERROR = 8
        private const val TASK_WEBVIEW_SUCCESS = 9
        private const val TASK_SEND_OUTPUT_PDF = 15
        private const val TASK_ON_CANCELED = 7
        private const val TASK_FIREBASE_INIT = 10
        private const val TASK_FIREBASE_INIT2 = 11
        private const val TASK_updateJavascriptChannelsFromList = 12
        private const val TASK_ON_CREATE = 6
        private const val TASK_CARD_READ = 2
        private const val TASK_OPEN_ACS_PAGE = 4
        private const val TASK_ON_POST_EXECUTE = 1
        private const val TASK_POST_RESULT = 0
        private const val TASK_RESUME_CONTINUATION = 13
        private const val TASK_ON_POST_EXECUTE_NH = 3
        private const val TASK_SOCKET_RESULT = 5
        private const val TASK_SWAP_BYTES = 16
        // ******* End of Task List ****
    }
}

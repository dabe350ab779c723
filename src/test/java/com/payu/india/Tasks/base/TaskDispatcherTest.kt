/*
 * TaskDispatcher(id, target, arg).run() is tested for each id it handles. Each id acts on the
 * target with the argument: finishing async tasks, parsing smartcard rule files, filling an NFC
 * card form, fetching through an injected API layer, finishing a host activity, passing captcha
 * results on, completing task sources, posting JavaScript messages, resuming a continuation,
 * reporting print outcomes, copying and draining streams, and starting an async count for other
 * ids. The recording callbacks write into the shared got list. reset clears the static NFC
 * callback and API layer so they do not leak into the next test.
 */
package com.payu.india.Tasks.base

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.print.*
import android.view.View
import com.payu.nfc.IntegrityManager
import com.payu.nfc.R
import com.payu.nfc.model.CardData
import com.payu.nfc.tasks.SmartcardDownloader
import com.payu.nfc.tasks.base.TaskStatus
import com.payu.nfc.utils.*
import com.payu.nfc.view.NFCActivity
import com.payu.socketverification.core.base.PayUAsyncTask
import com.payu.ui.BaseApiLayer
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.Utils
import com.payu.ui.view.activities.CheckoutActivity
import com.payu.ui.view.fragments.CardDetailsFragment
import com.payu.ui.viewmodel.*
import com.payu.upisdk.util.*
import com.reactnativestripesdk.h0
import com.stripe.hcaptcha.e as CaptchaError
import com.stripe.hcaptcha.f as CaptchaException
import com.stripe.hcaptcha.webview.d as CaptchaView
import com.google.android.gms.tasks.i as TaskSource
import io.flutter.plugins.webviewflutter.JavaScriptChannel
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.*
import kotlinx.coroutines.android.asCoroutineDispatcher
import net.nfet.flutter.printing.b as Printing
import net.nfet.flutter.printing.g as PrintTask
import org.apache.tika.pipes.async.AsyncProcessor
import org.apache.tika.pipes.pipesiterator.TotalCounter
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from

@RunWith(RobolectricTestRunner::class)
class TaskDispatcherTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val got = ArrayList<Any?>()
    /**
     * Records each print outcome as an (ok, error) pair.
     */
    private val printing = Printing { ok, err -> got.add(listOf(ok, err)) }

    private fun run(id: Int, t: Any?, a: Any?) = TaskDispatcher(id, t, a).run()

    @After
    fun reset() {
        UpiSdkState.nfcCardCallback = null
        SdkUiInitializer.apiLayer = null
    }

    /**
     * Returns its first parameter as the result and records which completion callback received it.
     */
    inner class Rec : PayUAsyncTask() {
        override fun doInBackground(vararg params: Any?) = params[0]
        override fun onPostExecute(result: Any?) { got += "post $result" }
        override fun onCancelled(result: Any?) { got += "cancel $result" }
    }

    @Test
    fun tasks0And5FinishAsyncTaskOnMainThread() {
        val t = Rec()
        // The executor runs doInBackground inline, but onPostExecute is posted to the main looper.
        // got stays empty until the looper is idled.
        t.execute({ it.run() }, "r")
        assertTrue(got.isEmpty())
        idleMainLooper()
        assertEquals(TaskStatus.FINISHED, t.status)
        // Id 5 delivers the result directly, and the cancelled flag chooses onCancelled over
        // onPostExecute.
        run(5, Rec(), "s")
        run(5, Rec().apply { cancelled.set(true) }, "c")
        assertEquals(listOf("post r", "post s", "cancel c"), got)
    }

    @Test
    fun task1ParsesListRules() {
        AtrRegistry.atrRules.clear()
        val f = File(ctx.filesDir, "l.txt")
        // Lines before the first ATR, comments, blank or space-only lines and the URL line add
        // nothing. Each tab-indented line adds its text with inner tabs and trailing space
        // removed, so "Card\tB " becomes "CardB". "3b 8f 80 01 90 00" is found under 3B8F8001, and
        // "3B AB" under 3BAB.
        f.writeText("# c\n\tEarly\n3b 8f 80 01 90 00\n\tCard A\n\t\n \n\thttp://x\n\tCard\tB \n3B AB\n\tC\nodd\n")
        val d = SmartcardDownloader(ctx, IntegrityManager(ctx))
        run(1, d, f)
        assertEquals(DownloadStatus.SUCCESS, IntegrityManager.ruleFileDownloadStatus)
        assertEquals(listOf("Card A", "CardB"), AtrRegistry.atrRules.get("3B8F8001").toList())
        assertEquals(listOf("C"), AtrRegistry.atrRules.get("3BAB").toList())
        assertEquals(3, AtrRegistry.atrRules.size())
        // A null file sets the status to FAILED, and the downloader still ends FINISHED.
        run(1, d, null)
        assertEquals(DownloadStatus.FAILED, IntegrityManager.ruleFileDownloadStatus)
        assertEquals(TaskStatus.FINISHED, d.state)
    }

    private fun nfc(): Pair<NFCActivity, CardDetailsFragment> {
        val act = Robolectric.buildActivity(NFCActivity::class.java).setup().get()
        // The form is given bare TextViews so the card fields can be read back after id 2 runs.
        val form = CardDetailsFragment(act).apply {
            cardNumberView = android.widget.TextView(act)
            expiryView = android.widget.TextView(act)
        }
        UpiSdkState.nfcCardCallback = NfcCardCallback(form)
        return act to form
    }

    @Test
    fun task2ShowsStatusAndFillsCardForm() {
        val (act, form) = nfc()
        // Id 2 shows the success text, icon and background, hides the progress bar, and fills the
        // form. The four-digit year becomes the last two digits, so 2027 gives 08/27.
        run(2, act, CardData("4111111111111111", "08", "2027"))
        assertEquals(act.getString(R.string.payu_read_success_text), act.statusText!!.text.toString())
        assertEquals(View.GONE, act.progressBar!!.visibility)
        assertEquals(R.drawable.payu_nfc_reading_success_icon, shadowOf(act.statusIcon!!.drawable).createdFromResId)
        assertEquals(R.drawable.payu_nfc_success, shadowOf(act.statusLayout!!.background).createdFromResId)
        assertEquals("4111111111111111", form.cardNumberView!!.text.toString())
        assertEquals("08/27", form.expiryView!!.text.toString())
        // A fill event is also queued in the analytics preferences.
        val events = ctx.getSharedPreferences("payu_analytics", 0).getString("analytics_events", "")
        assertTrue(events!!.contains("NFC Card Details Filled"))
    }

    @Test
    fun task2ShortYearAndMissingCallback() {
        val (act, form) = nfc()
        // A two-digit year leaves the expiry empty while the number is still filled.
        run(2, act, CardData("4111", "08", "27"))
        assertEquals("4111", form.cardNumberView!!.text.toString())
        assertEquals("", form.expiryView!!.text.toString())
        UpiSdkState.nfcCardCallback = null
        act.statusText!!.text = ""
        // With no static callback and null card data, the status text is still set.
        run(2, act, null)
        assertEquals(act.getString(R.string.payu_read_success_text), act.statusText!!.text.toString())
    }

    @Test
    fun task6FetchesThroughCallersApiLayer() {
        SdkUiInitializer.apiLayer = object : BaseApiLayer {
            override fun fetchConfig() { got += "config" }
            override fun fetchPaymentOptions(viewModel: CheckoutScreenViewModel?, callback: ApiCallback) = callback.onResult("po")
            override fun fetchOfferDetails(isRefresh: Boolean, merchantKey: String, callback: ApiCallback) {
                got += merchantKey
                callback.onResult("off")
            }
        }
        // Launching the activity with key K fetches config, payment options and offers through the
        // fake layer, and the offers call receives K.
        val act = Robolectric.buildActivity(CheckoutActivity::class.java, Intent().putExtra("key", "K")).setup().get()
        idleMainLooper()
        val vm = act.checkoutViewModel!!
        assertEquals("K", vm.launchExtras!!.getString("key"))
        assertNotNull(vm.lastRefreshTime.value)
        assertEquals("po", vm.paymentOptions)
        assertEquals("off", vm.offerDetails)
        Utils.isSiTxn = true
        // With isSiTxn true, id 6 fetches config once more. The flag is static, so finally
        // restores it.
        try { run(6, act, null) } finally { Utils.isSiTxn = false }
        assertEquals(listOf("config", "K", "config"), got)
    }

    @Test
    fun task7FinishesHostAndMarksSheet() {
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        val sheet = h0()
        // Id 7 finishes the activity held in the ref and sets D_2. An empty ref leaves D_2 false.
        run(7, Ref.ObjectRef<Activity>().apply { element = act }, sheet)
        assertTrue(act.isFinishing && sheet.D_2)
        run(7, Ref.ObjectRef<Activity>(), sheet.apply { D_2 = false })
        assertFalse(sheet.D_2)
    }

    @Test
    fun tasks8And9HandCaptchaResultToListener() {
        val view = CaptchaView(object : CaptchaView.Verifier {
            override fun onSuccess(token: String?) { got += token }
            override fun onFailure(exception: CaptchaException) { got += exception.a }
        })
        val err = CaptchaError()
        // Id 8 passes the error to onFailure, where exception.a is recorded, and id 9 passes the
        // token to onSuccess.
        run(8, view, err)
        run(9, view, "tok")
        assertEquals(listOf(err, "tok"), got)
    }

    @Test
    fun tasks10And11CompletePluginInit() {
        val app = TaskSource()
        // Id 10 completes the task source with the given value, and id 11 completes it with an
        // empty map.
        run(10, "app", app)
        val reg = TaskSource()
        run(11, com.google.firebase.g(), reg)
        assertEquals(listOf("app", emptyMap<Any, Any>()), listOf(app.a.result, reg.a.result))
    }

    @Test
    fun task12PostsJavaScriptMessage() {
        run(12, JavaScriptChannel { got += it }, "hi")
        assertEquals(listOf("hi"), got)
    }

    @Test
    fun task13ResumesUndispatched() {
        val main = Handler(Looper.getMainLooper()).asCoroutineDispatcher()
        var cont: CancellableContinuation<Unit>? = null
        CoroutineScope(main).launch { suspendCancellableCoroutine { cont = it }; got += "resumed" }
        idleMainLooper()
        // Id 13 resumes the continuation without dispatching, so "resumed" is recorded before the
        // main looper is idled again.
        run(13, cont, main)
        assertEquals(listOf("resumed"), got)
    }

    /**
     * PrintJob has no public constructor, so reflection builds one around an info with the given
     * state.
     */
    private fun job(state: Int): PrintJob = ReflectionHelpers.callConstructor(
        PrintJob::class.java, from(PrintJobInfo::class.java, PrintJobInfo().apply { setState(state) }),
        from(PrintManager::class.java, PrintManager(ctx, IPrintManager.Default(), 0, 0)))

    /**
     * The flag starts true, and the return value is its state after id 14 runs.
     */
    private fun print(job: PrintJob?) = booleanArrayOf(true).also { run(14, PrintTask(printing, job), it) }[0]

    @Test
    fun task14ReportsPrintOutcomeAndClearsFlag() {
        assertFalse(print(job(PrintJobInfo.STATE_COMPLETED)))
        assertFalse(print(job(PrintJobInfo.STATE_CANCELED)))
        assertFalse(print(null))
        assertTrue(print(job(PrintJobInfo.STATE_STARTED)))
        // Completed, cancelled and null jobs clear the flag and report (true, null), (false, null)
        // and (false, "Unable to print"). A started job keeps the flag and reports nothing.
        assertEquals(listOf(listOf(true, null), listOf(false, null), listOf(false, "Unable to print")), got)
    }

    @Test
    fun task15ReportsOutputWithMessage() {
        // Id 15 reports whether the job completed, together with the exception's message, which is
        // null for a bare Exception.
        run(15, PrintTask(printing, job(PrintJobInfo.STATE_COMPLETED)), Exception("boom"))
        run(15, PrintTask(printing, null), Exception())
        assertEquals(listOf(listOf(true, "boom"), listOf(false, null)), got)
    }

    @Test
    fun task16CopiesStream() {
        val out = ByteArrayOutputStream()
        run(16, "abc".byteInputStream(), out)
        assertEquals("abc", out.toString())
    }

    @Test
    fun task17DrainsProcessErrorStream() {
        // The child writes 300000 bytes to stderr, more than a typical pipe buffer holds. It can
        // only exit if id 17 keeps reading the stream.
        val p = ProcessBuilder("sh", "-c", "head -c 300000 /dev/zero >&2").start()
        run(17, p, p.errorStream)
        assertTrue(p.waitFor(10, TimeUnit.SECONDS))
    }

    @Test
    fun otherIdsStartAsyncCount() {
        val counter = TotalCounter { got += "count" }
        // Ids with no case of their own, here 18 and -1, both start the count.
        run(18, AsyncProcessor(), counter)
        run(-1, AsyncProcessor(), counter)
        assertEquals(listOf("count", "count"), got)
    }
}

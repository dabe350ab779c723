/*
 * For kind 4, FutureTask's completion hook, which runs after success, failure or cancel, forwards
 * the smart-card download result to the downloader's main handler. WorkerTask kind 3 sets the
 * running flag before it downloads and posts from its own finally block, so done() posts only when
 * that run never started.
 */
package androidx.loader.content

import com.payu.india.Tasks.base.TaskDispatcher
import com.payu.nfc.tasks.SmartcardDownloader
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.FutureTask

/**
 * Future around a worker. Kind 4: SmartcardDownloader's download; when the worker never ran
 * (cancelled before start) the result, null on cancel, is posted as TaskDispatcher task 1.
 */
class c(@JvmField val owner: Any, callable: Callable<Any?>, @JvmField val kind: Int) : FutureTask<Any?>(callable) {
    override fun done() {
        if (kind != 4) return
        val downloader = owner as SmartcardDownloader
        // get() cannot block here, because done() runs only after the future has completed; a
        // cancelled future yields null.
        val result = try {
            get()
        } catch (e: CancellationException) {
            null
        } catch (e: ExecutionException) {
            throw RuntimeException("An error occurred while downloading the smart-card list", e.cause)
        }
        if (!downloader.running.get()) downloader.mainHandler.post(TaskDispatcher(1, downloader, result))
    }
}

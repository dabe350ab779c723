/*
 * Runs the smart-card download as a Callable for kind 3, marks the downloader as running first,
 * and posts the result to its main handler however the download ends. The running flag is what c's
 * kind 4 done() hook checks so that it does not post a second time.
 */
package com.payu.assetprovider.task.base

import com.payu.india.Tasks.base.TaskDispatcher
import com.payu.nfc.tasks.SmartcardDownloader
import java.io.File
import java.util.concurrent.Callable

/** Worker of an AsyncTask-like chain. Kind 3: SmartcardDownloader's download, result posted as TaskDispatcher task 1. */
class WorkerTask(@JvmField val owner: Any, @JvmField val kind: Int) : Callable<Any?> {
    /** Set by the starter; a String[], which downloadSmartcardList requires. */
    @JvmField var params: Array<String?> = emptyArray()

    override fun call(): Any? {
        // Any other kind fails with IllegalStateException before the owner is touched.
        check(kind == 3) { "Unknown worker kind $kind" }
        val downloader = owner as SmartcardDownloader
        downloader.running.set(true)
        // Stays null if downloadSmartcardList throws, so the post in finally delivers null while
        // the exception still leaves call().
        var result: File? = null
        try {
            result = downloader.downloadSmartcardList(*params)
            return result
        } finally {
            downloader.mainHandler.post(TaskDispatcher(1, downloader, result))
        }
    }
}

/*
 * Starts a one-shot smart-card rule download and publishes its progress in a process-wide status
 * field. downloadRuleFile marks the downloader RUNNING and the status IN_PROGRESS before it queues
 * the loader, so the status already shows progress before any work starts.
 */
package com.payu.nfc

import android.content.Context
import com.payu.nfc.tasks.SmartcardDownloader
import com.payu.nfc.tasks.base.TaskStatus
import com.payu.nfc.utils.DownloadStatus

/** NFC module manager: starts the smart-card list download and holds its status. */
class IntegrityManager(private val context: Context) {

    /**
     * Downloads the list from [url] off the main thread; TaskDispatcher task 1 then sets
     * [ruleFileDownloadStatus] and fills AtrRegistry. Cancel with `cancelled.set(true)` and `loader.cancel(false)`.
     */
    fun downloadRuleFile(url: String?): SmartcardDownloader {
        val downloader = SmartcardDownloader(context, this)
        downloader.state = TaskStatus.RUNNING
        ruleFileDownloadStatus = DownloadStatus.IN_PROGRESS
        // Passes the URL, even a null one, as the worker's single String parameter.
        downloader.fetchTask.params = arrayOf(url)
        downloader.executor.execute(downloader.loader)
        downloader.executor.shutdown() // one run per downloader; the thread ends after it
        return downloader
    }

    companion object {
        /**
         * Volatile and static, so other threads see a status written on the worker or main thread,
         * and every manager instance shares it.
         */
        @Volatile @JvmField var ruleFileDownloadStatus: DownloadStatus? = DownloadStatus.NOT_STARTED
    }
}

/*
 * Downloads a text list from a URL into smartcard_list.txt under the app's files directory and
 * returns that File, or null when nothing usable was saved. An existing file is returned with no
 * network access, so later calls reuse it until the file is removed. The body is copied in
 * 4096-byte chunks, and the shared cancelled flag is checked after each read so another thread can
 * stop the copy. Cancellation and exceptions both remove the partly written file.
 */
package com.payu.nfc.tasks

import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.loader.content.c

import com.payu.nfc.IntegrityManager
import com.payu.assetprovider.task.base.WorkerTask
import com.payu.nfc.tasks.base.TaskStatus
import com.payu.nfc.utils.FileUtils
import com.payu.nfc.utils.NfcUtils

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class SmartcardDownloader(
    @JvmField val context: Context,
    @JvmField val integrityManager: IntegrityManager
) {

    @JvmField val logger2: Logger = LoggerFactory.getLogger(SmartcardDownloader::class.java)
    @JvmField val logger: Logger = LoggerFactory.getLogger(NfcUtils::class.java)

    @JvmField val fetchTask = WorkerTask(this, 3)
    @JvmField val loader = c(this, fetchTask, 4)

    /**
     * Checked once per loop pass in downloadSmartcardList. Setting it true from another thread
     * ends the copy after the current read and deletes what was written.
     */
    @JvmField val cancelled = AtomicBoolean()
    @JvmField val running = AtomicBoolean()

    @JvmField val executor = Executors.newSingleThreadExecutor()
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Assigned before connecting so the catch block can find and delete a partly written file.
     */
    @JvmField var downloadedFile: File? = null
    @Volatile @JvmField var state: TaskStatus = TaskStatus.PENDING

    fun downloadSmartcardList(vararg params: Any?): File? {
        val urls = params as Array<String?>
        // A list that was already downloaded is returned as is
        val cachedFile = File(context.filesDir, "smartcard_list.txt")
        // Only existence is tested, so a file of any size counts as the cached list.
        if (cachedFile.exists()) {
            return cachedFile
        }
        // This runs before the try, so an empty argument array throws out of this method. A null
        // first element returns null with no request made.
        val url = urls[0] ?: return null
        var input: BufferedInputStream? = null
        var output: FileOutputStream? = null
        try {
            downloadedFile = File(context.filesDir, "smartcard_list.txt")
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connect()
            // Any status other than 200 returns null, including other 2xx and redirect codes. No
            // output file has been opened yet, so nothing needs deleting.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                logger2.debug(
                    "Server returned HTTP " + connection.responseCode + ": " + connection.responseMessage
                )
                return null
            }
            input = BufferedInputStream(connection.inputStream)
            output = FileOutputStream(downloadedFile)
            val buffer = ByteArray(4096)
            while (true) {
                val read = input.read(buffer)
                if (read == -1) {
                    // At end of stream both streams are closed before the finished file is
                    // returned.
                    output.close()
                    input.close()
                    return downloadedFile
                }
                // On cancellation the partially written file is discarded
                if (cancelled.get()) {
                    input.close()
                    output.close()
                    val file = downloadedFile
                    if (file == null || !file.exists()) {
                        return null
                    }
                    if (file.delete()) {
                        FileUtils.logger.debug("File deleted successfully.")
                        return null
                    }
                    FileUtils.logger.debug("Failed to delete the file.")
                    return null
                }
                output.write(buffer, 0, read)
            }
        } catch (e: Exception) {
            logger2.debug("Error: " + e.message)
            // Each close is wrapped so that a failing close cannot stop the file deletion below.
            runCatching { output?.close() }
            runCatching { input?.close() }
            val file = downloadedFile
            if (file != null && file.exists()) {
                if (file.delete()) {
                    FileUtils.logger.debug("File deleted successfully.")
                } else {
                    FileUtils.logger.debug("Failed to delete the file.")
                }
            }
        }
        return null
    }
}

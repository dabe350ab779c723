/*
 * Runs doInBackground on the caller's executor, then posts the result to the main looper through
 * TaskDispatcher task 0, where postResult picks the callback. status moves to RUNNING in execute
 * and to FINISHED after the callback. This class reads cancelled only at delivery, so cancelling
 * does not stop doInBackground.
 */
package com.payu.india.Tasks.base

import android.os.Handler
import android.os.Looper
import com.payu.nfc.tasks.base.TaskStatus
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/** AsyncTask replacement: doInBackground on an executor, the result finished on the main thread (TaskDispatcher task 0). */
abstract class BaseAsyncTask {
    @JvmField val cancelled = AtomicBoolean()
    @Volatile @JvmField var status = TaskStatus.PENDING

    protected abstract fun doInBackground(vararg params: Any?): Any?
    protected open fun onPostExecute(result: Any?) {}
    protected open fun onCancelled(result: Any?) {}

    fun execute(executor: Executor, vararg params: Any?) {
        status = TaskStatus.RUNNING
        // If doInBackground throws, nothing is posted, so neither callback runs and status stays
        // RUNNING.
        executor.execute { Handler(Looper.getMainLooper()).post(TaskDispatcher(0, this, doInBackground(*params))) }
    }

    /** Finishes the task on the main thread: onCancelled if cancelled, else onPostExecute. */
    fun postResult(result: Any?) {
        if (cancelled.get()) onCancelled(result) else onPostExecute(result)
        status = TaskStatus.FINISHED
    }
}

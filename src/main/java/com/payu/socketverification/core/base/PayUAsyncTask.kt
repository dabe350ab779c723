/*
 * Base of socket-verification tasks. finish passes a result to the task's postResult, and the !!
 * makes a null task throw NullPointerException.
 */
package com.payu.socketverification.core.base

import com.payu.india.Tasks.base.BaseAsyncTask

/** Socket-verification background task; its result is finished through TaskDispatcher task 5. */
abstract class PayUAsyncTask : BaseAsyncTask() {
    companion object {
        /** Finishes [task] with [result] (onCancelled or onPostExecute). */
        @JvmStatic fun finish(task: PayUAsyncTask?, result: Any?) = task!!.postResult(result)
    }
}

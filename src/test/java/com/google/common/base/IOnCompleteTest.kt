/*
 * Checks that listener i(c, 0) passes a task's outcome to a suspended coroutine. A result resumes
 * it, cancellation cancels it and an exception fails it with that same exception.
 */
package com.google.common.base

import com.google.android.gms.tasks.i as Source
import kotlin.concurrent.thread
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class IOnCompleteTest {
    private fun await(act: (Source) -> Unit) = runCatching {
        runBlocking {
            suspendCancellableCoroutine<Any?> { c ->
                val s = Source()
                s.a.addOnCompleteListener(i(c, 0))
                // Completion happens on another thread, so the listener has to resume across
                // threads; the timeout catches a resume that never comes.
                thread { act(s) }
            }
        }
    }

    @Test(timeout = 5000)
    fun resumesCancelsOrFails() {
        assertEquals("r", await { it.b("r") }.getOrThrow())
        assertTrue(await { it.d() }.exceptionOrNull() is CancellationException)
        assertEquals("boom", await { it.c(IllegalStateException("boom")) }.exceptionOrNull()?.message)
    }
}

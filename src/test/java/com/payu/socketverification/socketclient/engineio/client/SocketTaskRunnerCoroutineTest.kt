/*
 * Tests SocketTaskRunner in two roles: resuming a suspended continuation on a dispatcher, and
 * draining a queue built by g around a dispatcher. Both run on the test thread and check what ran
 * inline before run() returned.
 */
package com.payu.socketverification.socketclient.engineio.client

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.*
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.internal.g
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SocketTaskRunnerCoroutineTest {
    @Test fun resumesUndispatchedOnHandlerDispatcher() {
        val d = Handler(Looper.getMainLooper()).asCoroutineDispatcher()
        val log = mutableListOf<String>()
        var c: CancellableContinuation<Unit>? = null
        // Launching and idling lets the coroutine suspend and hand over its continuation.
        CoroutineScope(d).launch { suspendCancellableCoroutine<Unit> { c = it }; log += "resumed" }
        shadowOf(Looper.getMainLooper()).idle()
        // Role 16 resumes the continuation directly, so "resumed" is logged before "after" without
        // idling the looper again.
        SocketTaskRunner(16, c, d).run()
        log += "after"
        assertEquals(listOf("resumed", "after"), log)
    }

    private fun inlineRuns(d: CoroutineDispatcher): Int {
        val q = g(d)
        val me = Thread.currentThread()
        val inline = AtomicInteger()
        val done = CountDownLatch(20)
        // The 19 queued tasks count those run on this thread; the latch also waits for the first
        // task, whose exception doesn't escape run().
        repeat(19) { q.queue.add(Runnable { if (Thread.currentThread() == me) inline.incrementAndGet(); done.countDown() }) }
        SocketTaskRunner(99, q, Runnable { done.countDown(); throw IllegalStateException("task") }).run()
        val n = inline.get()
        assertTrue(done.await(5, TimeUnit.SECONDS))
        return n
    }

    @Test fun defaultRunsQueueAndHandsBackAfterSixteen() {
        // Unconfined runs all 19 inline; on a single-thread executor the first task and 15 queued
        // ones, 16 in all, run inline and the other 4 go to the executor.
        assertEquals(19, inlineRuns(Dispatchers.Unconfined))
        Executors.newSingleThreadExecutor().asCoroutineDispatcher().use { assertEquals(15, inlineRuns(it)) }
    }
}

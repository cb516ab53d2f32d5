/*
 * Provides one shared background thread for coroutines and helpers for reaching the Android main
 * thread. Work launched through scope runs one task at a time on the single pool thread. runOnMain
 * runs a block inline when called on the main looper's thread, and otherwise posts it to a lazily
 * created main-thread Handler.
 */
package com.velvatra.hermes.comm.threads

import android.os.Handler
import android.os.Looper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

object CoroutinePool {
    internal val threadPool: ExecutorService = Executors.newFixedThreadPool(
        1,
        object : ThreadFactory {

            private val threadCounter = AtomicInteger()

            override fun newThread(r: Runnable?): Thread {
                return Thread(r, "hermes-" + threadCounter.getAndIncrement())
            }
        }
    )

    /**
     * Each read builds a fresh scope with its own Job over the same executor, so cancelling one
     * scope does not stop work started from another.
     */
    val scope: CoroutineScope
        get() = CoroutineScope(threadPool.asCoroutineDispatcher())


    val isMainThread: Boolean
        get() = Looper.getMainLooper().thread == Thread.currentThread()

    private val uiHandler: Handler by kotlin.lazy { Handler(Looper.getMainLooper()) }

    fun post2(function: () -> Unit) {
        uiHandler.post(function)
    }

    fun runOnMain(function: () -> Unit) {
        if (isMainThread) function() else post2(function)
    }
}

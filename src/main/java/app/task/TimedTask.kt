/*
 * Runs a task that a subclass starts in onStart and ends through succeed or fail, blocking the
 * running thread until one of them is called or the timeout passes. The lock and the finished flag
 * let only the first outcome reach onResponse or onFailure, and later calls report an event.
 */
package app.task

import app.hermes.log.HermesLogger
import java.util.concurrent.BrokenBarrierException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Describe: 限时任务。任务触发后，超时仍未结束即按失败处理。
 *
 */
abstract class TimedTask<T>(
    private val timeoutMillis: Long = 15_000,
    private val taskTag: String? = null
) :
    Runnable {
    private val simpleName = javaClass.simpleName
    private val latch = CountDownLatch(1)
    /**
     * Ids come from one counter shared by every subclass, starting at 0.
     */
    private val taskId = taskIdCounter.getAndIncrement()
    private val lock = Any()

    @Volatile
    private var finished = false


    override fun run() {
        HermesLogger.info(simpleName, "$taskTag , taskId:$taskId ,run")
        finished = false
        onStart()
        try {
            if (timeoutMillis > 0) {
                // Waits at most timeoutMillis, and a value of 0 or less waits with no limit. With
                // timeoutMillis 500 and no callback within 500 ms, await returns and the check
                // below fails the task.
                latch.await(timeoutMillis, TimeUnit.MILLISECONDS)
            } else {
                latch.await()
            }
        } catch (e: InterruptedException) {
            HermesLogger.error(simpleName, "$taskTag , taskId:$taskId , InterruptedException")
            e.printStackTrace()
        } catch (e: BrokenBarrierException) {
            e.printStackTrace()
            HermesLogger.error(simpleName, "$taskTag , taskId:$taskId , BrokenBarrierException")
        }

        // The flag is still false only when no callback has run, whether after a timeout or an
        // interrupt, so the task ends through fail and onFailure.
        if (!finished) {
            fail(Throwable("task timeout"))
        }

    }

    abstract fun onStart()

    abstract fun onResponse(res: T)
    abstract fun onFailure(throwable: Throwable?)
    fun succeed(res: T) {
        synchronized(lock) {
            if (finished) {
                HermesLogger.reportEvent(
                    simpleName,
                    simpleName,
                    "callback status",
                    "You should call doResponse or doFinish only once!"
                )
                return
            }
            finished = true
        }
        HermesLogger.info(simpleName, "$taskTag , taskId:$taskId , doResponse$res")
        latch.countDown()
        onResponse(res)
    }

    fun fail(e: Throwable?) {
        synchronized(lock) {
            if (finished) {
                HermesLogger.reportEvent(
                    simpleName,
                    simpleName,
                    "callback status",
                    "You should call doResponse or doFinish only once!"
                )
                return
            }
            finished = true
        }

        HermesLogger.info(simpleName, "$taskTag , taskId:$taskId , doFailure$e")
        latch.countDown()
        onFailure(e)
    }

    fun getTaskTag(): String? {
        return taskTag
    }

    companion object {
        private val taskIdCounter = AtomicInteger()
    }
}

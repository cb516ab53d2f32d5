/*
 * Provides shared infrastructure for H5 preload downloads: one process-wide instance, a
 * main-thread executor, a lazily built OkHttpClient, a lazily built worker pool and the cache
 * directory for preload files. init subscribes to Mercury data pushes, decodes matching JSON
 * messages into PreloadPushData, forwards their items to H5PreloadConfigManager to merge or
 * remove, and then calls its registerFetchOnResume. openFileStream reads a file back by absolute
 * path. Every public method first calls PatchDispatcher, and when the result reports isSupported
 * it returns that result instead of running its own body.
 */
package com.velvatra.android.h5container.preload.download

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.logan.LoganManager
import com.bx.soraka.trace.core.AppMethodBeat
import app.meta.JsonUtils as JsonUtil
import com.velvatra.android.h5container.preload.data.PreloadPushData
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.environment.EnvironmentService
import com.velvatra.mercury.library.core.Mercury
import java.io.File
import java.io.InputStream
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import okhttp3.OkHttpClient
import org.json.JSONObject

class H5PreloadFileManager {

    /**
     * Returns a new stream over the file at an absolute path, or null when nothing exists there or
     * the path is a directory; the caller owns the stream and has to close it.
     */
    fun openFileStream(path: String): InputStream? {

        // When the dispatch reports isSupported, its result is returned as is and the file system
        // is never touched.
        val result = PatchDispatcher.dispatch(arrayOf(path), this, false, 4339, 3)
        if (result.isSupported) {
            return result.result as InputStream?
        }

        AppMethodBeat.i(43203)
        val file = File(path)
        // Both checks are needed: exists alone would accept a directory, and inputStream on a
        // directory would throw rather than return null.
        return if (!file.exists() || !file.isFile) {
            // 不存在该文件
            AppMethodBeat.o(43203)
            null
        } else {
            val stream = file.inputStream()
            AppMethodBeat.o(43203)
            stream
        }
    }

    fun init(context: Context) {

        if (PatchDispatcher.dispatch(arrayOf(context), this, false, 4339, 2).isSupported) {
            return
        }

        AppMethodBeat.i(43202)
        // Null bytes are skipped, and any other bytes are decoded with the platform default
        // charset.
        Mercury.addDataListener { bytes ->
            AppMethodBeat.i(43186)
            if (PatchDispatcher.dispatch(arrayOf(bytes), null, false, 4338, 0).isSupported) {
                AppMethodBeat.o(43186)
                return@addDataListener
            }
            AppMethodBeat.i(43190)
            if (bytes != null) {
                try {
                    val json = JSONObject(String(bytes))
                    val type = json.getString("type")
                    // Only messages of this one type are handled, and any other type falls through
                    // silently. Its data field holds a second JSON string, which is parsed into
                    // PreloadPushData.
                    if (type == "1111119") {
                        val strData = json.getString("data")
                        if (strData != null) {
                            val pushData = JsonUtil.fromJson(strData, PreloadPushData::class.java)
                            // Type "1" merges the pushed items into the config, "2" removes them,
                            // and any other value is ignored.
                            when (pushData.type) {
                                "1" -> {
                                    H5PreloadConfigManager.getInstance().mergeItems(pushData.data)
                                }
                                "2" -> {
                                    H5PreloadConfigManager.getInstance().removeItems(pushData.data)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Missing fields and malformed JSON end up in this handler, so one bad message
                    // is logged and dropped without escaping the listener.
                    LoganManager.logClient(e.toString(), 3)
                    e.printStackTrace()
                }
            }
            // Both o calls run on every path that reaches the end, whether or not parsing failed.
            AppMethodBeat.o(43190)
            AppMethodBeat.o(43186)
        }
        H5PreloadConfigManager.getInstance().registerFetchOnResume()
        AppMethodBeat.o(43202)
    }

    /**
     * Holds the single instance. The companion reads Holder.instance while it initializes itself,
     * so Holder is set up as soon as the companion is, not on the first getInstance call.
     */
    private object Holder {
        init {
            AppMethodBeat.i(43178)
        }

        @SuppressLint("StaticFieldLeak")
        val instance = H5PreloadFileManager()

        init {
            AppMethodBeat.o(43178)
        }
    }

    companion object {

        /**
         * Companion initializers and init blocks run in declaration order, so this block and the
         * last one bracket the setup of every field below, including the nested Holder setup.
         */
        init {
            AppMethodBeat.i(43206)
        }

        /**
         * Always posts to the main looper's queue, so the runnable runs later even when execute is
         * called on the main thread.
         */
        private val mainThreadExecutor = object : Executor {
            private val handler = Handler(Looper.getMainLooper())

            override fun execute(runnable: Runnable) {
                if (PatchDispatcher.dispatch(arrayOf(runnable), this, false, 4332, 0).isSupported) {
                    return
                }

                handler.post(runnable)
            }
        }

        /**
         * Kotlin's default lazy is synchronized, so the client is built once, on the first
         * getOkHttpClient call, and then shared. Only the connect timeout is set, to 15 * 1000 ms,
         * which is 15 seconds.
         */
        private val okHttpClient = lazy {
            AppMethodBeat.i(43137)
            val result = PatchDispatcher.dispatch(arrayOf<Any>(), null, false, 4333, 0)
            val value = if (result.isSupported) {
                result.result as OkHttpClient
            } else {
                AppMethodBeat.i(43139)
                val value1 = OkHttpClient.Builder()
                        .connectTimeout(15 * 1000.toLong(), TimeUnit.MILLISECONDS)
                        .build()
                AppMethodBeat.o(43139)
                value1
            }
            AppMethodBeat.o(43137)
            value
        }

        private val preloadRootPath = lazy {
            AppMethodBeat.i(43162)
            val result = PatchDispatcher.dispatch(arrayOf<Any>(), null, false, 4335, 0)
            val value = if (result.isSupported) {
                result.result as String
            } else {
                AppMethodBeat.i(43163)
                // Produces a path such as <cacheDir>/h5preload/ with a trailing separator, so
                // callers can append a file name directly.
                val value1 = "${EnvironmentService.getInstance().context.cacheDir.absolutePath}${File.separator}h5preload${File.separator}"
                AppMethodBeat.o(43163)
                value1
            }
            AppMethodBeat.o(43162)
            value
        }

        @SuppressLint("StaticFieldLeak")
        private val instance = Holder.instance

        private val preloadService = lazy {
            AppMethodBeat.i(43150)
            val result = PatchDispatcher.dispatch(arrayOf<Any>(), null, false, 4334, 0)
            val value = if (result.isSupported) {
                result.result as ThreadPoolExecutor
            } else {
                AppMethodBeat.i(43152)
                val cpuCount = Runtime.getRuntime().availableProcessors()
                // The core size is cpuCount - 1 clamped to 2..4. For example, 8 cores give max(2,
                // min(7, 4)) = 4, and 1 core gives max(2, 0) = 2. The maximum is cpuCount * 2 + 1,
                // which is 17 for 8 cores, and the queue has no capacity limit.
                val value1 = ThreadPoolExecutor(max(2, min(cpuCount - 1, 4)),
                        cpuCount * 2 + 1, 0L, TimeUnit.MILLISECONDS,
                        LinkedBlockingQueue())
                AppMethodBeat.o(43152)
                value1
            }
            AppMethodBeat.o(43150)
            value
        }

        init {
            AppMethodBeat.o(43206)
        }

        /**
         * Returns the one shared instance built by Holder unless the patch dispatch supplies
         * another.
         */
        fun getInstance(): H5PreloadFileManager {

            val result = PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 4336, 3)
            if (result.isSupported) {
                return result.result as H5PreloadFileManager
            }

            AppMethodBeat.i(43171)
            val h5PreloadFileManager = instance
            AppMethodBeat.o(43171)
            return h5PreloadFileManager
        }

        fun getMainThreadExecutor(): Executor {

            val result = PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 4336, 0)
            if (result.isSupported) {
                return result.result as Executor
            }

            AppMethodBeat.i(43167)
            val executor = mainThreadExecutor
            AppMethodBeat.o(43167)
            return executor
        }

        fun getOkHttpClient(): OkHttpClient {

            val result = PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 4336, 2)
            if (result.isSupported) {
                return result.result as OkHttpClient
            }

            AppMethodBeat.i(43170)
            val okHttpClient = okHttpClient.value
            AppMethodBeat.o(43170)
            return okHttpClient
        }

        /**
         * Returns the shared pool, which is created on the first call; nothing in this class shuts
         * it down.
         */
        fun getPreloadService(): ExecutorService {

            val result = PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 4336, 1)
            if (result.isSupported) {
                return result.result as ExecutorService
            }

            AppMethodBeat.i(43169)
            val executorService = preloadService.value
            AppMethodBeat.o(43169)
            return executorService
        }

        fun getPreloadRootPath(): String {

            val result = PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 4336, 4)
            if (result.isSupported) {
                return result.result as String
            }

            AppMethodBeat.i(43172)
            val h5preloadPath = preloadRootPath.value
            AppMethodBeat.o(43172)
            return h5preloadPath
        }
    }
}

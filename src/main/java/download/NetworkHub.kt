/*
 * Process-wide holder for the download machinery: one OkHttpClient, a Handler on the main looper
 * and a thread pool that is built on first use. DownloadTask receives the client and the handler
 * from here and posts its callbacks through that handler. The single instance lives in HubHolder's
 * companion and is reached through getInstance().
 */
package download

import android.os.Handler
import android.os.Looper
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class NetworkHub private constructor() {
	companion object {
		init {
			AppMethodBeat.i(116419)
			AppMethodBeat.o(116419)
		}

		/**
		 * Returns the dispatcher's result when it handles the call; otherwise returns the one
		 * instance held by HubHolder.
		 */
		fun getInstance():NetworkHub {
			val result = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6760, 0)
			if (result.isSupported) {
				return result.result as NetworkHub
			}
			AppMethodBeat.i(116395)
			val hub = HubHolder.HOLDER.getHub()
			AppMethodBeat.o(116395)
			return hub
		}
	}

	init {
		AppMethodBeat.i(116418)
	}
	private var threadPool:ExecutorService? = null
	/**
	 * Bound to the main looper, so runnables posted to it run on the UI thread.
	 */
	private val mainHandler = Handler(Looper.getMainLooper())
	private val httpClient = OkHttpClient.Builder().build()
	private var singleExecutor = Executors.newSingleThreadExecutor()
	init {
		AppMethodBeat.o(116418)
	}

	private class HubHolder {
		companion object {
			init {
				AppMethodBeat.i(116404)
			}
			val HOLDER = HubHolder()
			/**
			 * The companion's initializer builds the hub once, the first time the companion is
			 * accessed.
			 */
			val hub = NetworkHub()
			init {
				AppMethodBeat.o(116404)
			}
		}

		fun getHub():NetworkHub {
			return hub
		}
	}


	/**
	 * 异步任务
	 */
	fun execute(task:Runnable?) {
		if (PatchDispatcher.dispatch(arrayOf<Any?>(task), this, false, 6762, 2).isSupported) {
			return
		}
		AppMethodBeat.i(116415)
		// Creates the pool if needed; ThreadPoolExecutor.execute throws NullPointerException for a
		// null task.
		getThreadPool()!!.execute(task)
		AppMethodBeat.o(116415)
	}

	/**
	 * 按需创建的线程池
	 */
	fun getThreadPool():ExecutorService? {
		val result = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6762, 1)
		if (result.isSupported) {
			return result.result as ExecutorService?
		}
		AppMethodBeat.i(116414)
		// The pool is created under the hub's monitor on first use. Core size is
		// availableProcessors - 1 clamped to 2..4, and the maximum is 2n+1: 8 cores give 4 and 17,
		// 2 cores give 2 and 5. Because the LinkedBlockingQueue is unbounded, extra tasks wait in
		// the queue once all core threads are busy.
		if (threadPool == null) {
			synchronized (this) {
				if (threadPool == null) {
					val nThreadCount = Runtime.getRuntime().availableProcessors()
					threadPool = ThreadPoolExecutor(Math.max(2, Math.min(nThreadCount - 1, 4)), 1 + nThreadCount * 2, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
				}
			}
		}
		val pool = threadPool
		AppMethodBeat.o(116414)
		return pool
	}

	fun getHttpClient():OkHttpClient {
		val result = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6762, 4)
		if (result.isSupported) {
			return result.result as OkHttpClient
		}
		AppMethodBeat.i(116417)
		val client = httpClient
		AppMethodBeat.o(116417)
		return client
	}

	fun getMainHandler():Handler {
		return mainHandler
	}
}

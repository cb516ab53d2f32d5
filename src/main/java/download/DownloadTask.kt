/*
 * Downloads one URL into a DiskLruCache folder on a background thread and reports the outcome on
 * the main thread. run() first reuses a cached entry when no md5 is given or the cached file's MD5
 * matches it. Otherwise it takes a per-URL write lock from the shared locks map, streams the HTTP
 * body into the cache entry, releases the lock and checks the MD5. Outcomes go through
 * notifySuccess/notifyError, which post the overridable onSuccess/onError to NetworkHub's main
 * handler. run() has to release the lock it took before it returns, which is why the catch and
 * finally blocks track whether the output stream was opened.
 */
package download

import android.text.TextUtils
import android.util.Log
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.ceres.down.DiskLruCacheHelper
import app.diagnostics.DemeterFacade
import com.jakewharton.disklrucache.DiskLruCache
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.IOException
import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock
import okhttp3.Request

open class DownloadTask : Runnable {
	
	private var url:String? = null
	private var folderName:String? = null
	private var cacheSize:Long? = null
	/**
	 * Expected MD5 of the file; when it is null or empty, verification is skipped both for a
	 * cached copy and after a download.
	 */
	private var md5:String? = null
	
	companion object {
		init {
			AppMethodBeat.i(116477)
		}
		val TAG:String = NetworkHub::class.java.simpleName
		/**
		 * Shared by all tasks: maps a URL to its lock, is only touched inside synchronized(lock),
		 * and keeps an entry while its refCount is above zero.
		 */
		val locks:HashMap<String,RefCountedLock> = HashMap<String,RefCountedLock>()
		/**
		 * Monitor that guards the locks map and each RefCountedLock's refCount.
		 */
		val lock:Any = Any()
		init {
			AppMethodBeat.o(116477)
		}
	}

	/**
	 * Pairs a read-write lock with the number of tasks holding or waiting on it; retain and
	 * release are called only inside synchronized(lock), so refCount needs no locking of its own.
	 */
	class RefCountedLock() {
		init {
			AppMethodBeat.i(116433)
		}
		val rwLock:ReadWriteLock? = ReentrantReadWriteLock()
		var refCount:Int = 0
		init {
			AppMethodBeat.o(116433)
		}

		fun retain() {
			refCount++
		}

		fun lockWrite() {
			// As in the other guarded methods, the body is skipped when PatchDispatcher.dispatch
			// reports the call as supported; the AppMethodBeat.i/o calls with matching numbers
			// bracket the body.
			if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6764, 0).isSupported) {
				return
			}
			AppMethodBeat.i(116430)
			// Blocks until no other task holds the write lock for this URL.
			rwLock?.writeLock()?.lock()
			AppMethodBeat.o(116430)
		}

		fun release() {
			refCount--
		}

		fun isInUse():Boolean {
			return refCount > 0
		}

		fun unlockWrite() {
			if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6764, 1).isSupported) {
				return
			}
			AppMethodBeat.i(116431)
			rwLock?.writeLock()?.unlock()
			AppMethodBeat.o(116431)
		}
	}

	constructor(url:String, md5:String?, folderName:String?, cacheSize:Long?) {
		AppMethodBeat.i(116475)
		this.url = url
		this.folderName = folderName
		this.cacheSize = cacheSize
		this.md5 = md5
		AppMethodBeat.o(116475)
	}
	
	/**
	 * Finds or creates the URL's lock and retains it under the monitor, then blocks on the write
	 * lock outside the monitor, so waiting on one URL does not stall tasks for other URLs. Two
	 * tasks for the same URL therefore write one after the other; a null URL does nothing.
	 */
	fun acquireLock(url:String?) {
		if (PatchDispatcher.dispatch(arrayOf<Any?>(url), this, false, 6767, 6).isSupported) {
			return
		}
		AppMethodBeat.i(116470)
		if (url != null) {
			var refCountedLock:RefCountedLock? = null
			synchronized(lock) {
				refCountedLock = locks.get(url)
				if (refCountedLock == null) {
					refCountedLock = RefCountedLock()
					locks.put(url, refCountedLock!!);
				}
				refCountedLock?.retain()
			}
			refCountedLock?.lockWrite()
			AppMethodBeat.o(116470)
			return
		}
		AppMethodBeat.o(116470)
	}

	/**
	 * Decrements the count under the monitor and unlocks afterwards. It has to run on the thread
	 * that called acquireLock, because a ReentrantReadWriteLock write lock can only be unlocked by
	 * the thread that owns it.
	 */
	fun releaseLock(url:String?) {
		if (PatchDispatcher.dispatch(arrayOf<Any?>(url), this, false, 6767, 7).isSupported) {
			return
		}
		AppMethodBeat.i(116473)
		if (url != null) {
			var refCountedLock:RefCountedLock? = null
			synchronized(lock) {
				refCountedLock = locks.get(url)
				refCountedLock?.release()
				if (refCountedLock != null && !refCountedLock!!.isInUse()) {
					locks.remove(this.url)
				}
			}
			refCountedLock?.unlockWrite()
			AppMethodBeat.o(116473)
			return
		}
		AppMethodBeat.o(116473)
	}

	/**
	 * Called on the main thread by notifySuccess; by default it only logs, so subclasses override
	 * it to use the file.
	 */
	open fun onSuccess(url:String?,file:File?) {
		if (PatchDispatcher.dispatch(arrayOf<Any?>(url, file), this, false, 6767, 1).isSupported) {
			return
		}
		AppMethodBeat.i(116459)
		Log.i(TAG, this.url + " load success " + file?.getName())
		AppMethodBeat.o(116459)
	}

	/**
	 * Called on the main thread by notifyError; by default it only prints and logs the exception.
	 */
	open fun onError(url:String?,e:Exception?) {
		if (PatchDispatcher.dispatch(arrayOf<Any?>(url, e), this, false, 6767, 2).isSupported) {
			return
		}
		AppMethodBeat.i(116460)
		e?.printStackTrace()
		Log.e(TAG, e?.toString())
		AppMethodBeat.o(116460)
	}

	/**
	 * 成功
	 */
	fun notifySuccess(file:File?) {
		if (PatchDispatcher.dispatch(arrayOf<Any?>(file), this, false, 6767, 3).isSupported) {
			return
		}
		AppMethodBeat.i(116461)
		// Posting to the main looper makes onSuccess run on the UI thread, whichever pool thread
		// ran the download.
		val mainHandler = NetworkHub.getInstance().getMainHandler()
		mainHandler.post(object:Runnable {
			override fun run() {
				if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6766, 0).isSupported) {
					return
				}
				AppMethodBeat.i(116441)
				onSuccess(url, file)
				AppMethodBeat.o(116441)
			}
		})
		AppMethodBeat.o(116461)
	}

	/**
	 * 失败
	 */
	fun notifyError(exception:Exception) {
		if (PatchDispatcher.dispatch(arrayOf<Any?>(exception), this, false, 6767, 4).isSupported) {
			return
		}
		AppMethodBeat.i(116462)
		// Like notifySuccess, this moves onError onto the UI thread.
		val mainHandler = NetworkHub.getInstance().getMainHandler()
		mainHandler.post(object:Runnable {
			override fun run() {
				if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6765, 0).isSupported) {
					return
				}
				AppMethodBeat.i(116435)
				onError(url, exception)
				AppMethodBeat.o(116435)
			}
		})
		AppMethodBeat.o(116462)
	}

	/**
	 * The cache key is a hash of the URL, so every task for the same URL reads and writes the same
	 * DiskLruCache entry.
	 */
	fun getUrlMd5():String {
		val result = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6767, 0)
		if (result.isSupported) {
			return result.result as String
		}
		AppMethodBeat.i(116455)
		val hash = CacheFileUtils.md5(url)
		AppMethodBeat.o(116455)
		return hash
	}

	override fun run() {
		// 1 表示下载锁已释放
		var percentConversion = 0
		if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6767, 5).isSupported) {
			return
		}
		AppMethodBeat.i(116468)
		// An empty or null URL fails at once, before the cache is opened.
		if (TextUtils.isEmpty(url)) {
			notifyError(Exception("下载资源链接为null"))
			AppMethodBeat.o(116468)
			return
		}
		// Opens the cache folder with the given size limit; a null cache is reported as an error.
		val diskLruCache = DiskLruCacheHelper.instance.openCache(folderName, cacheSize)
		if (diskLruCache == null) {
			notifyError(Exception("创建缓存文件夹失败"))
			AppMethodBeat.o(116468)
			return
		}
		val urlMd5 = getUrlMd5()
		// On a cache hit, a missing file is an error, and an absent or matching md5 succeeds
		// without any network call. A hit whose MD5 differs falls through and is downloaded again
		// over the same entry.
		if (DiskLruCacheHelper.instance.contains(diskLruCache, urlMd5)) {
			val cachedFile = DiskLruCacheHelper.instance.getCachedFile(diskLruCache, urlMd5)
			if (cachedFile == null || !cachedFile.exists()) {
				notifyError(Exception("获取缓存文件失败"))
				AppMethodBeat.o(116468)
				return
			}
			if (TextUtils.isEmpty(md5) || CacheFileUtils.fileMd5(cachedFile) == md5) {
				Log.d(TAG, url + " 已存在，跳过下载")
				notifySuccess(cachedFile)
				AppMethodBeat.o(116468)
				return
			}
		}
		// From here until releaseLock, other tasks for this URL block, so only one of them writes
		// the entry at a time.
		acquireLock(url)
		var cacheWriter:DiskLruCache.Editor? = null
		var bufferedInputStream:BufferedInputStream? = null
		var bufferedOutputStream:BufferedOutputStream? = null
		var aborted = false
		try {
			val build = Request.Builder().url(url).build()
			val execute = NetworkHub.getInstance().getHttpClient().newCall(build).execute()
			val body = execute.body()
			// A response with no body or a code other than 200 releases the lock here and returns.
			// The finally block then only flushes, because bufferedOutputStream is still null.
			if (body == null || execute.code() != 200) {
				body?.close()
				releaseLock(url)
				notifyError(Exception(""+ url + " 下载失败"))
				return
			}
			// A null editor throws at the !! below and ends up in the catch block. The body is
			// copied byte by byte through 8192-byte buffers into index 0 and committed only after
			// the whole stream has been read.
			cacheWriter = diskLruCache.edit(urlMd5)
			bufferedInputStream = BufferedInputStream(body.byteStream(), 8192)
			bufferedOutputStream = BufferedOutputStream(cacheWriter!!.newOutputStream(0), 8192)
			while (true) {
				val read = bufferedInputStream!!.read()
				if (read == -1) {
					break
				}
				bufferedOutputStream.write(read)
			}
			cacheWriter!!.commit()
		} catch (exception:Exception) {
			exception.printStackTrace()
			try {
				// Aborting discards the partial write, so the entry does not keep a truncated
				// file.
				cacheWriter?.abort()
			} catch (e2:IOException) {
				e2.printStackTrace()
			}
			// 输出流未打开时下方不会释放锁
			if (bufferedOutputStream == null) {
				releaseLock(url)
			}
			// Tells the finally block that the error has already been reported, so it neither
			// verifies the file nor reports again.
			aborted = true
			notifyError(exception)
		} finally {
			if (bufferedInputStream != null) {
				try {
					bufferedInputStream!!.close()
				} catch (e7:IOException) {
					e7.printStackTrace()
				}
			}
			if (bufferedOutputStream != null) {
				try {
					bufferedOutputStream.close()
					// Reads the committed file back and releases the lock before the MD5 check, so
					// waiting tasks can go ahead. Setting percentConversion to 1 stops the catch
					// below from releasing a second time.
					val cachedFile = DiskLruCacheHelper.instance.getCachedFile(diskLruCache, urlMd5)
					releaseLock(url)
					percentConversion = 1
					if (aborted) {
						// 失败已在 catch 中回调
					} else if (!TextUtils.isEmpty(md5)) {
						// On a mismatch, the expected and local hashes are sent to DemeterFacade
						// before the error is reported. A later run sees the same mismatch at the
						// cache check and downloads again.
						val localMd5 = CacheFileUtils.fileMd5(cachedFile)
						if (localMd5 != md5) {
							DemeterFacade.report(DemeterFacade.createBuilder("特效MD5校验失败")
									.setBizId("Chatroom")
									.setSubBizId("Chatroom_gift_MD5_invalid")
									.setContent("" + url + ";md5=" + md5 + ";local=" + localMd5))
							notifyError(Exception("" + url + " MD5校验失败"))
						} else {
							notifySuccess(cachedFile)
						}
					} else {
						notifySuccess(cachedFile)
					}
				} catch (exception2:java.lang.Exception) {
					// If closing the stream or getCachedFile threw before the lock was released,
					// it is released here.
					if (percentConversion == 0) {
						releaseLock(url)
					}
					if (!aborted) notifyError(Exception("文件获取失败"))
					exception2.printStackTrace()
				}
			}
			try {
				// The flush runs on every path that got as far as the download, failures included.
				diskLruCache.flush()
			} catch (e9:IOException) {
				e9.printStackTrace()
			}
			AppMethodBeat.o(116468)
		}
	}
}

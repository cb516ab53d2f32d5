/*
 * Two flags guarded by the object's lock track one package: ready once key/version/index.html
 * exists, and loading while a download runs on the preload service. startPreload answers at once
 * when the package is ready, and otherwise starts at most one download. Every callback registered
 * by then is told the result on the main-thread executor.
 */
package com.velvatra.android.h5container.preload.download

import com.velvatra.android.h5container.preload.data.OfflineItem
import com.velvatra.android.h5container.preload.data.PreloadData
import okhttp3.Request
import support.PreloadCallback
import java.io.File
import java.security.MessageDigest
import java.util.zip.ZipInputStream

/**
 * Gets one offline package ready: downloads its zip (the second url when the first fails), checks
 * the md5, unpacks it under the preload root as key/version, and then tells every waiting
 * callback (on the main thread). An unpacked package is used as it is.
 */
class ConfigResolver(private val item: OfflineItem) {
    private val callbacks = ArrayList<PreloadCallback>()
    private var ready = false
    private var loading = false

    private val root: String get() = item.key.orEmpty()
    /**
     * The key is appended straight to the preload root path, with a separator only before the
     * version, so key "shop" and version "3" give <root>shop/3.
     */
    private val folder: File get() = File(H5PreloadFileManager.getPreloadRootPath() + root + File.separator + item.version)
    private val data: PreloadData get() = PreloadData(root, item.version.orEmpty(), item.url.orEmpty())

    @Synchronized
    fun addCallback(callback: PreloadCallback) {
        if (!callbacks.contains(callback)) callbacks.add(callback)
    }

    @Synchronized
    fun removeCallback(callback: PreloadCallback) {
        callbacks.remove(callback)
    }

    /**
     * Takes an already unpacked package as ready.
     */
    @Synchronized
    fun refresh() {
        ready = File(folder, "index.html").isFile
    }

    fun startPreload() {
        synchronized(this) {
            // A package unpacked in an earlier run counts as ready without another download.
            if (!ready) refresh()
            if (ready) {
                notifyCallbacks(true)
                return
            }
            // A call made while a download runs just returns, and its callbacks are told when that
            // download ends.
            if (loading) return
            loading = true
        }
        H5PreloadFileManager.getPreloadService().execute {
            // any stops at the first success, so the second url is tried only when the first
            // fails; with no non-empty url ok is false.
            val ok = listOfNotNull(item.downloadUrl, item.downloadUrl2).filter { it.isNotEmpty() }.any { download(it) }
            synchronized(this) {
                loading = false
                ready = ok
            }
            notifyCallbacks(ok)
        }
    }

    private fun download(url: String): Boolean = try {
        H5PreloadFileManager.getOkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            val bytes = response.body()?.bytes()
            // The digest is lower-case hex compared ignoring case, and a null md5 never matches.
            if (!response.isSuccessful || bytes == null || !md5(bytes).equals(item.md5, ignoreCase = true)) {
                false
            } else {
                unzip(bytes)
            }
        }
    } catch (e: Exception) {
        // Network, IO and zip errors all count as a failed url.
        false
    }

    private fun unzip(bytes: ByteArray): Boolean {
        val target = folder
        // Clears whatever an earlier attempt left in this version's folder.
        target.deleteRecursively()
        target.mkdirs()
        // The trailing separator keeps a sibling such as 3x from passing the check meant for
        // folder 3.
        val base = target.canonicalPath + File.separator
        ZipInputStream(bytes.inputStream()).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val file = File(target, entry.name)
                // An entry whose path leads out of the folder, for example through "..", stops the
                // unpack and fails this url.
                if (!file.canonicalPath.startsWith(base)) return false
                if (entry.isDirectory) {
                    file.mkdirs()
                } else {
                    file.parentFile?.mkdirs()
                    file.outputStream().use { zip.copyTo(it) }
                }
                entry = zip.nextEntry
            }
        }
        // Success needs index.html at the top of the package, the file refresh looks for.
        return File(target, "index.html").isFile
    }

    private fun notifyCallbacks(success: Boolean) {
        val waiting = synchronized(this) { ArrayList(callbacks) }
        val result = data
        H5PreloadFileManager.getMainThreadExecutor().execute {
            waiting.forEach { if (success) it.onSuccess(result) else it.onFail() }
        }
    }

    private fun md5(bytes: ByteArray): String =
        MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
}

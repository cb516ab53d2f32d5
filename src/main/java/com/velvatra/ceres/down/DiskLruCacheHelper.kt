/*
 * Opens a DiskLruCache in a given or default folder and looks up entries in it by key. openCache
 * falls back to a ceres_download folder under the app cache directory and a 500 MiB limit when no
 * folder or size is given, and it returns null if opening throws. contains and getCachedFile each
 * take a snapshot for the key and close it afterwards. getCachedFile also flushes the cache and
 * maps the key to the entry's first value file on disk. Exceptions during lookups are caught, so a
 * failure reads as an absent entry.
 */
package com.velvatra.ceres.down

import android.text.TextUtils
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.environment.EnvironmentService
import com.jakewharton.disklrucache.DiskLruCache
import java.io.File

class DiskLruCacheHelper {

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DiskLruCacheHelper() }
    }


    // 默认的下载目录
    fun getDownloadDir(): File {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6770, 0)
        if (patchResult.isSupported) {
            return patchResult.result as File;
        }
        AppMethodBeat.i(116503);


        // This only builds the path; nothing is created on disk here.
        var dir = File(EnvironmentService.getInstance().context.cacheDir, "ceres_download")

        AppMethodBeat.o(116503);
        return dir
    }

    fun openCache(customDir: String?, customCacheSize: Long?): DiskLruCache? {
        val patchResult = PatchDispatcher.dispatch(arrayOf(customDir, customCacheSize), this, false, 6770, 1)
        if (patchResult.isSupported) {
            return patchResult.result as DiskLruCache?;
        }
        AppMethodBeat.i(116506);
        var customDiskLruCache: DiskLruCache? = null
        // A null or empty customDir becomes null, so the open call falls back to getDownloadDir().
        // For example, a null folder and null size open the default folder with 500 * 1024 * 1024
        // = 524288000 bytes.
        var dir: File? = if (TextUtils.isEmpty(customDir)) null else File(customDir!!)
        try {
            // Version 1 with one value per entry means each key has exactly one file, and
            // getCacheFile relies on this by using index 0. An exception leaves the result null.
            customDiskLruCache = DiskLruCache.open(dir ?: getDownloadDir(), 1, 1, customCacheSize ?: 500 * 1024 * 1024L)
        } catch (e: Exception) {
        }
        AppMethodBeat.o(116506);

        return customDiskLruCache
    }

    fun contains(diskLruCache: DiskLruCache, url: String): Boolean {
        val patchResult = PatchDispatcher.dispatch(arrayOf(diskLruCache, url), this, false, 6770, 2)
        if (patchResult.isSupported) {
            return patchResult.result as Boolean;
        }
        AppMethodBeat.i(116510);
        var result = false
        var snapshot: DiskLruCache.Snapshot? = null
        try {
            // A non-null snapshot means a readable entry exists. A key that DiskLruCache rejects
            // makes get throw, and that is reported as false.
            snapshot = diskLruCache.get(url)
            result = snapshot != null
        } catch (e: Exception) {
        } finally {
            try {
                // The snapshot holds open streams, so it is closed in finally whether or not the
                // lookup succeeded.
                snapshot?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        AppMethodBeat.o(116510);

        return result
    }

    fun getCachedFile(diskLruCache: DiskLruCache, url: String): File? {
        val patchResult = PatchDispatcher.dispatch(arrayOf(diskLruCache, url), this, false, 6770, 4)
        if (patchResult.isSupported) {
            return patchResult.result as File?;
        }
        AppMethodBeat.i(116514);
        var snapshot: DiskLruCache.Snapshot? = null
        var file: File? = null
        try {
            // The snapshot only confirms that the entry exists. The returned file is a path built
            // from the cache directory, not read through the snapshot.
            snapshot = diskLruCache.get(url)
            if (snapshot != null) {
                file = getCacheFile(diskLruCache.directory, url)
            }
        } catch (e: Exception) {
        } finally {
            try {
                // get records a read in the journal, and flush writes that out before the snapshot
                // is closed.
                diskLruCache.flush()
                snapshot?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        AppMethodBeat.o(116514);
        return file
    }

    // 缓存条目第 0 个值对应的文件
    private fun getCacheFile(directory: File?, url: String): File {
        val patchResult = PatchDispatcher.dispatch(arrayOf(directory, url), this, false, 6770, 5)
        if (patchResult.isSupported) {
            return patchResult.result as File;
        }
        AppMethodBeat.i(116516);

        // Entry value files are named key, dot, value index, so url "abc" maps to directory/abc.0.
        val customFile = File(directory, url + ".0")
        AppMethodBeat.o(116516);

        return customFile
    }
}

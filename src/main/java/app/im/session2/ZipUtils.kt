/*
 * Extracts a zip archive into a directory. unzip prepares the target directory and then passes the
 * work to unzipEntries. unzipEntries streams the entries with commons-compress, creates
 * directories, copies file contents, and deletes the archive once the loop ends without an
 * exception. Entries whose names contain "../", or whose canonical path falls outside the target,
 * are skipped. Both public methods return early when PatchDispatcher.dispatch reports isSupported.
 */
package app.im.session2

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import logging.Logger2
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import org.apache.commons.compress.archivers.ArchiveEntry
import org.apache.commons.compress.archivers.zip.ZipArchiveInputStream

object ZipUtils {
    fun unzip(zipFilePath: String, unzipDir: String) {
        if (PatchDispatcher.dispatch(
                arrayOf<Any>(
                    zipFilePath,
                    unzipDir
                ), this as Any, false, 1938, 4
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(173399)
        val outDir = File(unzipDir)
        // A plain file at the target path is removed so that a directory can be created in its
        // place.
        if (outDir.isFile) {
            outDir.delete()
        }
        if (!outDir.exists()) {
            outDir.mkdirs()
        }
        val zipFile = File(zipFilePath)
        // A missing archive only logs a warning, and nothing is extracted.
        if (!zipFile.exists()) {
            Logger2.warn("ZipUtils", "目标zip文件不存在:$zipFilePath")
            AppMethodBeat.o(173399)
            return
        }
        unzipEntries(zipFile, outDir)
        AppMethodBeat.o(173399)
    }

    fun unzipEntries(zipFile: File, unzipDir: File) {
        if (PatchDispatcher.dispatch(arrayOf<Any>(zipFile, unzipDir), this as Any, false, 1938, 5).isSupported) {
            return
        }
        AppMethodBeat.i(173408)
        val zip: ZipArchiveInputStream
        try {
            // Entry names are read as UTF-8, Unicode extra fields are ignored, and stored entries
            // with data descriptors are allowed. If opening fails, the error is logged and the
            // archive is left in place.
            zip =
                ZipArchiveInputStream(FileInputStream(zipFile), "UTF-8", false, true)
        } catch (e: Exception) {
            Logger2.e("ZipUtils", "unzip failed:" + e.message)
            AppMethodBeat.o(173408)
            return
        }
        var entry: ArchiveEntry? = null
        try {
            while (zip.nextEntry.also { entry = it } != null) {
                // Entries whose data the stream cannot read, such as entries with an unsupported
                // method or encryption, are logged and skipped.
                if (!zip.canReadEntryData(entry)) {
                    Logger2.e("ZipUtils", "Can't read entry: $entry")
                    continue
                }

                val entryName = entry!!.name
                // Entries that would escape the target directory are skipped
                if (entryName == null || entryName.contains("../")) {
                    continue
                }
                if (entry!!.isDirectory) {
                    // Directory entry names end with "/", so the last character is dropped: "img/"
                    // becomes "img".
                    val tempPath = entryName.substring(0, entryName.length - 1)
                    val tempFile = File(unzipDir.toString() + File.separator + tempPath)
                    // This canonical check also resolves symbolic links and any relative segments
                    // that the plain text test on the name does not catch.
                    if (!isWithinDir(unzipDir, tempFile)) {
                        continue
                    }
                    if (!tempFile.exists()) {
                        tempFile.mkdirs()
                    }
                } else {
                    val targetFile = File(unzipDir.toString() + File.separator + entryName)
                    if (!isWithinDir(unzipDir, targetFile)) {
                        continue
                    }
                    val parentDir = targetFile.parentFile
                    if (parentDir != null) {
                        if (!parentDir.exists()) {
                            parentDir.mkdirs()
                        }
                    }
                    try {
                        // A failure here is only logged. FileOutputStream below still tries to
                        // create or truncate the file.
                        targetFile.createNewFile()
                    } catch (ex: IOException) {
                        Logger2.debug("ZipUtils", "createNewFile e =" + ex.message)
                        ex.printStackTrace()
                    }
                    val os = FileOutputStream(targetFile)
                    try {
                        val buffer = ByteArray(1024)
                        var temp: Int
                        // Copies the current entry in 1 KB chunks until read stops returning a
                        // positive count.
                        while (zip.read(buffer).also { temp = it } > 0) {
                            os.write(buffer, 0, temp)
                            os.flush()
                        }
                    } finally {
                        // The file is closed even if the copy throws. The exception then reaches
                        // the outer catch, which ends extraction and keeps the archive.
                        os.close()
                    }
                }
            }
            // Reached only when every entry has been processed without an exception.
            zipFile.delete()
        } catch (e: Exception) {
            Logger2.e("ZipUtils", "unzip failed:" + e.message)
        } finally {
            IoUtils.closeQuietly(zip)
            AppMethodBeat.o(173408)
        }
    }

    private fun isWithinDir(dir: File, target: File): Boolean {
        val base = dir.canonicalPath
        val path = target.canonicalPath
        // The separator is added so that a base of /data/out does not accept /data/outside. An
        // exact match with the base counts as inside.
        val prefix = if (base.endsWith(File.separator)) base else base + File.separator
        return path == base || path.startsWith(prefix)
    }
}

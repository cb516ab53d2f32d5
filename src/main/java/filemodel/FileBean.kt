package filemodel

import com.bx.im.files.SurvivalTime
import com.bx.im.resource.helper.IMCacheDir
import java.io.File

/**
 * A downloaded url's local file: it is saved as "<md5 of url>.<extension>" in the IM cache
 * folder; a zip is unpacked into the folder "<md5 of url>", which is then its result.
 */
class FileBean(val url: String, private val md5Name: String, val extension: String) {
    var survivalTime: Int = SurvivalTime.FOREVER

    val cacheDir: String = IMCacheDir.getCacheDir()

    val fileName: String = "$md5Name.$extension"

    val zipPath: String
        get() = File(cacheDir, fileName).absolutePath

    val resultPath: String
        get() = if (needsUnzip()) File(cacheDir, md5Name).absolutePath else zipPath

    /**
     * The path callers use: the unpacked folder of a zip, else the file itself.
     */
    val filePath: String
        get() = resultPath

    val isDownloaded: Boolean
        get() {
            val result = File(resultPath)
            return if (result.isDirectory) !result.list().isNullOrEmpty() else result.isFile
        }

    fun needsUnzip(): Boolean = extension.equals("zip", ignoreCase = true)
}

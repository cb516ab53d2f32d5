package storage

import appcontext.AppContextHolder
import java.io.File

/** Files of recorded videos, in the app's cache folder. */
object VideoFileUtils {

    /** A new, empty file for one recording. */
    @JvmStatic
    fun createFile(): File {
        val dir = File(AppContextHolder.getContext()?.cacheDir ?: File(System.getProperty("java.io.tmpdir")), "video")
        dir.mkdirs()
        return File(dir, "video_${System.currentTimeMillis()}.mp4").also { it.createNewFile() }
    }

    @JvmStatic
    fun delete(path: String?) {
        if (!path.isNullOrBlank()) File(path).delete()
    }
}

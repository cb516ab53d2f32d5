package meta

import com.bx.im.resource.helper.IMCacheDir
import java.io.File

/**
 * The files the IM keeps in its cache folder.
 */
object FileCacheUtils {

    @JvmStatic
    fun remove(fileName: String): Boolean {
        val file = File(IMCacheDir.getCacheDir(), fileName)
        return file.exists() && file.delete()
    }
}

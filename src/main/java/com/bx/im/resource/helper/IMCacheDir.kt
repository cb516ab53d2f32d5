package com.bx.im.resource.helper

import com.velvatra.environment.EnvironmentService
import java.io.File

/**
 * Folders of the IM resources: the files the IM downloads and the configs it keeps live under
 * the app's cache folder in "im"; "emoji" is the folder of the earlier emoji packs, which the
 * emoji manager clears.
 */
object IMCacheDir {

    @JvmStatic
    fun getCacheDir(): String {
        val dir = File(EnvironmentService.getInstance().context.cacheDir, "im")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.absolutePath
    }

    @JvmStatic
    fun getCacheFilePath(name: String): String = File(getCacheDir(), name).absolutePath

    @JvmStatic
    fun getCacheDirPath(): String = File(EnvironmentService.getInstance().context.cacheDir, "emoji").absolutePath
}

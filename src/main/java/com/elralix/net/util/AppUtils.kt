package com.elralix.net.util

import android.os.Build
import appcontext.AppContextHolder

/**
 * The installed app's version code, or null when the package manager does not know the app.
 */
object AppUtils {
    @JvmStatic
    fun getVersionCode(): Int? {
        val context = AppContextHolder.getContext() ?: return null
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode.toInt() else @Suppress("DEPRECATION") info.versionCode
        } catch (e: Exception) {
            null
        }
    }
}

/*
 * Looks up the app's display name by reading the label resource id from this package's own
 * PackageInfo and loading that string. A supported PatchDispatcher result is returned instead.
 * Each exit after AppMethodBeat.i is paired with AppMethodBeat.o.
 */
package app.badge2

import android.content.Context
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

/**
 * Desc:获取APP名称
 */

object AppNameHelper {

    fun getAppName(context: Context): String? {
        val patchResult = PatchDispatcher.dispatch(arrayOf(context), this, false, 6920, 0)
        if (patchResult.isSupported) {
            return patchResult.result as String?
        }
        AppMethodBeat.i(3494)
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            val labelRes = packageInfo.applicationInfo.labelRes
            return context.resources.getString(labelRes).also {
                AppMethodBeat.o(3494)
            }
        } catch (e: Exception) {
            // Any failure, such as a label given as plain text so that labelRes is 0, ends up here
            // and yields null.
            e.printStackTrace()
        }

        return null.also {
            AppMethodBeat.o(3494)
        }
 }
}

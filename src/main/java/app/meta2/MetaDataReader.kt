/*
 * Reads the application's manifest meta-data once and answers string and int lookups from it, with
 * defaults supplied by the caller. Both getters share the Bundle cached in the public metaData
 * field, so any assignment to that field changes what they return.
 */
package app.meta2

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import com.bx.soraka.trace.core.AppMethodBeat

object MetaDataReader {
    @JvmField
    var metaData: Bundle? = null

    init {
        AppMethodBeat.i(258)
        AppMethodBeat.o(258)
    }

    @JvmStatic
    fun getMetaData(context: Context): Bundle? {
        AppMethodBeat.i(249)
        // A null cache triggers a lookup. A failed lookup, or an app without meta-data, leaves the
        // cache null, so the next call tries again.
        if (metaData == null) {
            try {
                val applicationInfo = context.packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                )
                metaData = applicationInfo.metaData
            } catch (e: Exception) {
                metaData = null
            }
        }
        val bundle = metaData
        AppMethodBeat.o(249)
        return bundle
    }

    @JvmStatic
    fun getMetaString(context: Context, key: String, default: String): String {
        AppMethodBeat.i(251)
        val bundle = getMetaData(context)
        val metaString = bundle?.getString(key)
        // Missing values and empty values both fall back to default.
        if (metaString.isNullOrEmpty()) {
            AppMethodBeat.o(251)
            return default
        }
        AppMethodBeat.o(251)
        return metaString
    }

    @JvmStatic
    fun getMetaInt(context: Context, key: String, default: Int): Int {
        AppMethodBeat.i(255)
        val bundle = getMetaData(context)
        // Bundle.getInt also returns default when the key is missing or holds a non-int value.
        val value = bundle?.getInt(key, default) ?: default
        AppMethodBeat.o(255)
        return value
    }
}

/*
 * Reads the application's manifest meta-data Bundle through PackageManager, caches it in this
 * object, and serves typed lookups with caller defaults. getMetaInt and getMetaString both go
 * through getMetaData, so the first successful read with any Context fills the cache for all later
 * calls.
 */
package app.meta

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

object MetaDataReader {
    /**
     * Stays null when the lookup threw or the app declares no meta-data; either way, the next call
     * reads again.
     */
    private var metaData: Bundle? = null

    init {
        AppMethodBeat.i(39444)
        AppMethodBeat.o(39444)
    }

    @JvmStatic
    fun getMetaData(context: Context): Bundle? {
        val obj = PatchDispatcher.dispatch(arrayOf(context), null, true, 8571, 0)
        if (obj.isSupported) {
            return obj.result as Bundle?
        }
        AppMethodBeat.i(39439)
        // Any exception from the package lookup is swallowed, so callers get null and then their
        // defaults.
        if (null == metaData) {
            try {
                metaData =
                    context.packageManager.getApplicationInfo(context.packageName,
                        PackageManager.GET_META_DATA).metaData
            } catch (e: Exception) {
            }
        }
        val bundle = metaData
        AppMethodBeat.o(39439)
        return bundle
    }

    @JvmStatic
    fun getMetaInt(context: Context, key: String, defaultValue: Int): Int {
        val obj = PatchDispatcher.dispatch(arrayOf(context, key, defaultValue), null, true, 8571, 2)
        if (obj.isSupported) {
            return obj.result as Int
        }
        AppMethodBeat.i(39442)
        val bundle = getMetaData(context)
        // Bundle.getInt returns defaultValue when the key is absent or holds a non-int value.
        val value = if (null != bundle) {
            bundle.getInt(key, defaultValue)
        } else defaultValue
        AppMethodBeat.o(39442)
        return value
    }

    @JvmStatic
    fun getMetaString(context: Context, key: String, defaultValue: String = ""): String {
        val obj = PatchDispatcher.dispatch(arrayOf(context, key, defaultValue), null, true, 8571, 1)
        if (obj.isSupported) {
            return obj.result as String
        }
        AppMethodBeat.i(39440)
        var value = defaultValue
        val bundle = getMetaData(context)
        if (null != bundle) {
            // A key that holds a non-string, such as integer meta-data, gives null here, so
            // defaultValue is kept.
            bundle.getString(key)?.let { value = it }
        }
        AppMethodBeat.o(39440)
        return value
    }
}

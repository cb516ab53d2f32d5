/*
 * Sets up ExceptionReporter with the APP_ID meta value as text and gives it a key-value store
 * backed by the BxBase cache module, which keeps only String values.
 */
package app.startup

import android.app.Application
import app.meta2.MetaDataReader
import cache.CacheStore
import monitor.data.KeyValueStore
import report.ExceptionReporter

/**
 * Function : 基础初始化
 */
object BaseInitializer {

    /**
     * 初始化
     */
    @JvmStatic
    fun init(application: Application) {
        // With a default of 0, the id passed on is the string "0".
        val appId = MetaDataReader.getMetaInt(application, "APP_ID", 0)
        ExceptionReporter.init(application, "$appId")
        ExceptionReporter.setTags(listOf(""))
        ExceptionReporter.instance.apply {
            isDebug = true
            keyValueStore = object : KeyValueStore {
                override fun <T : Any?> get(key: String, defaultValue: T): T? {
                    val module = CacheStore.getInstance().getModule(0, "BxBase")
                    // Only String defaults are looked up in the cache; for any other type the
                    // default comes back untouched, so non-String values never round-trip.
                    return if (defaultValue is String) {
                        module.getString(key, defaultValue as String) as? T
                    } else {
                        defaultValue
                    }
                }

                override fun <T : Any?> put(key: String, value: T) {
                    val module = CacheStore.getInstance().getModule(0, "BxBase")
                    // Non-String values are dropped, which matches get reading only Strings.
                    if (value is String) {
                        module.putString(key, value as String)
                    }
                }

            }
        }
    }
}

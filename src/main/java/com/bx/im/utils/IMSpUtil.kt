/*
 * Stores IM settings in two key-value stores: a lazily created cache from CacheStore backs the
 * typed getters and setters, and the separate "bx_im_sp" KeyValueCache backs the deprecated object
 * methods. Boolean and object keys are scoped to the current user through getUserKey, while string
 * and int keys are used as given and are shared by every user.
 */
package com.bx.im.utils

import app.meta.Md5Util
import app.user2.UserManager
import cache.CacheManager
import cache.CacheStore
import kotlin.jvm.JvmStatic
import cache.KeyValueCache

object IMSpUtil {
    /** 辅助缓存 */
    val spCache = KeyValueCache("bx_im_sp")

    /** 默认缓存模块 */
    const val DEFAULT_MODULE_NAME = "BxBase"
    /** 默认缓存内容 */
    const val DEFAULT_CONTENT = "im"

    /** 缓存实现类 */
    private val cacheService: CacheManager by lazy {
        CacheStore.getInstance().getCache(0, DEFAULT_MODULE_NAME, DEFAULT_CONTENT)
    }

    @JvmStatic
    fun getBoolean(key: String, def: Boolean): Boolean {
        // Reads under the user-scoped key, so a value saved while another uid was logged in is not
        // found and def is returned.
        return cacheService.getBoolean(getUserKey(key), def) ?: def
    }

    @JvmStatic
    fun getString(key: String, defaultValue: String = ""): String {
        return cacheService.getString(key, defaultValue) ?: defaultValue
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        cacheService.putBoolean(getUserKey(key), value)
    }

    @JvmStatic
    fun putString(key: String, value: String?) {
        // A null value is stored as an empty string, just as putInt stores a null as 0.
        cacheService.putString(key, value ?: "")
    }

    @JvmStatic
    fun putInt(key: String, value: Int?) {
        cacheService.putInt(key, value ?: 0)
    }

    @JvmStatic
    fun getInt(key: String, value: Int): Int {
        return cacheService.getInt(key, value) ?: value
    }

    @Deprecated(message = "统一使用新的CacheManager")
    @JvmStatic
    fun <T> putObject(key: String, value: T) {
        spCache.put(getUserKey(key), value)
    }

    @Deprecated(message = "统一使用新的CacheManager")
    @JvmStatic
    fun <T> getObject(key: String, def: T): T? {
        return spCache.get(getUserKey(key), def)
    }

    private fun getUserKey(key: String): String {
        return key + "_" + Md5Util.md5(UserManager.getInstance().uid)
    }
}

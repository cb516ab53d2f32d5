/*
 * Keeps per-user theme settings and chat bubble styles. The user theme config sits in a key-value
 * cache under a key derived from the current uid. Bubbles are stored in a database through the
 * theme DAO. Loading bubbles reads the database first. When it returns nothing, loading falls back
 * to a cached JSON theme file in the IM cache directory and returns that file's bubble list.
 */
package com.bx.im.resource.theme

import com.bx.im.data.BxImDataBase
import com.bx.im.data.ThemeEntity
import com.bx.im.repository.model.ThemeBubble
import com.bx.im.repository.model.UserThemeConfig
import com.bx.im.resource.entity.IMThemeConfig
import com.bx.im.resource.helper.IMCacheDir
import app.im.session2.FileUtils
import meta.FileCacheUtils
import app.meta.JsonUtils
import app.meta.Md5Util
import cache.KeyValueCache
import app.user2.UserManager

object IMThemeStorage {

    @get:JvmName("spServiceHolder")
    private val spService by lazy {
        KeyValueCache("bixin_my_theme")
    }

    private val themeDao = BxImDataBase.getDatabase().themeBubbleDao()

    private fun getThemeKey(): String {
        // The uid is MD5-hashed, so each logged-in user gets a separate slot in the same cache.
        return "p2p_theme_" + Md5Util.md5(UserManager.getInstance().uid)
    }

    fun getUserThemeConfig(): UserThemeConfig? {
        return JsonUtils.fromJson<UserThemeConfig>(getSpService().getString(getThemeKey(), ""), UserThemeConfig::class.java)
    }

    fun saveUserThemeConfig(config: UserThemeConfig) {
        getSpService().put(getThemeKey(),config)
    }

    fun saveChatBubbles(bubbles: ArrayList<ThemeBubble>?) {
        if (bubbles.isNullOrEmpty()) {
            return
        }

        val daoList = ArrayList<ThemeEntity>()
        bubbles.forEach {
            // Bubbles whose buildThemeEntity returns null are skipped rather than inserted.
            it.buildThemeEntity()?.let { entity ->
                daoList.add(entity)
            }
        }
        // If every bubble converts to null, insertAll is still called, with an empty list.
        themeDao.insertAll(daoList)
    }

    fun loadChatBubbles(): ArrayList<ThemeBubble>? {
        var list = themeDao.findAll()

        if (list.isNullOrEmpty()) {
            val cachedFileList = FileUtils.readFileContent(IMCacheDir.getCacheDir(), "im_theme_config.json")
            val configBean = if (cachedFileList == null || cachedFileList.isEmpty()) null else JsonUtils.fromJson(cachedFileList, IMThemeConfig::class.java)

            if (configBean != null) {
                // The cached file entry is removed only when its content parsed into a non-null
                // config.
                FileCacheUtils.remove("im_theme_config.json")
            }

            // Returns null when the file is missing, empty, or does not parse.
            return configBean?.chatBubbles
        } else {

            val bubbleList = ArrayList<ThemeBubble>()
            list.forEach {
                bubbleList.add(it.buildThemeBubble())
            }
            return bubbleList
        }
    }

    private fun getSpService(): KeyValueCache {
        return spService
    }
}

/*
 * Stores emoji data for the IM module in three places. Per-user JSON, the peer-to-peer emoji list
 * and the zip info, goes into a KeyValueCache named "bixin_emojis" under keys from emojiKey.
 * Shared values go through IMSpUtil and CacheManager: the raw new-emoji config text and the
 * version flag. Recent-emoji rows live in the database's recentEmojisDao. loadNewEmojiConfigs must
 * run once to store the config text before getNewEmojiConfigs can return anything. Every method
 * first asks PatchDispatcher and returns its result when it is supported.
 */
package com.bx.im.resource.emoji

import android.content.Context
import androidx.annotation.WorkerThread
import cache.KeyValueCache
import com.bx.im.data.BxImDataBase
import com.bx.im.data.RecentEmojis
import com.bx.im.model.ExtEmojiBean
import com.bx.im.model.NewEmojiConfig
import com.bx.im.repository.model.NewEmojiResult
import com.bx.im.utils.IMSpUtil
import com.bx.soraka.trace.core.AppMethodBeat
import com.google.gson.reflect.TypeToken
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.environment.EnvironmentService
import app.im.emoji2.TextAssetItem
import app.im.session2.FileUtils
import logging.Logger2
import cache.CacheManager
import app.user2.UserManager
import app.meta.JsonUtils
import app.meta.Md5Util

object IMEmojiStorage {
    /**
     * Created on the first getSpService call; every per-user entry in this object shares this one
     * cache.
     */
    private val spService = lazy { KeyValueCache("bixin_emojis") }

    /**
     * Despite the name, it writes nothing: it deletes recent-emoji rows whose text is in tagList,
     * and it passes no uid to the DAO.
     */
    @WorkerThread
    fun saveTags(tagList: List<String>) {
        if (PatchDispatcher.dispatch(
                arrayOf(tagList),
                this,
                false,
                1720,
                11
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(171117);
        BxImDataBase.getDatabase(getContext()).recentEmojisDao()
            .deleteByTexts(tagList)
        AppMethodBeat.o(171117)
    }

    /**
     * Supplies the environment context used to open BxImDataBase in the database methods below.
     */
    fun getContext() : Context {
        val patchResult =
            PatchDispatcher.dispatch(emptyArray<Any>(), this, false, 1720, 4)
        if (patchResult.isSupported) {
            return patchResult.result as Context
        }
        AppMethodBeat.i(171103);
        val application = EnvironmentService.getInstance().context
        AppMethodBeat.o(171103)
        return application
    }

    // Scopes a storage key to the current user
    fun emojiKey(key: String) : String {
        val patchResult =
            PatchDispatcher.dispatch(arrayOf(key), this, false, 1720, 0)
        if (patchResult.isSupported) {
            return patchResult.result as String
        }
        AppMethodBeat.i(171099);
        // Example: "bixin_p2p_emojis" becomes "bixin_p2p_emojis_" followed by the md5 of the uid,
        // so each signed-in user reads and writes separate entries.
        val key2 = key + "_" + Md5Util.md5(UserManager.getInstance().uid)
        AppMethodBeat.o(171099)
        return key2
    }

    fun getSpService() : KeyValueCache {
        val patchResult =
            PatchDispatcher.dispatch(emptyArray<Any>(), this, false, 1720, 1)
        if (patchResult.isSupported) {
            return patchResult.result as KeyValueCache
        }
        AppMethodBeat.i(171100);
        val keyValueCache = spService.value
        AppMethodBeat.o(171100)
        return keyValueCache
    }

    fun isP2pEmojiVersionNew() : Boolean {
        val patchResult = PatchDispatcher.dispatch(emptyArray<Any>(), this, false, 1720, 2)
        if (patchResult.isSupported) {
            return (patchResult.result as Boolean)
        }
        AppMethodBeat.i(171101);
        // The key is not passed through emojiKey, so the flag is shared by all users, and it reads
        // true until something stores false.
        val result = CacheManager.getInstance().getBoolean("p2pEmojiVersionNum", true)
        AppMethodBeat.o(171101)
        return result
    }

    fun setP2pEmojiVersionNew(p2pEmojiVersionNum: Boolean) {
        if (PatchDispatcher.dispatch(
                arrayOf(p2pEmojiVersionNum),
                this,
                false,
                1720,
                3
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(171102);
        CacheManager.getInstance().putBoolean("p2pEmojiVersionNum", p2pEmojiVersionNum)
        AppMethodBeat.o(171102)
    }

    fun saveP2pEmojis(emojis: ArrayList<ExtEmojiBean>?) {
        val patchResult = PatchDispatcher.dispatch(arrayOf(emojis), this, false, 1720, 8)
        if (patchResult.isSupported) return
        AppMethodBeat.i(171110);
        // A null or empty list writes nothing, so any list saved earlier stays in place; o runs
        // before the early return so the pair stays balanced.
        if (emojis == null || emojis.isEmpty()) {
            AppMethodBeat.o(171110)
            return
        }
        val json = JsonUtils.toJson(emojis)
        getSpService().put(emojiKey("bixin_p2p_emojis"),json)
        AppMethodBeat.o(171110)
    }

    fun getP2pEmojis(): ArrayList<ExtEmojiBean>? {
        val patchResult =
            PatchDispatcher.dispatch(emptyArray<Any>(), this, false, 1720, 7)
        if (patchResult.isSupported) {
            return patchResult.result as ArrayList<ExtEmojiBean>?
        }
        AppMethodBeat.i(171108);
        // A missing entry comes back as "", which yields null and not an empty list.
        val json = getSpService().get(emojiKey("bixin_p2p_emojis"),"")
        if (json.isEmpty()) {
            AppMethodBeat.o(171108)
            return null
        }
        // The anonymous TypeToken keeps the generic type, so Gson builds ExtEmojiBean elements
        // rather than untyped maps.
        val ret = JsonUtils.fromJson(json, object : TypeToken<ArrayList<ExtEmojiBean>>() {}.type) as ArrayList<ExtEmojiBean>?
        AppMethodBeat.o(171108)
        return ret
    }

    // 加载本地表情包方法
    @WorkerThread
    fun loadNewEmojiConfigs(folder: String?): ArrayList<NewEmojiConfig>? {
        val patchResult =
            PatchDispatcher.dispatch(arrayOf(folder), this, false, 1720, 13)
        if (patchResult.isSupported) {
            return patchResult.result as ArrayList<NewEmojiConfig>?
        }
        AppMethodBeat.i(171124);
        // A null or empty folder returns null without touching the file system.
        if (folder.isNullOrEmpty()) {
            AppMethodBeat.o(171124)
            return null
        }
        // Reads folder/emoji.json; an absent or blank file is logged and gives null, and the
        // stored config is left unchanged.
        val content: String? = FileUtils.readFileContent(folder, "emoji.json")
        if (content.isNullOrEmpty()) {
            Logger2.errorWithTag("IMEmojiStorage", "read config failed: $folder/emoji.json is empty")
            AppMethodBeat.o(171124)
            return null
        }

         // The raw text is stored before parsing, so the stored copy is kept even when it does not
         // parse; the key is not user-scoped.
         IMSpUtil.putString("im_new_emoji_config",content)
        val configs =
            JsonUtils.fromJson(content, object : TypeToken<ArrayList<NewEmojiConfig>>() {}.type) as ArrayList<NewEmojiConfig>?
        AppMethodBeat.o(171124)
        return configs
    }

    fun getNewEmojiConfigs(): ArrayList<NewEmojiConfig>? {
        val patchResult =
            PatchDispatcher.dispatch(emptyArray<Any>(), this, false, 1720, 9)
        if (patchResult.isSupported) {
            return patchResult.result as ArrayList<NewEmojiConfig>?
        }
        AppMethodBeat.i(171111);
        // Only text stored by loadNewEmojiConfigs is here, so before that first load this returns
        // null.
        val json = IMSpUtil.getString("im_new_emoji_config","")
        if (json.isNullOrEmpty()) {
            AppMethodBeat.o(171111)
            return null
        }
        val ret = JsonUtils.fromJson(
            json, object : TypeToken<ArrayList<NewEmojiConfig>>() {}
        )
        AppMethodBeat.o(171111)
        return ret
    }

    fun getNewEmojiResult(): NewEmojiResult? {
        val patchResult =
            PatchDispatcher.dispatch(emptyArray<Any>(), this, false, 1720, 5)
        if (patchResult.isSupported) {
            return patchResult.result as NewEmojiResult?
        }
        AppMethodBeat.i(171105);
        // The zip info is stored per user, so after a user switch this is null until that user's
        // result is saved.
        val json = getSpService().get(emojiKey("bx_emoji_zip_info"),"")
        if (json.isNullOrEmpty()) {
            AppMethodBeat.o(171105)
            return null
        }

        val result = JsonUtils.fromJson(json, NewEmojiResult::class.java)
        AppMethodBeat.o(171105)
        return result
    }

    fun saveNewEmojiResult(emojiResult: NewEmojiResult?) {
        val patchResult =
            PatchDispatcher.dispatch(arrayOf(emojiResult), this, false, 1720, 6)
        if (patchResult.isSupported) return
        AppMethodBeat.i(171106);
        // Each call replaces the current user's previous zip info.
        val json = JsonUtils.toJson(emojiResult)
        getSpService().put(emojiKey("bx_emoji_zip_info"), json)
        AppMethodBeat.o(171106)
    }

    @WorkerThread
    fun getRecentEmojis(): List<RecentEmojis>? {
        val patchResult =
            PatchDispatcher.dispatch(emptyArray<Any>(), this, false, 1720, 10)
        if (patchResult.isSupported) {
            return patchResult.result as List<RecentEmojis>?
        }
        AppMethodBeat.i(171114);
        val uid = UserManager.getInstance().uid
        // With no signed-in uid, this logs and returns null instead of querying every row.
        if (uid.isNullOrEmpty()) {
            Logger2.error("load recent emojis error: uid is null ")
            AppMethodBeat.o(171114)
            return null
        }
        val ret = BxImDataBase.getDatabase(getContext()).recentEmojisDao().findByUid(uid)
        AppMethodBeat.o(171114)
        return ret
    }

    @WorkerThread
    fun saveRecentEmoji(textAssetItem: TextAssetItem) {
        if (PatchDispatcher.dispatch(
                arrayOf(textAssetItem),
                this,
                false,
                1720,
                12
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(171121);
        val uid = UserManager.getInstance().uid
        // Without a uid, nothing is saved, and unlike getRecentEmojis nothing is logged.
        if (uid.isNullOrEmpty()) {
            AppMethodBeat.o(171121)
            return
        }
        // The key joins uid and text with no separator: uid "42" and text "[smile]" give
        // "42[smile]", so the same emoji saved again by the same user gets the same key.
        val key = uid + textAssetItem.text
        val emojiEntity = RecentEmojis(key, textAssetItem.text, textAssetItem.assetPath)
        // The uid is not a constructor argument, so it is set here before the insert;
        // getRecentEmojis finds the row by this value.
        emojiEntity.uid = uid
        BxImDataBase.getDatabase(getContext()).recentEmojisDao()
            .insert(emojiEntity)
        AppMethodBeat.o(171121)
    }
}

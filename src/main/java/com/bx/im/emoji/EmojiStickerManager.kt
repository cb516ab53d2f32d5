/*
 * Keeps the local emoji search tables in step with a server-side config. fetchEmojiConfig asks the
 * API for the latest config, and the subscriber compares its version with the newest stored row;
 * if it is newer and has both file paths, two downloads are queued. The shared downloadListener
 * routes each finished task by tag to a handler that parses the JSON file, replaces the matching
 * table and sets one bit in loadedFlags. When both bits are set, applySearchConfig writes the
 * version row and unregisters the listener, so that row is written only after both tables are
 * refreshed.
 */
package com.bx.im.emoji

import androidx.annotation.WorkerThread
import com.bx.im.data.BxImDataBase
import com.bx.im.data.EmojiKeywordsMap
import com.bx.im.data.EmojiSearch
import com.bx.im.data.EmojiSearchConfig
import com.bx.im.repository.model.EmojiMappingConfig
import com.bx.im.resource.helper.IMCacheDir
import com.bx.soraka.trace.core.AppMethodBeat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elralix.net.lift.ResultSubscriber
import app.download.DownloadManager
import logging.Logger2
import im.api.ImApiRepository
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

object EmojiStickerManager {
    
    /**
     * 0010 -- allSearchModel
     * 0100 -- keyWordMapping
     */
    private var loadedFlags = 0

    /**
     * Built once by lazy, so the same instance is added in enqueueDownloads and removed in
     * applySearchConfig.
     */
    val downloadListener: DownloadManager.DownloadListener2 by lazy {
        object : DownloadManager.DownloadListener2 {
            @WorkerThread
            override fun onSucceeded(task: DownloadManager.DownloadTask?) {
                AppMethodBeat.i(151047)
                if (task == null) {
                    AppMethodBeat.o(151047)
                    return
                }
                // These tag strings must match the ones set in enqueueDownloads; a task with any
                // other tag is ignored.
                if (task.tag == "allSearchModel") {
                    //下载回来的是Emoji的文件
                    val filePath = task.filePath
                    val payload = task.payload
                    // The payload is the config attached at enqueue time; if the safe cast yields
                    // null, the table is still replaced but no version row is written later.
                    onEmojiConfigDownloaded(filePath, payload as? EmojiSearchConfig)
                } else if (task.tag == "keyWordMapping") {
                    //下载回来的Emoji关键词文件
                    val filePath = task.filePath
                    val payload = task.payload
                    onKeywordsConfigDownloaded(filePath, payload as? EmojiSearchConfig)
                }
                AppMethodBeat.o(151047)
            }

            @WorkerThread
            override fun onFailed(task: DownloadManager.DownloadTask?) {
                AppMethodBeat.i(151048)
                // A failure is only logged: any bit already set by the other download stays set,
                // and the listener stays registered.
                Logger2.d("EmojiStickerManager onDownloadFailed task:$task")
                AppMethodBeat.o(151048)
            }

            @WorkerThread
            override fun onProgress(task: DownloadManager.DownloadTask?, progress: Int) {
                //ignore
            }
        }
    }

    //拉取更新Emoji配置
    fun fetchEmojiConfig() {
        AppMethodBeat.i(151115)
        // The result arrives in EmojiMappingConfigSubscriber, which does the version check.
        ImApiRepository.searchEmojiList()
            .subscribe(EmojiMappingConfigSubscriber())
        AppMethodBeat.o(151115)
    }

    class EmojiMappingConfigSubscriber : ResultSubscriber<EmojiMappingConfig>() {
        //更新Emoji配置接口回调
        @WorkerThread
        override fun onSuccesses(config: EmojiMappingConfig?) {
            AppMethodBeat.i(151089)
            super.onSuccesses(config)
            if (config == null) {
                AppMethodBeat.o(151089)
                return
            }
            val oldConfig =
                BxImDataBase.getDatabase().emojiSearchConfigDao().findLatest()
            //本地配置版本小于新版本，则更新本地配置
            if (oldConfig != null && oldConfig.version >= config.version) {
                AppMethodBeat.o(151089)
                return
            }

            // Both paths are required, because completion waits for a bit from each of the two
            // downloads.
            if (config.allSearchModelPath.isNullOrEmpty() || config.keyWordMappingPath.isNullOrEmpty()) {
                Logger2.d("EmojiStickerManager invalid config:$config")
                AppMethodBeat.o(151089)
                return
            }
            val config2 = EmojiSearchConfig(
                config.version,
                config.allSearchModelPath,
                config.keyWordMappingPath
            )
            //把新的配置，覆盖旧的配置
            enqueueDownloads(config2)
            AppMethodBeat.o(151089)
        }
    }

    /**
     *  新配置回来排进下载队列
     */
    fun enqueueDownloads(config: EmojiSearchConfig) {
        AppMethodBeat.i(151137)
        // The listener is registered before the tasks are added, so it is in place before either
        // download can finish.
        DownloadManager.getInstance().addListener(downloadListener)

        //下载后的配置文件，存在本地
        val task = DownloadManager.DownloadTask()
        task.url = config.allSearchModelPath
        task.retryCount = 3
        // Fixed cache file names mean each round overwrites the previous round's files.
        task.filePath = IMCacheDir.getCacheFilePath("allSearchModel")
        task.tag = "allSearchModel"//记录该文件标签
        task.payload = config
        DownloadManager.getInstance().addTask(task)

        val task2 = DownloadManager.DownloadTask()
        task2.url = config.keyWordMappingPath
        task2.retryCount = 3
        task2.filePath = IMCacheDir.getCacheFilePath("keyWordMapping")
        task2.tag = "keyWordMapping"//记录该文件标签
        task2.payload = config
        DownloadManager.getInstance().addTask(task2)
        
        AppMethodBeat.o(151137)
    }

    //更新配置表
    fun onEmojiConfigDownloaded(filePath: String?, searchEmojiConfig: EmojiSearchConfig?) {
        AppMethodBeat.i(151119)
        parseJsonFile(filePath, object : TypeToken<List<EmojiSearch>>() {}) {
            // Rows are deleted before inserting, so an empty list leaves the table empty instead
            // of keeping the old rows.
            BxImDataBase.getDatabase().emojiSearchDao().deleteAll()
            if (it.isNotEmpty()) {
                BxImDataBase.getDatabase().emojiSearchDao().insertAll(it)
            }
            loadedFlags = loadedFlags or 0x0002
            // Called after each file finishes; only the call that sees both bits set goes on to
            // write the version.
            applySearchConfig(searchEmojiConfig)
        }
        AppMethodBeat.o(151119)
    }

    //更新关键词
    fun onKeywordsConfigDownloaded(filePath: String?, searchEmojiConfig: EmojiSearchConfig?) {
        AppMethodBeat.i(151120)
        parseJsonFile(filePath, object : TypeToken<List<EmojiKeywordsMap>>() {}) {
            BxImDataBase.getDatabase().emojiKeywordsMapDao().deleteAll()
            if (it.isNotEmpty()) {
                BxImDataBase.getDatabase().emojiKeywordsMapDao().insertAll(it)
            }
            loadedFlags = loadedFlags or 0x0004
            applySearchConfig(searchEmojiConfig)
        }
        AppMethodBeat.o(151120)
    }

    //处理下载文件的结果
    fun <T> parseJsonFile(path: String?, token: TypeToken<T>, function: (T) -> Unit) {
        AppMethodBeat.i(151127)
        // A null or empty path, or a missing file, returns without calling back, so no bit is set
        // for that download.
        if (path.isNullOrEmpty()) {
            AppMethodBeat.o(151127)
            return
        }
        val filePath = File(path)
        if (!filePath.exists()) {
            AppMethodBeat.o(151127)
            return
        }
        var fis: FileInputStream? = null
        var isr: InputStreamReader? = null
        try {
            fis = FileInputStream(filePath)
            isr = InputStreamReader(fis)
            // The token carries the full generic type, so Gson builds typed list elements.
            val result = Gson().fromJson<T>(isr, token.type)

            // A file holding JSON null, or an empty file, gives a null result, and the callback is
            // skipped.
            if (result != null) {
                //解析出文件结果，结果返回
                function.invoke(result)
            }
        } catch (e: Exception) {
            // Parse errors and exceptions thrown inside the callback, such as database errors, are
            // caught here and logged.
            Logger2.d("EmojiStickerManager onEmojiConfigDownloaded parse Error:" + e.message)
        } finally {
            // Each stream is closed in its own try, so a failure closing one still lets the other
            // close.
            try {
                fis?.close()
            } catch (e: Exception) {
            }
            try {
                isr?.close()
            } catch (e: Exception) {
            }
        }
        AppMethodBeat.o(151127)
    }

    @WorkerThread
    private fun applySearchConfig(config: EmojiSearchConfig?) {
        AppMethodBeat.i(151129)
        // The xor is zero only when the flags equal exactly 0x0006: after one file, 0x0002 xor
        // 0x0006 = 0x0004, so nothing happens; after both, 0x0006 xor 0x0006 = 0.
        if (loadedFlags xor 0x0006 == 0) {
            //全部下载完成后，把版本更新到本地配置表里
            if (config != null) {
                //重新构造一个config更新到本地
                val config2 = EmojiSearchConfig(
                    config.version,
                    config.allSearchModelPath,
                    config.keyWordMappingPath
                )
                // The inserted row is what findLatest returns for the next version comparison.
                BxImDataBase.getDatabase().emojiSearchConfigDao().insert(config2)
            }
            // Clearing the bits and removing the listener makes the next enqueue start a fresh
            // round.
            loadedFlags = 0
            DownloadManager.getInstance().removeListener(downloadListener)
        }
        AppMethodBeat.o(151129)
    }
}

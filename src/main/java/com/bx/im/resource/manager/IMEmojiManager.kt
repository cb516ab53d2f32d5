/*
 * Keeps one process-wide emoji image cache and fills it from an emoji zip package, and tracks the
 * p2p emoji list and a recent-emoji list. getNewEmoji may first re-apply configs stored from an
 * earlier download. It then asks EmojiRepository for the current package version and URL. On a
 * background thread getEmojis either reuses the files on disk or downloads them again, and
 * applyEmojiConfigs decodes each configured image into the cache. Listeners registered through the
 * notifier get messages when the p2p list updates or a decode batch finishes, and recent-emoji
 * changes go to the cache at once but are stored on a background thread.
 */
package com.bx.im.resource.manager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.download.DownloadCallback
import app.im.session2.FileUtils
import app.im.emoji.EmojiLoadCallback
import emoji.EmojiListener as GodIncomeHeaderHolder
import app.im.emoji2.ListItem
import app.im.emoji2.TextAssetItem
import app.image.BitmapFileLoader
import app.image.MainThreadRunner
import logging.Logger2
import io.reactivex.Flowable as Observable2
import chat.emoji.EmojiChecker
import chat.emoji.EmojiRepository
import com.bx.im.files.IMFileManager
import com.bx.im.model.ExtEmojiBean
import com.bx.im.model.NewEmojiConfig
import com.bx.im.repository.model.NewEmojiResult
import com.bx.im.resource.emoji.IMEmojiCache
import com.bx.im.resource.emoji.IMEmojiNotify
import com.bx.im.resource.emoji.IMEmojiStorage
import com.bx.im.resource.helper.IMCacheDir
import com.bx.im.utils.IMSpUtil
import com.velvatra.environment.EnvironmentService
import java.io.File
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic

object IMEmojiManager {
    private val notifier: IMEmojiNotify = IMEmojiNotify()
    private val cache: IMEmojiCache = IMEmojiCache()
    private val bitmapLoader: BitmapFileLoader = BitmapFileLoader()
    private val fileManager: IMFileManager by lazy { IMFileManager() }

    // Matches an emoji tag in brackets, e.g. "[smile]", up to 10 characters long
    val emojiPattern: Pattern = Pattern.compile("\\[[^\\[]{1,10}\\]")

    /**
     * Read again on every access and may be null, in which case applyEmojiConfigs does nothing.
     */
    private val context: Context?
        get() =
            EnvironmentService.getInstance().context

    val recentEmojis: ArrayList<ListItem>
        get() =
            cache.getRecentList()

    @JvmStatic
    fun getEntryDrawable(item: TextAssetItem?): Drawable? {
        return getDrawable(item?.text)
    }

    @JvmStatic
    fun getDrawable(text: String?): Drawable? {
        // Null or empty text returns null without a cache lookup.
        return if (text.isNullOrEmpty()) null else cache.getDrawable(text)
    }

    fun getBitmap(text: String?): Bitmap? {
        return if (text.isNullOrEmpty()) null else cache.getBitmap(text)
    }

    @JvmStatic
    fun getNewEmoji(forceRefresh: Boolean) {
        // Unless a refresh is forced, the stored configs are applied to the directory of the last
        // known zip, so emojis can show before the version request answers.
        if (!forceRefresh) {
            val emojiResult: NewEmojiResult? = IMEmojiStorage.getNewEmojiResult()
            if (emojiResult != null && !emojiResult.zipPath.isNullOrEmpty()) {
                val dir: String? = fileManager.getFilePath(emojiResult.zipPath)
                if (!dir.isNullOrEmpty()) {
                    applyEmojiConfigs(IMEmojiStorage.getNewEmojiConfigs(), dir)
                }
            }
        }
        // The work in the callback is moved to a background thread because it touches files and
        // decodes images, and deleteCacheDir runs once getEmojis has returned.
        EmojiRepository.requestEmojiVersion { zipVersion: Int, zipPath: String ->
            MainThreadRunner.postToBackground {
                getEmojis(zipPath, zipVersion)
                deleteCacheDir()
            }
        }
    }

    @JvmStatic
    fun observeEmojis(): Observable2<ArrayList<ExtEmojiBean>> {
        return EmojiRepository.getEmojiList(IMEmojiStorage.isP2pEmojiVersionNew())
    }

    @JvmStatic
    fun updateEmojis() {
        // The notifier gets every update, even a null or empty list, but only a non-empty list is
        // saved and clears the version flag that observeEmojis passes on.
        EmojiRepository.subscribeEmojiUpdates { list: ArrayList<ExtEmojiBean>? ->
            notifier.dispatchMessage(1, list)
            if (!list.isNullOrEmpty()) {
                IMEmojiStorage.saveP2pEmojis(list)
                IMEmojiStorage.setP2pEmojiVersionNew(false)
            }
        }
    }

    @JvmStatic
    fun addEmojiListener(listener: GodIncomeHeaderHolder) {
        notifier.addBigEmojiListener(listener)
    }

    @JvmStatic
    fun addBitmapListener(listener: EmojiLoadCallback) {
        notifier.addEmojiListener(listener)
    }

    @JvmStatic
    fun removeBitmapListener(listener: EmojiLoadCallback) {
        notifier.removeEmojiListener(listener)
    }

    @JvmStatic
    fun removeEmojiListener(listener: GodIncomeHeaderHolder) {
        notifier.removeBigEmojiListener(listener)
    }

    private fun getEmojis(zipDownloadUrl: String?, zipVersion: Int) {
        // A null or empty URL is logged and ignored.
        if (zipDownloadUrl == null || zipDownloadUrl.isEmpty()) {
            Logger2.log("IMEmojiManager", "Emoji ZipDownloadUrl is Empty")
            return
        }
        val filePath: String? = fileManager.getFilePath(zipDownloadUrl)
        // When the checker accepts this version and the local path, the files already on disk are
        // kept and nothing is downloaded.
        if (EmojiChecker.checkEmojiCache(zipVersion, filePath)) {
            return
        }
        // The old file is removed first, so the download writes a fresh copy.
        fileManager.removeFile(zipDownloadUrl)
        fileManager.download(
            zipDownloadUrl,
            object : DownloadCallback {
                // The path from the callback is used as the emoji directory, and the version is
                // stored only after its configs are applied.
                override fun onFile(url: String, filePath: String) {
                    MainThreadRunner.postToBackground {
                        val configList = IMEmojiStorage.loadNewEmojiConfigs(filePath)
                        applyEmojiConfigs(configList, filePath)
                        IMSpUtil.putInt("bixin_new_emojis_version", zipVersion)
                    }
                }

                override fun onError(url: String) {
                    Logger2.log(
                        "IMEmojiManager",
                        "emoji download error,zipVersion=" + zipVersion + ", zipUrl = " + zipDownloadUrl
                    )
                }
            })
    }

    // Returns true only for a non-empty directory; a plain file at the path is deleted
    private fun isNonEmptyDir(path: String): Boolean {
        val file = File(path)
        // Anything at the path that is not a directory is deleted and reported as unusable.
        if (!file.isDirectory) {
            file.delete()
            return false
        }
        val files = file.listFiles()
        if (files == null || files.isEmpty()) {
            return false
        }
        return true
    }

    private fun deleteCacheDir() {
        val dir = IMCacheDir.getCacheDirPath()
        if (File(dir).exists()) {
            FileUtils.delete(dir, true)
        }
    }

    // Decodes every configured emoji image of the unzipped directory into the cache
    private fun applyEmojiConfigs(configList: ArrayList<NewEmojiConfig>?, emojiDir: String) {
        val context: Context? = this.context
        if (context == null) {
            return
        }
        // This check runs before cache.clear, so a missing directory leaves the current emojis in
        // place.
        if (!isNonEmptyDir(emojiDir)) {
            return
        }
        // The cache is cleared and the loader's cancelAll runs before the list check, so an empty
        // config list leaves the cache empty.
        cache.clear()
        bitmapLoader.cancelAll(context)
        if (configList == null || configList.isEmpty()) {
            Logger2.log("IMEmojiManager", "emoji config list is empty")
            return
        }
        for (config: NewEmojiConfig in configList) {
            val tag: String? = config.tag
            val fileName: String? = config.file
            // A bad entry is logged and skipped and the rest still load; with three configs where
            // one file is missing, two tags are added and two loads start.
            if (tag == null || tag.length == 0 || fileName == null || fileName.length == 0) {
                Logger2.log("IMEmojiManager", "emoji config: tag=$tag,filePath=$fileName")
                continue
            }
            val file: File = File(emojiDir, fileName)
            if (!file.exists()) {
                Logger2.log("IMEmojiManager", "emoji is not exists, path=$fileName")
                continue
            }
            // The tag is registered before its bitmap arrives, and onImageLoaded later stores the
            // bitmap under the same tag.
            cache.addTag(tag)
            bitmapLoader.loadFile(
                context,
                file,
                object : BitmapFileLoader.LoadListener {
                    override fun onImageLoaded(bitmap: Bitmap) {
                        cache.putBitmap(tag, bitmap)
                    }

                    // Dispatches message code 2 with no payload.
                    override fun onAllLoaded() {
                        notifier.dispatchMessage(2, null)
                    }
                })
        }
    }

    fun loadRecentEmoji() {
        // The stored list is read off the main thread and then handed to the cache.
        MainThreadRunner.postToBackground {
            val list = IMEmojiStorage.getRecentEmojis()
            cache.setRecentEmojis(list)
        }
    }

    fun saveRecentEmoji(entry: TextAssetItem) {
        // The cache is updated at once, so recentEmojis shows the entry right away, and only the
        // disk write is deferred.
        cache.addRecentEmoji(entry)
        MainThreadRunner.postToBackground {
            IMEmojiStorage.saveRecentEmoji(entry)
        }
    }

    fun setRecentMaxCount(maxCount: Int) {
        // Zero or negative counts are ignored, so the cache keeps its previous limit.
        if (maxCount <= 0) {
            return
        }
        // The cache passes back a list of tags, which is saved on a background thread.
        cache.setRecentMaxCount(maxCount) { list: List<String> ->
            MainThreadRunner.postToBackground {
                IMEmojiStorage.saveTags(list)
            }
        }
    }
}

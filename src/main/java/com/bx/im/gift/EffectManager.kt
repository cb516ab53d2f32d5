/*
 * Turns gift messages into effect models for playback and downloads gift animation files ahead of
 * time. preloadGifts passes a gift list through getUncachedEffectUrl and hands the remaining URLs
 * to a shared file manager, while retryDownload deletes one local copy and fetches its URL again.
 * Both downloads report through one callback that forwards each success or error to every
 * registered EffectListener, so a listener must be added before a result arrives to receive it.
 * createEffect prefers a message's mp4 URL over its animation URL, and for pattern messages it can
 * attach a circular avatar. Each method first offers its call to PatchDispatcher and returns early
 * when the dispatch reports it supported.
 */
package com.bx.im.gift

import android.annotation.SuppressLint
import app.download.DownloadCallback
import com.bx.baseim.extension.session.P2pMsgBxCoinGiftAttachment
import com.bx.baseim.model.UIPattern28Model
import com.bx.baseim.model.gift.BxGiftInfo
import com.bx.baseim.msg.IMMessageBase
import com.bx.im.files.IMFileManager
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.environment.EnvironmentService
import com.velvatra.imservice.IMessage
import filemodel.DownloadConfig
import app.effect.EffectModel
import app.effect.SvgaExtra
import app.im.session2.formatImageUrl
import logging.Logger2
import logging.AppLogger
import app.meta.ContextUtils
import java.io.File

/**
 * 礼物动画管理类
 */
object EffectManager {

    /**
     * Created on first access through the fileManager getter, so the manager is built only when
     * needed and then shared by every download.
     */
    private val fileManagerLazy = lazy { IMFileManager() }

    /**
     * Holds the registered observers; every read, add and remove happens inside
     * synchronized(listenerList), which locks this one list instance.
     */
    private val listenerListLazy = lazy { mutableListOf<EffectListener>() }

    @SuppressLint("CheckResult")
    fun preloadGifts(list: List<BxGiftInfo>?) {
        // When the dispatcher reports the call as supported, the whole preload is skipped.
        if (PatchDispatcher.dispatch(arrayOf<Any?>(list), this, false, 924, 5).isSupported) {
            return
        }
        // Each AppMethodBeat.i here is matched by an AppMethodBeat.o with the same number on every
        // return path below.
        AppMethodBeat.i(154677)

        // A null or empty list returns at once without touching the file manager.
        if (list.isNullOrEmpty()) {
            AppMethodBeat.o(154677)
            return
        }

        val urlList = mutableListOf<String>()
        // Gifts with no URL, or whose file is already on disk with data, add nothing. For example,
        // three gifts where one is cached and one has no URL give a one-element list.
        list.forEach {
            getUncachedEffectUrl(it)?.let { url ->
                urlList.add(url)
            }
        }

        // Only a non-empty batch is sent. Results come back asynchronously through
        // downloadCallback, not through this method's return.
        if (urlList.isNotEmpty()) {
            fileManager.downloadAll(urlList, downloadCallback)
        }
        AppMethodBeat.o(154677)
    }

    /**
     * 创建礼物特效数据模型
     * @param baseMsg 消息
     * @param fill 是否填充方式
     * @param extMap 扩展参数
     */
    fun createEffect(baseMsg: IMMessageBase?, fill: Boolean = true, extMap: HashMap<String, String>? = null): EffectModel? {
        // A supported dispatch replaces the whole result with whatever the dispatcher returns.
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(baseMsg, fill, extMap), this, false, 924, 2)
        if (patchResult.isSupported) {
            return patchResult.result as EffectModel?
        }
        AppMethodBeat.i(154658)

        // A null message gives null; otherwise the wrapped IMessage is converted with the same
        // fill and extMap.
        baseMsg?.let {
            val effect = createEffectFromMessage(it.imMessage, fill, extMap)
            AppMethodBeat.o(154658)
            return effect
        }

        AppMethodBeat.o(154658)
        return null
    }

    /**
     * 创建礼物特效数据模型
     * @param msg 消息
     * @param fill 是否填充方式
     * @param extMap 扩展参数
     */
    private fun createEffectFromMessage(msg: IMessage?, fill: Boolean, extMap: HashMap<String, String>?): EffectModel? {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(msg, fill, extMap), this, false, 924, 3)
        if (patchResult.isSupported) {
            return patchResult.result as EffectModel?
        }
        AppMethodBeat.i(154662)

        if (msg == null) {
            AppMethodBeat.o(154662)
            return null
        }

        val giftEffectModel: EffectModel?
        val sessionId = msg.sessionId
        // Without a session id no model is built, because every EffectModel takes the session id
        // as its first argument.
        if (sessionId.isNullOrEmpty()) {
            AppMethodBeat.o(154662)
            return null
        }

        // A missing attachment ends the method; apply runs the closing trace call before null is
        // returned.
        val attachment = msg.attachment ?: return null.apply {
            AppMethodBeat.o(154662)
        }

        // For coin gift attachments the mp4 URL wins. With both URLs set, the model uses the mp4
        // URL and type 2; with only animationUrl it uses type 1; with neither it returns null.
        // This path sets no avatar config.
        if (attachment is P2pMsgBxCoinGiftAttachment) {
            giftEffectModel = when {
                !attachment.mp4Url.isNullOrEmpty() -> {
                    EffectModel(sessionId, attachment.mp4Url!!, 2, fill)
                }

                !attachment.animationUrl.isNullOrEmpty() -> {
                    EffectModel(sessionId, attachment.animationUrl!!, 1, fill)
                }

                else -> {
                    null
                }
            }
            AppMethodBeat.o(154662)
            return giftEffectModel
        }

        // 其他 attachment 类型处理
        if (attachment is UIPattern28Model) {
            // The same mp4-before-animation choice is read from patternData; a null patternData
            // gives null.
            giftEffectModel = attachment.patternData?.let {
                when {
                    !it.mp4Url.isNullOrEmpty() -> {
                        EffectModel(sessionId, it.mp4Url!!, 2, fill)
                    }

                    !it.animationUrl.isNullOrEmpty() -> {
                        // Only this animation branch gets an avatar config; the mp4 branch of a
                        // pattern message carries none.
                        EffectModel(sessionId, it.animationUrl!!, 1, fill).apply {
                            config = resolveAvatar(extMap, msg)
                        }
                    }

                    else -> {
                        null
                    }
                }
            }
            AppMethodBeat.o(154662)
            return giftEffectModel
        } else {
            AppMethodBeat.o(154662)
            return null
        }
    }

    /**
     * Builds a circle-avatar extra from the caller's KEY_AVATAR entry or the message's remote
     * toAvatar value. Which source is tried first depends on whether the environment context is
     * active.
     */
    private fun resolveAvatar(extMap: HashMap<String, String>?, msg: IMessage): SvgaExtra? {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(extMap, msg), this, false, 924, 4)
        if (patchResult.isSupported) {
            return patchResult.result as SvgaExtra?
        }
        AppMethodBeat.i(154667)
        // A null extMap returns null even when the message itself holds a toAvatar value.
        extMap?.let {
            var avatar: String?
            val env = EnvironmentService.getInstance()
            // With an active context, extMap's KEY_AVATAR is tried first, with the formatted
            // toAvatar from the remote extension as fallback.
            if (ContextUtils.isActive(env.context)) {
                avatar = it["KEY_AVATAR"]
                if (avatar.isNullOrEmpty()) {
                    avatar = msg.remoteExtension?.let { extension ->
                        formatImageUrl(extension["toAvatar"] as? String)
                    }
                }
            } else {
                // With an inactive context, the message's toAvatar is tried first, and extMap's
                // KEY_AVATAR is used only if that is null or empty.
                avatar = msg.remoteExtension?.let { extension ->
                    formatImageUrl(extension["toAvatar"] as? String)
                }
                if (avatar.isNullOrEmpty()) {
                    avatar = it["KEY_AVATAR"]
                }
            }

            // When both sources are empty there is no extra, so the model plays without an avatar.
            val svgaExtra = if (avatar.isNullOrEmpty()) {
                null
            } else {
                SvgaExtra.createCircleAvatar(avatar)
            }

            AppMethodBeat.o(154667)
            return svgaExtra
        }

        AppMethodBeat.o(154667)
        return null
    }

    /**
     * 获取礼物动画url (非缓存)
     */
    private fun getUncachedEffectUrl(giftInfo: BxGiftInfo?): String? {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(giftInfo), this, false, 924, 6)
        if (patchResult.isSupported) {
            return patchResult.result as String?
        }
        AppMethodBeat.i(154681)

        // Starts as null, so a null giftInfo returns null.
        var result: String? = null
        giftInfo?.run {
            // The mp4 effect URL is preferred over the plain effect URL, the same order used when
            // building models.
            result = if (!giftMp4EffectUrl.isNullOrEmpty()) {
                giftMp4EffectUrl
            } else if (!giftEffectUrl.isNullOrEmpty()) {
                giftEffectUrl
            } else {
                null
            }

            // The local path for the chosen URL decides the answer. No path returns null; an
            // existing non-empty file returns null because it is already cached; a missing or
            // zero-length file returns the URL so it gets downloaded. For example, a path to a
            // 0-byte file makes the URL come back for download.
            result = fileManager.getFilePath(result).let {
                if (it.isNullOrEmpty()) {
                    null
                } else {
                    File(it).run {
                        if (exists() && length() > 0) {
                            null
                        } else {
                            result
                        }
                    }
                }
            }
        }
        AppMethodBeat.o(154681)

        return result
    }

    /**
     * 文件下载回调
     */
    private val downloadCallback: DownloadCallback = object : DownloadCallback {
        // Called by the file manager for each finished URL from preloadGifts or retryDownload.
        override fun onFile(url: String, filePath: String) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(url, filePath), this, false, 923, 0).isSupported) {
                return
            }
            AppMethodBeat.i(154629)
            Logger2.log("EffectManager dispatchSuccess:$url")
            // 反馈
            synchronized(listenerList) {
                // Looping over a copy lets a listener add or remove itself inside the callback.
                // The lock is reentrant on the same thread, and changing the live list during
                // forEach would break the iteration.
                listenerList.toList().forEach {
                    it.onSuccess(url, filePath)
                }
            }

            AppMethodBeat.o(154629)
        }

        // Failures are broadcast the same way, carrying only the URL.
        override fun onError(url: String) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(url), this, false, 923, 1).isSupported) {
                return
            }
            AppMethodBeat.i(154633)
            Logger2.log("EffectManager dispatchFailure:$url")
            // 反馈
            synchronized(listenerList) {
                listenerList.toList().forEach {
                    it.onError(url)
                }
            }
            AppMethodBeat.o(154633)
        }
    }

    /**
     * Forces a fresh download of one URL; attachmentType is only logged.
     */
    fun retryDownload(url: String, attachmentType: Int, filePath: String?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(url, attachmentType, filePath), this, false, 924, 11).isSupported) {
            return
        }
        AppMethodBeat.i(154692)
        // Stays 0 when no path is given. Otherwise it records the old file's length before
        // deletion, and a missing file reports length 0.
        var fileSize = 0L
        if (!filePath.isNullOrEmpty()) {
            val file = File(filePath)
            fileSize = file.length()
            // Deleting the old copy first means getUncachedEffectUrl treats the URL as uncached
            // until the new file arrives.
            if (file.exists()) file.delete()
        }

        AppLogger.log(AppLogger.tag, "URL:$url , type:$attachmentType , filePath:$filePath , Size:$fileSize")

        // Results reach listeners through the same shared callback as preloads.
        fileManager.downloadWithConfig(DownloadConfig(url), downloadCallback)
        AppMethodBeat.o(154692)
    }

    /**
     * 添加文件观察者
     */
    fun addListener(listener: EffectListener) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(listener), this, false, 924, 9).isSupported) {
            return
        }
        AppMethodBeat.i(154687)
        synchronized(listenerList) {
            // Duplicates are ignored by equals, so a listener receives each event once however
            // often it is added.
            if (!listenerList.contains(listener)) listenerList.add(listener)
        }
        AppMethodBeat.o(154687)
    }

    /**
     * 移除文件观察者
     */
    fun removeListener(listener: EffectListener) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(listener), this, false, 924, 10).isSupported) {
            return
        }
        AppMethodBeat.i(154689)
        synchronized(listenerList) {
            // Removes only the first equal entry; a listener that was never registered is ignored.
            val index = listenerList.indexOf(listener)
            if (index != -1) listenerList.removeAt(index)
        }
        AppMethodBeat.o(154689)
    }

    /**
     * Resolves the lazy IMFileManager on each access unless the dispatcher supplies one instead.
     */
    private val fileManager: IMFileManager
        get() {
            val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 924, 0)
            if (patchResult.isSupported) {
                return patchResult.result as IMFileManager
            }
            AppMethodBeat.i(154653)
            val fileManager = fileManagerLazy.value
            AppMethodBeat.o(154653)
            return fileManager
        }

    /**
     * Uses the same lazy pattern for the listener list. The dispatcher may return a different
     * list, and locking uses whichever instance this getter returns at that moment.
     */
    @Suppress("UNCHECKED_CAST")
    private val listenerList: MutableList<EffectListener>
        get() {
            val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 924, 8)
            if (patchResult.isSupported) {
                return patchResult.result as MutableList<EffectListener>
            }
            AppMethodBeat.i(154686)
            val listenerList = listenerListLazy.value
            AppMethodBeat.o(154686)
            return listenerList
        }

    /**
     * 文件观察者
     */
    interface EffectListener {
        /**
         * Receives the downloaded URL and the local path the file was saved to.
         */
        fun onSuccess(url: String, filePath: String)
        fun onError(url: String)
    }
}

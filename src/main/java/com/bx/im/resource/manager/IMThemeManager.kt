/*
 * Keeps the chat theme state: the user's theme config and a cache of chat bubbles whose zip files
 * are checked, applied and downloaded on demand. Bubbles enter the cache through
 * refreshBubbleState, which sets fileStatus from whether BubbleThemeLoader could apply the
 * bubble's files. findBubble answers synchronously from that cache, and on a miss it starts
 * reloadBubbles or a download. When a download finishes, a background task looks the bubble up
 * again by zip URL, refreshes it and reports it through themeNotify with message 1. The user
 * config comes from IMThemeStorage or IMThemeApi, is held in currentConfig and is announced with
 * message 3.
 */
package com.bx.im.resource.manager

import app.download.DownloadCallback
import app.image.MainThreadRunner as UITaskExecutor
import com.bx.im.files.IMFileManager
import com.bx.im.repository.model.ThemeBubble
import com.bx.im.repository.model.UserThemeConfig
import com.bx.im.resource.entity.IMThemeConfig
import com.bx.im.resource.theme.IMThemeApi
import com.bx.im.resource.theme.IMThemeCache
import com.bx.im.resource.theme.IMThemeNotify
import com.bx.im.resource.theme.IMThemeStorage
import logging.Logger2
import java.io.File
import theme.BubbleThemeLoader
import theme.ThemeLoadListener

object IMThemeManager {

    /**
     * Written by fetchUserThemeConfig and by the two setters, and null until one of them finds a
     * config.
     */
    private var currentConfig : UserThemeConfig? = null

    /**
     * Entries are added only by refreshBubbleState, while syncBubbles edits existing entries in
     * place.
     */
    private val themeCache : IMThemeCache = IMThemeCache()

    val themeNotify : IMThemeNotify = IMThemeNotify()

    val fileManager : IMFileManager by lazy {
        IMFileManager()
    }

    /**
     * 是否有自定义背景
     */
    @JvmStatic
    fun hasChatBackground() : Boolean {
        val currentConfig = getCurrentConfig()
        // A null config and an empty URL both give false.
        return !currentConfig?.chatBackGroundUrl.isNullOrEmpty()
    }

    /**
     * 获取当前主题配置
     */
    fun loadThemeConfig() {
        IMThemeApi.requestTheme(object : ThemeLoadListener {
            override fun onStart() {
                // 先用本地缓存的气泡刷新状态
                updateBubbles(IMThemeStorage.loadChatBubbles(), false)
            }

            override fun onConfigReady(themeConfig: IMThemeConfig?) {
                // Only a non-empty list replaces the stored bubbles, and its missing files are
                // downloaded because offlineCheck is true.
                if (themeConfig?.chatBubbles?.isNotEmpty() == true) {
                    updateBubbles(themeConfig.chatBubbles,true)
                    IMThemeStorage.saveChatBubbles(themeConfig.chatBubbles)
                }
            }

            override fun onComplete() {
                Logger2.log("IMThemeManager", "load theme config failed")
            }
        })
    }

    /**
     * 获取用户配置信息
     */
    fun fetchUserThemeConfig(refresh : Boolean) {
        // A stored config ends the call early, so the network is used only on refresh or when
        // nothing is stored.
        if (!refresh) { //非强制刷新
            IMThemeStorage.getUserThemeConfig()?.let {
                currentConfig = it
                themeNotify.onMessage(3, currentConfig)
                return
            }
        }
        IMThemeApi.requestUserTheme { config ->
            if(config != null) {
                // A null result is not saved, but it still clears currentConfig and is announced.
                IMThemeStorage.saveUserThemeConfig(config)
            }
            currentConfig = config
            themeNotify.onMessage(3, currentConfig)
            // Looking up the new bubble id fills the cache or starts loading that bubble.
            findBubble(config?.chatBubbleId)
        }
    }

    /**
     * 获取自定义聊天气泡
     */
    fun getChatBubbleId() : String? {
        return getCurrentConfig()?.chatBubbleId
    }

    /**
     * 获取用户配置
     */
    fun getCurrentConfig() : UserThemeConfig? {
        return currentConfig
    }

    /**
     * 更新气泡状态
     */
    fun refreshBubbleState(bubble : ThemeBubble, offlineCheck : Boolean) {
        // 未开始下载或下载数据无效
        if(bubble.status == 2 || bubble.zipUrl.isNullOrEmpty()) {
            bubble.fileStatus = 2
            return
        }
        // 检查文件是否存在
        val filePath = fileManager.getFilePath(bubble.zipUrl)
        if(BubbleThemeLoader.applyThemeFiles(bubble, filePath)) {
            bubble.fileStatus = 1
        } else {
            bubble.fileStatus = 0
        }
        // 是否检查离线下载数据
        if(offlineCheck && !filePath.isNullOrEmpty() && !File(filePath).exists()) {
            tryDownload(bubble)
        }
        themeCache.putBubble(bubble)
    }


    /**
     * 加载所有气泡信息
     */
    fun reloadBubbles(cacheBubble: ThemeBubble?, themeId : String?) {
        // With no cached bubble, the theme is fetched by id, and a null themeId returns without a
        // request.
        if(cacheBubble == null) {
            IMThemeApi.reloadTheme(themeId ?: return) { config ->
                syncBubbles(config?.chatBubbles)
                IMThemeStorage.saveChatBubbles(config?.chatBubbles)
            }
            return
        }
        if(!cacheBubble.allowRefresh()) {
            return
        }
        // The bubble is re-checked off the UI thread; if it is ready it is announced, otherwise it
        // is downloaded if refresh is still allowed.
        UITaskExecutor.postToBackground {
            refreshBubbleState(cacheBubble, false)
            if(cacheBubble.isFileOK()) {
                themeNotify.onMessage(1, cacheBubble.themeId)
            } else if(cacheBubble.allowRefresh()) {
                tryDownload(cacheBubble)
            }
        }
    }

    /**
     * 查找出满足要求的气泡信息, 同步返回
     */
    @JvmStatic
    fun findBubble(themeId: String?) : ThemeBubble? {
        // A null result means the id is empty, the bubble is not cached, or its file is not ready,
        // so callers must wait for themeNotify.
        if(themeId.isNullOrEmpty()) {
            return null
        }
        val bubble = themeCache.getBubble(themeId)
        if(bubble != null && bubble.isFileOK()) {
            return bubble
        }
        // 异步通知
        reloadBubbles(bubble, themeId)
        return null
    }

    /**
     * 下载一个新的气泡信息
     */
    fun tryDownload(bubble: ThemeBubble?) {
        if(bubble == null || bubble.isBubbleInvalid() || bubble.zipUrl.isNullOrEmpty()) {
            return
        }
        // The old file is removed first, so a stale zip is never applied while the new one loads.
        bubble.fileStatus = 2
        fileManager.removeFile(bubble.zipUrl!!)
        fileManager.download(bubble.zipUrl!!, object : DownloadCallback {
            override fun onFile(url: String, filePath: String) {
                UITaskExecutor.postToBackground {
                    // The bubble is found by URL in the cache, not taken from the captured
                    // parameter, so the result goes to whatever the cache holds for that URL.
                    themeCache.findByZipUrl(url) { obj ->
                        refreshBubbleState(obj, false)
                        if(obj.isFileOK()) {
                            themeNotify.onMessage(1, obj.themeId)
                        }
                    }
                }
            }

            override fun onError(url: String) {
                // 下载失败时不处理
            }
        })
    }

    /**
     * 一键更新聊天气泡
     */
    fun setChatBubbleId(chatBubbleId : String?) {
        // With a stored config, the id is saved locally first; the forced fetch then replaces
        // currentConfig with the server result.
        IMThemeStorage.getUserThemeConfig()?.let {
            currentConfig = it
            currentConfig!!.chatBubbleId = chatBubbleId
            IMThemeStorage.saveUserThemeConfig(it)
        }
        fetchUserThemeConfig(true)
    }

    /**
     * 批量更新气泡信息
     */
    fun updateBubbles(bubbles: ArrayList<ThemeBubble>?, offlineCheck : Boolean) {
        bubbles?.forEach { bubble ->
            refreshBubbleState(bubble, offlineCheck)
        }
    }

    /**
     * 同步聊天气泡列表
     */
    fun syncBubbles(bubbles: ArrayList<ThemeBubble>?) {
        bubbles?.forEach { bubble ->
            if(bubble.themeId.isNullOrEmpty()) {
                return@forEach
            }
            val cacheBubble = themeCache.getBubble(bubble.themeId)
            if(cacheBubble != null) {
                // A changed zip URL resets fileStatus to 0, so the old file state is not kept for
                // the new URL.
                if(cacheBubble.zipUrl != bubble.zipUrl) {
                    cacheBubble.fileStatus = 0
                }
                cacheBubble.zipUrl = bubble.zipUrl
                cacheBubble.status = bubble.status
                return@forEach
            }
            // A bubble not yet cached is checked and cached, then downloaded if its state is
            // unknown or announced with message 2 if ready.
            refreshBubbleState(bubble, false)
            if (bubble.isFileUNKNOW()) {
                tryDownload(bubble) //下载文件
            } else if (bubble.isFileOK()) {
                themeNotify.onMessage(2, bubble.themeId)
            }
        }
    }

    /**
     * 更换背景图片
     */
    fun setChatBackgroundUrl(chatBackGroundUrl : String?) {
        // Follows the same local-save-then-forced-fetch order as setChatBubbleId.
        IMThemeStorage.getUserThemeConfig()?.let {
            currentConfig = it
            currentConfig!!.chatBackGroundUrl = chatBackGroundUrl
            IMThemeStorage.saveUserThemeConfig(it)
        }
        fetchUserThemeConfig(true)
    }

}

/*
 * Keeps theme bubbles in memory, keyed by themeId, and looks them up by id or by zip address.
 */
package com.bx.im.resource.theme

import com.bx.im.repository.model.ThemeBubble
import java.util.concurrent.ConcurrentHashMap

/**
 * Desc: IM 主题缓存
 */
class IMThemeCache {

    /**
     * 气泡缓存
     */
    private val mBubbleCache: ConcurrentHashMap<String, ThemeBubble> by lazy {
        ConcurrentHashMap<String, ThemeBubble>(16)
    }

    fun putBubble(bubble: ThemeBubble?) {
        // Bubbles with a null or empty themeId are not stored, and a later bubble with the same
        // themeId replaces the earlier one.
        if (bubble?.themeId?.isNotEmpty() == true) {
            mBubbleCache[bubble.themeId!!] = bubble
        }
    }

    fun getBubble(themeId: String?): ThemeBubble? {
        if (themeId.isNullOrEmpty()) {
            return null
        }
        return mBubbleCache[themeId]
    }

    /**
     * 通过ZIP 地址，查找出相关的气泡
     */
    fun findByZipUrl(targetUrl: String?, onFindListener: (ThemeBubble) -> Unit) {
        if (mBubbleCache.isEmpty()) {
            return
        }

        // Each bubble whose zipUrl equals the target goes to the listener, so the listener may run
        // several times or not at all.
        mBubbleCache.entries.forEach {
            if (it.value.zipUrl == targetUrl) {
                onFindListener(it.value)
            }
        }
    }

}

/*
 * Starts IM resources in a fixed order: the theme config and user theme fetch, then emoji and
 * sticker data, then scheduled IM file cleanup.
 */
package app.startup2

import com.bx.im.emoji.EmojiStickerManager
import com.bx.im.files.IMFileCleaner
import com.bx.im.resource.manager.IMEmojiManager
import com.bx.im.resource.manager.IMThemeManager

import kotlin.jvm.JvmStatic

object ImStartup {

    @JvmStatic
    fun init() {
        //主题数据
        IMThemeManager.loadThemeConfig()
        IMThemeManager.fetchUserThemeConfig(true)
        //表情包,贴纸
        IMEmojiManager.getNewEmoji(false)
        IMEmojiManager.loadRecentEmoji()
        IMEmojiManager.updateEmojis()
        EmojiStickerManager.fetchEmojiConfig()
        //im 文件清理
        IMFileCleaner.scheduleCleanUp(20_000L)
    }
}

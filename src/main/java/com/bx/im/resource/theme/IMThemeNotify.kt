/*
 * Fans out the messages that arrive through onMessage to two listener lists. File errors and file
 * readiness go to the FileCallback list, and a loaded user theme goes to the change listeners.
 * Other message codes are ignored.
 */
package com.bx.im.resource.theme

import com.bx.im.repository.model.UserThemeConfig
import app.net.fetch.MainThreadMessageDispatcher
import app.startup2.FileCallback
import app.startup2.ThemeConfigCallback as ThemeChangeListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 主题通知
 */
class IMThemeNotify : MainThreadMessageDispatcher() {

    val listeners: CopyOnWriteArrayList<FileCallback> by lazy {
        CopyOnWriteArrayList<FileCallback>()
    }


    /**
     * ThemeChangeListener is the imported app.startup2.ThemeConfigCallback, not the fetch callback
     * with the same simple name in this package.
     */
    val changeListeners: CopyOnWriteArrayList<ThemeChangeListener> by lazy {
        CopyOnWriteArrayList<ThemeChangeListener>()
    }

    companion object {
        /**
         * 文件出错
         */
        const val FILE_ERROR = 1

        /**
         * 文件就绪
         */
        const val FILE_READY = 2

        /**
         * 用户主题配置读取完成
         */
        const val THEME_READY = 3
    }

    override fun onMessage(what: Int, obj: Any?) {
        when (what) {
            FILE_ERROR -> {
                for (next in listeners) {
                    // obj is cast with as?, so a payload that is not a String reaches the
                    // listeners as null.
                    next.onFileError(obj as? String)
                }
            }
            FILE_READY -> {
                for (next in listeners) {
                    next.onFileReady(obj as? String)
                }

            }
            THEME_READY -> {
                for (next in changeListeners) {
                    next.onThemeLoaded(obj as? UserThemeConfig)
                }
            }
            else -> {
            }
        }
    }


}

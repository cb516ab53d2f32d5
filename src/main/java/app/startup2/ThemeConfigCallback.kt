/*
 * Receives the user's theme config once loading ends; it may be null.
 */
package app.startup2

import com.bx.im.repository.model.UserThemeConfig

interface ThemeConfigCallback {

    /**
     * 主题配置信息加载完成回调
     */
    fun onThemeLoaded(config: UserThemeConfig?)
}

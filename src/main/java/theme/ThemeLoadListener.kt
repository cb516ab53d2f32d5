/*
 * Callbacks for the stages of a theme load. The config passed may be null.
 */
package theme

import com.bx.im.resource.entity.IMThemeConfig

interface ThemeLoadListener {
    fun onStart()
    fun onConfigReady(config: IMThemeConfig?)
    fun onComplete()
}

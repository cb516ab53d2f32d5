/*
 * Renders a "BXBadgeView" node as a BadgeView and handles four custom props, passing any other
 * prop to the base ViewNode. Badge text and icon sizes are cached in fields because props can
 * arrive in any order. Setting badgeViewType re-applies the cached text and size after changing
 * the type. The icon size is applied only once both width and height are nonzero.
 */
package doric.plugin

import com.bx.soraka.trace.core.AppMethodBeat
import com.github.midatix.jscore.JSValue
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.lib.reddot.view.BadgeView
import pub.doric.DoricContext
import pub.doric.extension.bridge.DoricPlugin
import pub.doric.shader.ViewNode
import app.text2.orDefault

@DoricPlugin(name = "BXBadgeView")
class BadgeViewPlugin(doricContext: DoricContext) : ViewNode<BadgeView>(doricContext) {

    /**
     * Last string received for badgeContentText, re-applied whenever the badge type changes.
     */
    private var badgeText: String? = null
    /**
     * Zero means unset; the size is never applied while either dimension is zero.
     */
    private var iconWidth = 0
    private var iconHeight = 0

    init {
        AppMethodBeat.i(56383)
        AppMethodBeat.o(56383)
    }

    override fun build(): BadgeView {
        val result = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 3681, 0)
        if (result.isSupported) {
            return result.result as BadgeView
        }
        AppMethodBeat.i(56374)
        val view = BadgeView(context)
        AppMethodBeat.o(56374)
        return view
    }

    override fun blend(view: BadgeView?, prop: String?, propValue: JSValue?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(view, prop, propValue), this, false, 3681, 1).isSupported) {
            return
        }
        AppMethodBeat.i(56379)
        when (prop) {
            "badgeViewType" -> {
                // orDefault(false) treats a null prop value as not a number, so the whole branch
                // is skipped.
                if (propValue?.isNumber().orDefault(false)) {
                    view?.setBadgeType(propValue!!.asNumber().toInt())
                    // Null or blank cached text is not re-applied after a type change.
                    if (!badgeText.isNullOrBlank()) {
                        view?.setBadgeText(badgeText)
                    }
                    if (iconWidth != 0 && iconHeight != 0) {
                        view?.setIconSize(iconWidth, iconHeight)
                    }
                }
            }
            "badgeContentText" -> {
                if (propValue?.isString().orDefault(false)) {
                    badgeText = propValue?.asString()?.value()
                    view?.setBadgeText(badgeText)
                }
            }
            "iconWidth" -> {
                if (propValue?.isNumber().orDefault(false)) {
                    iconWidth = propValue!!.asNumber().toInt()
                }
                // Runs even when the new value is not a number. For example, iconWidth 20 alone
                // applies nothing; a later iconHeight 16 applies (20, 16).
                if (iconWidth != 0 && iconHeight != 0) {
                    view?.setIconSize(iconWidth, iconHeight)
                }

            }
            "iconHeight" -> {
                if (propValue?.isNumber().orDefault(false)) {
                    iconHeight = propValue!!.asNumber().toInt()
                }
                if (iconWidth != 0 && iconHeight != 0) {
                    view?.setIconSize(iconWidth, iconHeight)
                }

            }
            else -> super.blend(view, prop, propValue)
        }
        AppMethodBeat.o(56379)
    }

}

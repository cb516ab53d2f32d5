/*
 * Adds a left back item to a LuxToolbar that calls the given activity's onBackPressed when tapped.
 */
@file:JvmName("ToolbarUtils")

package app.dialog2

import app.user2.StringResources
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.lux.base.BaseActivity
import com.velvatra.lux.utils.getString
import com.velvatra.lux.widget.toolbar.LuxToolbar
import com.velvatra.lux.widget.toolbar.ToolbarItem

fun LuxToolbar.enableLeftBack(activity: BaseActivity) {
    AppMethodBeat.i(60923)
    setImmersionType(0)
    // The label comes from a string resource drawn with the icon font asset, so it renders as a
    // glyph rather than plain text.
    ToolbarItem(1, StringResources.stringErrorId.getString()).setFontPath("fonts/mt_iconfont.ttf").setOnClickListener {
        AppMethodBeat.i(60908)
        activity.onBackPressed()
        AppMethodBeat.o(60908)
    }.also {
        addLeftItem(it)
    }
    AppMethodBeat.o(60923)
}

/*
 * Wraps the elements listed by getGaiaElementIds in a vertical LinearLayout that fills its parent.
 * The layout is inset at the bottom by the bottom bar height and at the top by the status bar
 * height plus a dp offset. That offset starts at 500dp and becomes 470dp on MSG_READY_SHOW_EMPTY
 * or 400dp on MSG_GET_MUSIC_DETAIL_INFO, the two messages it registers for.
 */
package com.zalvozo.songroom.main.board

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zalvozo.basicroom.gaia.RoomGroupElement
import com.zalvozo.songroom.R
import com.elralix.gaia.elements.GaiaContainer
import com.elralix.gaia_annotation.GaiaBinder
import com.velvatra.lux.utils.getDimensionPixelSize
import app.text2.DensityUtils
import app.text2.StatusBarUtil

/**
 * 模版相关控制
 */
@GaiaBinder(elementID = "room/template")
class EntpTemplateBoard(container: GaiaContainer) : RoomGroupElement(container) {
    private val templateLayout: LinearLayout

    var params: FrameLayout.LayoutParams? = null

    /**
     * onReceiveMessage compares against these same strings, so renaming one here means renaming it
     * there too.
     */
    override var registerMessage: MutableList<Any> = mutableListOf(
        "MSG_READY_SHOW_EMPTY",
        "MSG_GET_MUSIC_DETAIL_INFO",
    )

    init {
        templateLayout = LinearLayout(getContext()).apply {
            this.orientation = LinearLayout.VERTICAL
        }

        params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
            topMargin = StatusBarUtil.getStatusBarHeight(getContext()) + DensityUtils.dp2px(500f)
            bottomMargin = getDimensionPixelSize(R.dimen.ents_bottom_bar_height)
        }
    }


    override fun getGaiaElementIds(): List<String> = listOf("room/middle/zone")

    override fun elementView(): View {
        return templateLayout
    }

    override fun layoutParams(): ViewGroup.LayoutParams? {
        return params
    }

    override fun onReceiveMessage(msgType: Any, msg: Any?) {
        super.onReceiveMessage(msgType, msg)
        if (msgType == "MSG_READY_SHOW_EMPTY") {
            // Only the topMargin of the params object returned by layoutParams is changed; nothing
            // here re-applies it to the view.
            params?.topMargin = StatusBarUtil.getStatusBarHeight(getContext()) + DensityUtils.dp2px(470f)
        } else if (msgType == "MSG_GET_MUSIC_DETAIL_INFO") {
            params?.topMargin = StatusBarUtil.getStatusBarHeight(getContext()) + DensityUtils.dp2px(400f)
        }
    }
}

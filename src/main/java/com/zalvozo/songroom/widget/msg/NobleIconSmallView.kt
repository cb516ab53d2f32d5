/*
 * Shows a small noble badge by inflating ents_super_noble_icon_small_layout into itself once.
 * setNobleInfo then loads the icon image and shows a number labelled "No." only when it is
 * positive. The NobleInfoVO overload forwards the icon and superNobleNo to the first overload.
 */
package com.zalvozo.songroom.widget.msg

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.kotlin.loadCommonImg
import com.zalvozo.songroom.kotlin.visibleOrGone

class NobleIconSmallView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {
    init {
        AppMethodBeat.i(76439)
        View.inflate(context, R.layout.ents_super_noble_icon_small_layout, this)
        AppMethodBeat.o(76439)
    }

    /**
     * Child views are looked up by id on every call. position is accepted but not read here.
     */
    fun setNobleInfo(nobleIcon: String?, num: Int = 0, position: Int) {
        AppMethodBeat.i(76436)
        findViewById<ImageView>(R.id.iv_icon).loadCommonImg(nobleIcon, 0)
        val tvNum = findViewById<TextView>(R.id.tv_num)
        tvNum.visibleOrGone(num > 0)
        // The text is set even when hidden. For example, num 3 shows "No.3", while num 0 writes
        // "No.0" but keeps tv_num gone.
        tvNum.text = "No.$num"
        AppMethodBeat.o(76436)
    }

    /**
     * The position argument is passed through unchanged.
     */
    fun setNobleInfo(nobleInfoVO: NobleInfoVO, position: Int) {
        AppMethodBeat.i(76438)
        setNobleInfo(nobleInfoVO.nobleIcon, nobleInfoVO.superNobleNo, position)
        AppMethodBeat.o(76438)
    }
}

/*
 * Displays one award entry: avatar, nickname, a description with a colored level, and an optional
 * prize image. Its scale transforms are anchored at the bottom-left corner. Pivot X is fixed at
 * inflation, and pivot Y follows the height on each size change, so scaling shrinks the row toward
 * its bottom edge.
 */
package com.mt.mtui.loopscroll

import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.award.UserAwardViewData
import com.elralix.ui.widget.yppmageview.YppImageView
import resourceid.R
import app.text2.SpannableBuilder
import app.text2.orDefault
import app.text2.setVisible

class UserAwardView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    init {
        LayoutInflater.from(context).inflate(R.layout.loop_scroll_user_award_view, this)
        pivotX = 0f
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Keeps the scale pivot on the bottom edge whenever the height changes, for example after
        // a new item size is set.
        pivotY = h.toFloat()
    }

    fun setup(viewData: UserAwardViewData?) {
        findViewById<YppImageView>(R.id.head_icon)?.load(viewData?.avatar)
        findViewById<TextView>(R.id.name)?.text = viewData?.nickname
        // The level text is colored with the entry's color, or white when that color is null.
        findViewById<TextView>(R.id.desc)?.text = SpannableBuilder()
            .append("抽中")
            .appendSpan(viewData?.level, ForegroundColorSpan(viewData?.color.orDefault(Color.WHITE)))
            .builder
        // A null or blank URL hides the icon; otherwise the icon is loaded and made visible again,
        // so a reused view shows the state for the current entry.
        if (viewData?.prizeImageUrl.isNullOrBlank()) {
            findViewById<YppImageView>(R.id.prize_icon)?.setVisible(false)
        } else {
            findViewById<YppImageView>(R.id.prize_icon)?.load(viewData?.prizeImageUrl)
            findViewById<YppImageView>(R.id.prize_icon)?.setVisible(true)
        }
    }
}

/*
 * Draws a horizontal row of page dots for a banner. initIndicatorCount builds one image per page,
 * and onPageSelected then moves the highlight. Because onPageSelected only restyles existing
 * children, the count must be set first. All dots share two lazily built drawables: a wide pill
 * marks the current page and a small dot marks each other page. getParams pins the row to the top
 * centre of a RelativeLayout, and the scroll callbacks are ignored.
 */
package com.zalvozo.songroom.widget.viewpager2banner

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView


import com.bx.soraka.trace.core.AppMethodBeat
import app.text2.dp2px
import app.text2.dp2pxFloat
import app.text2.dp2px_f

class CommonIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr), Indicator {

    /**
     * A 10dp by 5dp pill with 2.5dp corners, which is half its height, so both ends are fully
     * round. Every highlighted child shares this one instance.
     */
    private val selectedDrawable: Drawable by lazy {
        AppMethodBeat.i(76523)
        AppMethodBeat.i(76526)
        val drawable = GradientDrawable().apply {
            setSize(10.dp2px(), 5.dp2px())
            setColor(Color.parseColor("#FFEAE6FF"))
            setCornerRadius(2.5.dp2px_f())
        }
        AppMethodBeat.o(76526)
        AppMethodBeat.o(76523)
        drawable
    }

    /**
     * A 5dp square with a 2.5dp radius, so it renders as a circle.
     */
    private val unselectedDrawable: Drawable by lazy {
        AppMethodBeat.i(76538)
        AppMethodBeat.i(76543)
        val drawable = GradientDrawable().apply {
            setSize(5.dp2px(), 5.dp2px())
            setColor(Color.parseColor("#33FFFFFF"))
            setCornerRadius(2.5.dp2px_f())
        }
        AppMethodBeat.o(76543)
        AppMethodBeat.o(76538)
        drawable
    }

    /**
     * Split into half margins on each side, so neighbouring dots sit 4dp apart (2dp + 2dp) and
     * each end of the row gets 2dp.
     */
    private val space = 4.dp2px()

    init {
        AppMethodBeat.i(76588)
        orientation = LinearLayout.HORIZONTAL
        AppMethodBeat.o(76588)
    }

    private fun createIndicators(count: Int) {
        AppMethodBeat.i(76581)
        // 先移除所有已存在的indicator
        removeAllViews()
        // A zero or negative count leaves the row empty.
        if (count <= 0) {
            AppMethodBeat.o(76581)
            return
        }
        // 再依次循环添加indicator
        for (i in 0 until count) {
            val imageView = AppCompatImageView(context)
            val layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                leftMargin = space / 2
                rightMargin = space / 2
            }
            // Index 0 stays highlighted until onPageSelected is called.
            imageView.setImageDrawable(
                if (i == 0) {
                    selectedDrawable
                } else {
                    unselectedDrawable
                }
            )
            addView(imageView, layoutParams)
        }
        AppMethodBeat.o(76581)
    }

    override fun getView(): View = this

    override fun getParams(): RelativeLayout.LayoutParams {
        AppMethodBeat.i(76570)
        val lp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // These rules take effect only when the parent is a RelativeLayout.
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
        AppMethodBeat.o(76570)
        return lp
    }

    override fun initIndicatorCount(count: Int) {
        AppMethodBeat.i(76568)
        // With one page the dot is still built, but it is hidden. INVISIBLE still reserves its
        // space in the layout.
        visibility = if (count > 1) View.VISIBLE else View.INVISIBLE
        createIndicators(count)
        AppMethodBeat.o(76568)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Restyles every child. For example, position 2 of 4 highlights index 2 and dims 0, 1 and 3. A
     * position outside the child range dims every dot.
     */
    override fun onPageSelected(position: Int) {
        AppMethodBeat.i(76574)
        if (childCount > 0) {
            for (i in 0 until childCount) {
                // The as? cast yields null for any other kind of child, so that child is skipped
                // rather than throwing.
                val imageView = getChildAt(i) as? AppCompatImageView
                imageView?.setImageDrawable(if (i == position) selectedDrawable else unselectedDrawable)
            }
        }
        AppMethodBeat.o(76574)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}

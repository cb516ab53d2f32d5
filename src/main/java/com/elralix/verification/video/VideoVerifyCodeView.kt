/*
 * Shows a code as a horizontal row of boxed characters, one bold, centred TextView per character.
 * setText clears the row and rebuilds it, so changes to the styling fields only affect views built
 * on the next setText call.
 */
package com.elralix.verification.video

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.ui3.R
import com.velvatra.lux.utils.getDrawable
import app.text2.dp2px

class VideoVerifyCodeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) :
        LinearLayout(context, attrs, defStyleAttr) {
    var itemWidth: Int = 56.dp2px()
    var itemHeight: Int = 56.dp2px()
    var textColor: Int = Color.WHITE
    var textSize: Int = 30.dp2px()
    val itemDividerWidth: Int = 10.dp2px()
    var itemBackground: Drawable? = null

    init {
        orientation = HORIZONTAL
        itemBackground = getDrawable(R.drawable.bg_verify_item)
    }

    fun setText(code: String) {
        // An empty code leaves the row with no children.
        removeAllViews()
        code.forEach {
            addCharView(it)
        }
    }

    private fun addCharView(text: Char) {
        TextView(context).apply {
            this@apply.text = text.toString()
            setTextColor(this@VideoVerifyCodeView.textColor)
            gravity = Gravity.CENTER
            typeface = Typeface.DEFAULT_BOLD
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@VideoVerifyCodeView.textSize.toFloat())
            if (itemBackground != null) {
                // The same Drawable instance is set as the background of every item.
                background = itemBackground
            }
            // Each item gets itemDividerWidth on both sides, so neighbours sit 20 dp apart with 10
            // dp at each end; a 4-character code spans 4 × 56 + 8 × 10 = 304 dp.
            this@VideoVerifyCodeView.addView(this, LayoutParams(itemWidth, itemHeight).apply {
                leftMargin = itemDividerWidth
                rightMargin = itemDividerWidth
            })
        }
    }

}

/*
 * Styles clickable text with a fixed color, no underline and no shadow, and forwards clicks to an
 * optional listener.
 */
package app.text2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

class ColorClickableSpan(
        private var mListener: View.OnClickListener?,
        @ColorInt private var mColor: Int
) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = mColor
        ds.isUnderlineText = false
        ds.clearShadowLayer()
    }

    override fun onClick(widget: View) {
        // A null listener makes the click a no-op.
        mListener?.onClick(widget)
    }
}

/*
 * Turns taps on clickable spans into clicks only when finger-up follows finger-down within 500 ms.
 * A DOWN on a link selects its text and records the time. An UP on a link fires the first span's
 * onClick if it came soon enough. Touches away from links clear the selection and, like every
 * other action, go to the default LinkMovementMethod handling.
 */
package app.chat

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

class DebouncedLinkMovementMethod : LinkMovementMethod() {
    /**
     * Time of the last DOWN on a link; shared by every TextView that uses the singleton instance.
     */
    private var lastClickTime: Long = 0
    private val debounceInterval = 500L

    override fun onTouchEvent(
        widget: TextView,
        buffer: Spannable,
        event: MotionEvent
    ): Boolean {
        val action = event.action

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {

            // Coordinates move into layout space by removing padding and adding scroll, then map
            // to a line and a character offset.
            var x = event.x.toInt()
            var y = event.y.toInt()

            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            val links = buffer.getSpans(
                off,
                off,
                ClickableSpan::class.java
            )

            if (links.isNotEmpty()) {
                if (action == MotionEvent.ACTION_UP) {
                    if (System.currentTimeMillis() - lastClickTime < debounceInterval) {
                        // 按下到抬起间隔较短时才视为点击
                        links[0].onClick(widget)

                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(
                        buffer,
                        buffer.getSpanStart(links[0]),
                        buffer.getSpanEnd(links[0])
                    )
                    lastClickTime = System.currentTimeMillis()
                }
                // Touches on a link are consumed here, so super never sees them.
                return true
            } else {
                Selection.removeSelection(buffer)
            }
        }

        return super.onTouchEvent(widget, buffer, event)
    }

    companion object {
        val instance: DebouncedLinkMovementMethod = DebouncedLinkMovementMethod()
    }
}

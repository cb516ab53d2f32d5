/*
 * Callback handed a view and a possibly null MotionEvent, returning a Boolean.
 */
package app.chat

import android.view.MotionEvent
import android.view.View

interface OnViewTouchListener {
    fun onViewTouch(view: View, event: MotionEvent?): Boolean
}

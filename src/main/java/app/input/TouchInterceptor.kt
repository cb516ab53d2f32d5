package app.input

import android.view.MotionEvent

interface TouchInterceptor {
    /**
     * touch事件拦截
     */
    fun onInterceptTouch(event: MotionEvent?): Boolean
    /**
     * Like onInterceptTouch, this accepts a null event and returns a Boolean.
     */
    fun dispatchTouch(event: MotionEvent?, consumed: Boolean): Boolean
    fun setTouchEnabled(enabled: Boolean)
    fun postAction(runnable: Runnable)
}

/*
 * Wraps an Android CountDownTimer so a countdown of `duration` ms, ticking every `interval` ms,
 * can be started, cancelled and reset while a string state records where it stands. Each start
 * builds a fresh TickTimer whose onTick and onFinish forward to the registered CountdownCallback.
 * cancel calls onFinish(cancelled = true) itself, because CountDownTimer.cancel does not invoke
 * onFinish. reset also drops the callback, so setCallback must be called again after it.
 */
package app.countdown

import android.os.CountDownTimer
import android.os.SystemClock

class CountdownController(
    /**
     * 总共的倒计时时间, 毫秒计
     */
    private var duration: Long = 60_000L,
    /**
     * 倒计时更新的时间间隔, 毫秒计
     */
    private var interval: Long = 1_000L
) {
    /**
     * 当前使用的倒计时器
     */
    private var timer: CountDownTimer? = null

    /**
     * 倒计时的回调
     */
    private var callback: CountdownCallback? = null

    /**
     * 当前倒计时器的状态
     */
    private var state: String = STATE_STOPPED

    /**
     * Does nothing while counting down; from any other state a new TickTimer replaces the old one,
     * so a finished or cancelled countdown restarts from the full duration.
     */
    fun start() {
        if (state == STATE_COUNTING_DOWN) {
            return
        }
        timer = TickTimer(duration, interval)
        timer?.start()
        SystemClock.elapsedRealtime()
        state = STATE_COUNTING_DOWN
    }

    /**
     * 取消正在进行的倒计时, 并重置状态
     */
    fun cancel() {
        // Only a running timer needs cancelling, while the check below still moves a paused
        // countdown to CANCELLED; a stopped, cancelled or finished one triggers no callback.
        if (state == STATE_COUNTING_DOWN) {
            timer?.cancel()
        }
        if (state == STATE_COUNTING_DOWN || state == STATE_PAUSED) {
            state = STATE_CANCELLED
            if (callback != null) {
                callback!!.onFinish(cancelled = true)
            }
        }
    }

    /**
     * 重置倒计时器, 释放资源
     */
    fun reset() {
        if (state == STATE_COUNTING_DOWN) {
            timer?.cancel()
        }
        // Clearing the callback means no further onTick2 or onFinish reaches the old listener.
        timer = null
        callback = null
        state = STATE_STOPPED
    }

    /**
     * 设置倒计时的回调
     */
    fun setCallback(callback: CountdownCallback?) {
        this.callback = callback
    }

    interface CountdownCallback {
        /**
         * 倒计时完成的回调
         * @param cancelled 是否是主动取消, 默认为 false
         */
        fun onFinish(cancelled: Boolean = false)

        /**
         * 计时间隔中的回调
         */
        fun onTick2(millisUntilFinished: Long)
    }

    /**
     * 实现 [CountDownTimer] 的内部类
     */
    private inner class TickTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            if (callback != null) {
                // Passes the whole intervals left, truncated: with 59_400 ms remaining and a 1_000
                // ms interval, onTick2 receives 59.
                callback!!.onTick2(millisUntilFinished / interval)
            }
        }

        override fun onFinish() {
            // State changes before the callback runs, so the callback sees FINISHED and can call
            // start again.
            state = STATE_FINISHED
            if (callback != null) {
                callback!!.onFinish()
            }
        }
    }

    companion object {
        /**
         * 正在倒计时, 即倒计时器正在运行
         */
        const val STATE_COUNTING_DOWN: String = "COUNTING_DOWN"

        /**
         * 已经开始倒计时, 但处于暂停状态
         */
        const val STATE_PAUSED: String = "PAUSED"

        /**
         * 主动取消了倒计时, 取消后处于这个状态, 该状态下可以再开始倒计时
         */
        const val STATE_CANCELLED: String = "CANCELLED"

        /**
         * 倒计时完毕,结束倒计时, 结束后处于这个状态, 该状态下可以再开始倒计时
         */
        const val STATE_FINISHED: String = "FINISHED"

        /**
         * 停止倒计时, 并且释放资源,
         */
        const val STATE_STOPPED: String = "STOPPED"
    }
}

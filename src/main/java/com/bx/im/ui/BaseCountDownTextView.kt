/*
 * Shows a countdown that ticks once per second and hides itself when it ends. startCountDown
 * records the total and a start point on the elapsedRealtime clock, then posts CountDownRunnable.
 * Each run recomputes the remaining time from that clock, reposts itself and calls updateText,
 * which prints whole seconds or the setFormatPattern output. The shared stop flag ends the cycle
 * and is also set when time runs out.
 */
package com.bx.im.ui

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Description: 倒计时TextView
 */
class BaseCountDownTextView : AppCompatTextView {

  private var dateFormat: SimpleDateFormat? = null

  private var formatPattern: String? = null

  // 最开始的系统时间
  internal var initSystemTime: Long = 0
  // 总的倒计时时间
  internal var totalTime: Long = 0
  // 剩余的时间
  internal var remainTime: Long = 0
  // 结束标记
  internal var stop = false
  /**
   * Holding one runnable instance lets removeCallbacks cancel any pending tick before another is
   * posted.
   */
  private val tickRunnable: Runnable
  constructor(context: Context) : super(context) {
    AppMethodBeat.i(172214)
    tickRunnable = CountDownRunnable(this)
    AppMethodBeat.o(172214)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(
      context,
      attrs
  ) {
    AppMethodBeat.i(172216)
    tickRunnable = CountDownRunnable(this)
    AppMethodBeat.o(172216)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
      context,
      attrs,
      defStyle
  ) {
    AppMethodBeat.i(172218)
    tickRunnable = CountDownRunnable(this)
    AppMethodBeat.o(172218)
  }

  /**
   * 开启倒计时，精确到毫秒
   */
  fun startCountDown(milliseconds: Long) {
    if (PatchDispatcher.dispatch(arrayOf<Any>(milliseconds), this, false, 1822, 0).isSupported) return

    AppMethodBeat.i(172202)
    // Cancelling first means a restart never leaves two tick chains running.
    removeCallbacks(tickRunnable)
    stop = false
    remainTime = milliseconds
    totalTime = milliseconds
    // Zero or negative input shows the zero text, hides the view and marks it stopped without
    // posting any tick.
    if (milliseconds <= 0) {
      updateText(0)
      visibility = GONE
      stop = true
      AppMethodBeat.o(172202)
      return
    }
    initSystemTime = SystemClock.elapsedRealtime()
    updateText(remainTime)
    // The first delay is the sub-second remainder, so later ticks land on whole seconds. For
    // example, 3500 ms waits 500 ms, and the ticks then fall at 3000, 2000 and 1000. A
    // whole-second value such as 3000 gives a delay of 0.
    postDelayed(tickRunnable, totalTime - totalTime / 1000 * 1000)

    AppMethodBeat.o(172202)

  }

  /**
   * 停止倒计时
   */
  fun stopCountDown() {
    if (PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 1822, 3).isSupported) return

    AppMethodBeat.i(172208)
    removeCallbacks(tickRunnable)
    stop = true
    AppMethodBeat.o(172208)

  }

  fun updateText(timestamp: Long) {
    if (PatchDispatcher.dispatch(arrayOf<Any>(timestamp), this, false, 1822, 4).isSupported) return

    AppMethodBeat.i(172211)
    val format = dateFormat
    // Without a pattern the text is whole seconds by integer division, so 3500 shows 3. With a
    // pattern, the milliseconds are formatted as a Date.
    val text = format?.format(Date(timestamp)) ?: (timestamp / 1000).toString()
    setText(text)
    AppMethodBeat.o(172211)

  }

  override fun onAttachedToWindow() {
    if (PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 1822, 2).isSupported) return

    AppMethodBeat.i(172207)
    super.onAttachedToWindow()
    if (stop) {
      AppMethodBeat.o(172207)
      return
    }
    // Refreshes the text from the clock after reattachment but posts no tick itself.
    remainTime = totalTime - (SystemClock.elapsedRealtime() - initSystemTime)
    if (remainTime > 0) {
      updateText(remainTime)
    }

    AppMethodBeat.o(172207)
  }

  fun setFormatPattern(pattern: String?) {
    if (PatchDispatcher.dispatch(arrayOf<Any?>(pattern), this, false, 1822, 1).isSupported) return

    AppMethodBeat.i(172204)
    if (pattern == null) {
      dateFormat = null
      formatPattern = null
    } else if (formatPattern != pattern) {
      formatPattern = pattern
      dateFormat = SimpleDateFormat(pattern, Locale.CHINA)
    }

    AppMethodBeat.o(172204)
  }

  class CountDownRunnable internal constructor(private val countDownView: BaseCountDownTextView) : Runnable {
    override fun run() {
      if (PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 1821, 0).isSupported) return

      AppMethodBeat.i(172175)
      // 先移除
      countDownView.removeCallbacks(this)
      if (countDownView.stop) {
        countDownView.visibility = View.GONE
        AppMethodBeat.o(172175)
        return
      }

      countDownView.remainTime =
          countDownView.totalTime - (SystemClock.elapsedRealtime() - countDownView.initSystemTime)

      // Reaching zero hides the view and sets stop, so a later attach does not redraw the text.
      if (countDownView.remainTime <= 0) {
        countDownView.visibility = View.GONE
        countDownView.stop = true
        AppMethodBeat.o(172175)
        return
      }
      countDownView.visibility = View.VISIBLE
      if (countDownView.remainTime < 0) {
        countDownView.remainTime = 0
      }
      if (countDownView.remainTime > 0) {
        countDownView.postDelayed(this, 1000)
      }

      countDownView.updateText(countDownView.remainTime)
      AppMethodBeat.o(172175)

    }
  }
}

/*
 * Counts foreground usage time in whole seconds, reports it to the server and reacts when the
 * server says usage must end. start and stop open and close timing windows whose elapsed seconds
 * pile up in usedSeconds. While running, message 1 on the main-thread handler reports every 60
 * seconds, and message 2 fires the limit notice. Each report's UsedTimeSubscriber subtracts what
 * it sent, then either schedules the next notice or stops the timer. Lifecycle callbacks pause and
 * resume timing without unregistering the listener.
 */
package app.teenager

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.teenager.TeenagerModeActivity
import com.mt.teenager.TeenagerUsedTime
import com.elralix.net.ApiServiceManager
import com.elralix.net.lift.ResultSubscriber
import com.elralix.net.lift.RxSchedulers
import com.elralix.net.params.RequestParam
import com.velvatra.util.base.event.EventManager
import app.lux2.LuxToast
import okhttp3.RequestBody
import lifecycle.AppLifecycleManager

object TeenagerUsageTimer : AppLifecycleManager.AppLifecycleListener {
    /**
     * The handler reads this on the main thread, and message 1 reschedules itself only while it is
     * true.
     */
    private var running = false
    /**
     * Whole seconds not yet confirmed by a successful report.
     */
    private var usedSeconds = 0
    /**
     * Start of the current timing window. It is reset on every accumulate.
     */
    private var startTime = 0L
    /**
     * Created on first use and bound to the main looper, so both message kinds run on the main
     * thread.
     */
    val handler: Handler by lazy { MainHandlerFactory.create() }

    init {
        AppMethodBeat.i(15064)
        AppMethodBeat.o(15064)
    }

    private object MainHandlerFactory {
        class TeenagerTimerHandler(looper: Looper) : Handler(looper) {
            override fun handleMessage(message: Message) {
                AppMethodBeat.i(14991)
                when (message.what) {
                    1 -> {
                        if (running) {
                            flushUsedTime()
                            sendEmptyMessageDelayed(1, 60000)
                        }
                    }
                    // At the limit this shows the notice and stops. It opens the status page
                    // unless TeenagerModeActivity is already current.
                    2 -> {
                        LuxToast.showIconText(message.obj?.toString())
                        stop()

                        val lifecycleManager = AppLifecycleManager.getInstance()
                        // as? yields null when another activity or no activity is current, and the
                        // status page opens in that case.
                        if (lifecycleManager.getCurrentActivity() as? TeenagerModeActivity == null) {
                            ARouter.getInstance().build("/lanlavo/status").greenChannel().navigation()
                        }
                    }
                    else -> super.handleMessage(message)
                }
                AppMethodBeat.o(14991)
            }
        }

        fun create(): TeenagerTimerHandler {
            return TeenagerTimerHandler(Looper.getMainLooper())
        }
    }

    private class UsedTimeSubscriber(private val showOnSuccess: Boolean) : ResultSubscriber<TeenagerUsedTime>() {
        /**
         * Snapshot of usedSeconds at send time. Seconds added while the request is in flight
         * survive the subtraction below: if 60 were sent and the counter is now 65, 5 remain.
         */
        var sentSeconds = 0
        override fun onSuccesses(model: TeenagerUsedTime?) {
            AppMethodBeat.i(15014)
            super.onSuccesses(model)

            // The reported seconds are taken off the counter after every successful report, so the
            // next one carries only later seconds.
            usedSeconds = (usedSeconds - sentSeconds).coerceAtLeast(0)
            if (model != null) {
                // A null canContinueUse takes the else branch, the same as false, and ends usage.
                if (model.canContinueUse == true) {
                    model.remainSecond?.let {
                        scheduleLimitNotice(model.notCanUseTip, it)
                    }
                    if (showOnSuccess) {
                        EventManager.postSignal("EVENT_LANLAVO_MODE_VIEW")

                        // Only an upload made with showOnSuccess restarts timing here. Routine
                        // minute reports leave running unchanged.
                        start()
                    }
                } else {
                    handler.removeMessages(2)
                    stop()
                    LuxToast.showIconText(model.notCanUseTip)

                    // With showOnSuccess the caller's screen stays. Otherwise the status page
                    // opens.
                    if (!showOnSuccess) {
                        ARouter.getInstance().build("/lanlavo/status").greenChannel().navigation()
                    }
                }
            }
            AppMethodBeat.o(15014)
        }
    }

    fun accumulateUsedTime() {
        AppMethodBeat.i(15050)
        // Integer division drops leftover milliseconds and startTime moves to now, so a 61,900 ms
        // window adds 61 seconds and the 900 ms are lost.
        val passed = (System.currentTimeMillis() - startTime) / 1000
        usedSeconds += passed.toInt()
        startTime = System.currentTimeMillis()
        AppMethodBeat.o(15050)
    }

    fun uploadUsedTimeNow() {
        AppMethodBeat.i(15052)
        uploadUsedTime(true)
        AppMethodBeat.o(15052)
    }

    fun scheduleLimitNotice(notice: String?, delaySeconds: Int) {
        AppMethodBeat.i(15060)
        // Removing any pending message 2 keeps at most one notice queued. The delay is multiplied
        // as a Long, so remainSecond 300 becomes 300,000 ms.
        handler.removeMessages(2)
        val message = Message.obtain(handler, 2, notice)
        handler.sendMessageDelayed(message, delaySeconds * 1000L)
        AppMethodBeat.o(15060)
    }

    @SuppressLint("CheckResult")
    fun uploadUsedTime(showOnSuccess: Boolean = false) {
        AppMethodBeat.i(15056)
        // The whole unconfirmed total is sent. Nothing is subtracted unless onSuccesses runs, so
        // seconds from a report that does not succeed go out again with the next one.
        val param = RequestParam.paramBuilder()
            .putParam("usedSecond", usedSeconds)
            .build()

        val requestBody: RequestBody = param.requestBody

        ApiServiceManager.getInstance().obtainService(TeenagerUsedTimeApi::class.java)
            .reportUsedTime(requestBody)
            .compose(RxSchedulers.ioToMain())
            .subscribeWith(UsedTimeSubscriber(showOnSuccess).apply { sentSeconds = usedSeconds })
        AppMethodBeat.o(15056)
    }

    fun flushUsedTime() {
        AppMethodBeat.i(15051)
        accumulateUsedTime()
        uploadUsedTime()
        AppMethodBeat.o(15051)
    }

    fun start(fromListener: Boolean = false) {
        AppMethodBeat.i(15038)
        if (!running) {
            running = true
            startTime = System.currentTimeMillis()
            handler.sendEmptyMessageDelayed(1, 60000)
            // Lifecycle callbacks pass true so the listener stays registered across background and
            // foreground. Only direct calls add or remove it.
            if (!fromListener) {
                AppLifecycleManager.getInstance().addListener(this)
            }
        }
        AppMethodBeat.o(15038)
    }

    fun stop(fromListener: Boolean = false) {
        AppMethodBeat.i(15043)
        if (running) {
            running = false
            // Pending minute ticks are dropped, and the open window is closed into usedSeconds.
            handler.removeMessages(1)
            accumulateUsedTime()
            if (!fromListener) {
                AppLifecycleManager.getInstance().removeListener(this)
            }
        }
        AppMethodBeat.o(15043)
    }

    override fun onBackground() {
        AppMethodBeat.i(15049)
        stop(true)
        AppMethodBeat.o(15049)
    }

    override fun onForeground() {
        AppMethodBeat.i(15047)
        start(true)
        AppMethodBeat.o(15047)
    }

    override fun onExit() {
    }


}

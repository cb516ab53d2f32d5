/*
 * Shows a waiting screen after the user has signed up for a race, counting down to the start and
 * then opening the match screen. initView reads the route arguments, sets up the toolbar, observes
 * the view model's race detail, asks to join the wait, and registers a notification listener. Race
 * detail is refetched when the join result arrives, when a notification fires, and on each resume.
 * Each detail update rewrites the titles, resets currentTime and restarts the single countdown
 * through updateTime. Pressing back sends quitWait, and onDestroy cancels the timer and removes
 * the listener.
 */
package com.zalvozo.songroom.module.signup

import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.baseim.notification.CustomNotificationManager
import com.bx.core.base.BXBaseActivity
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.databinding.SongSignUpActivityBinding
import com.velvatra.lux.widget.toolbar.ToolbarItem
import java.util.Formatter
import java.util.Locale
import viewbinding.ViewBindingDelegate
import app.text2.orDefault
import app.base.enableLeftBack

@Route(path = "/singRoom/signUpSuccess")
class SignUpSuccessActivity : BXBaseActivity() {
    /**
     * Filled by ARouter.inject in initView and null before that; it is passed unchanged to every
     * view model call and to the match route.
     */
    @Autowired(name = "raceId")
    @JvmField
    var mRaceId: String? = null
    private var mViewModel: SingUpViewModel? = null
    // The binding is attached to the layout's root view
    private val mViewBinding: SongSignUpActivityBinding? by ViewBindingDelegate(SongSignUpActivityBinding::class.java) {
        findViewById<View>(R.id.rootView)
    }
    /**
     * Taken from the latest detail, with 0 when absent, and forwarded to the match screen when the
     * countdown ends.
     */
    var mRaceCatType = 0
    /**
     * Remaining milliseconds until the start, rewritten by each detail update and each timer tick.
     */
    var currentTime:Long = 0
    /**
     * Registered in initView and removed in onDestroy; its callback only refetches the wait
     * detail.
     */
    var messageAction: WaitMessageAction? = null
    /**
     * At most one timer runs, because updateTime cancels the previous one before it creates
     * another.
     */
    private var mCountDownTimer: CountDownTimer? = null

    init {
            AppMethodBeat.i(67136)
        AppMethodBeat.o(67136)
    }

    override fun getLayoutId(): Int {
        return R.layout.song_sign_up_activity
    }

    override fun initView() {
            AppMethodBeat.i(67130)
        super.initView()
        // Must run before joinWait and the lambdas below read mRaceId.
        ARouter.getInstance().inject(this)
        messageAction = WaitMessageAction {
                AppMethodBeat.i(67102)
            mViewModel?.getWaitDetail(mRaceId)
                AppMethodBeat.o(67102)
        }
        mViewBinding?.run {
            toolBar?.setTitle("短视频神曲专场")?.enableLeftBack( this@SignUpSuccessActivity)
            toolBar?.addLeftItem(ToolbarItem(0, "规则").setTextColor(com.velvatra.lux.utils.getColor(R.color.lux_c12)).setOnClickListener(View.OnClickListener {
                    AppMethodBeat.i(67106)
                // The rule dialog opens only once detail has loaded with a ruleUrl; before that
                // the click does nothing.
                mViewModel?.detailDTO?.run {
                    value?.ruleUrl?.run {
                        RuleDialog.newInstance(this).show(supportFragmentManager)
                    }
                }
                    AppMethodBeat.o(67106)
            }))
            toolBar?.setImmersionType(1)
        }
        // The toolbar click lambda reads mViewModel when clicked, so assigning it after the
        // toolbar setup still reaches it.
        mViewModel = ViewModelProvider(this).get(SingUpViewModel::class.java)
        mViewModel?.run {
            detailDTO?.observe(this@SignUpSuccessActivity, Observer {
                    AppMethodBeat.i(67112)
                mRaceCatType = it?.raceCatType.orDefault(0)
                mViewBinding?.toolBar?.setTitle(it?.raceName)
                // Status 3 and status 4 rewrite the texts; any other status leaves the previous
                // texts on screen.
                if (it != null && it.userRaceStatus == 3) {
                    mViewBinding?.run {
                        titleTv?.setText("门票赛报名成功")
                        subTitleTv?.setText("${it.currentSignupCount}人报名，请准时参赛")
                    }
                }
                if (it != null && it.userRaceStatus == 4) {
                    mViewBinding?.run {
                        titleTv?.setText("${it.currentJoinRaceSize}位玩家已入场…")
                    }
                    // Only category 1 or 2 changes the subtitle; other values keep the old one.
                    if (it.raceCatType == 1) {
                        mViewBinding?.run {
                            subTitleTv?.setText("共${it.currentSignupCount}人参加赏金赛")
                        }
                    }
                    if (it.raceCatType == 2) {
                        mViewBinding?.run {
                            subTitleTv?.setText("共${it.currentSignupCount}人参加门票赛")
                        }
                    }
                }
                // A 65000 countdown gives 64000, shown as "01:04". A missing countdown gives
                // -1000, which shows "00:00", and updateTime then starts no timer.
                currentTime = it?.startTimeCountdown.orDefault(0L) - 1000
                mViewBinding?.run {
                    timeTv?.setText(stringForTime(currentTime).toString())
                }
                updateTime()
                    AppMethodBeat.o(67112)
            })
        }
        // The join result carries no data used here; it only triggers a fresh detail fetch.
        mViewModel?.joinLiveData?.observe(this, Observer {
                AppMethodBeat.i(67118)
            mViewModel?.getWaitDetail(mRaceId)
                AppMethodBeat.o(67118)
        })
        mViewModel?.joinWait(mRaceId)
        CustomNotificationManager.getInstance().addListener(messageAction)
            AppMethodBeat.o(67130)
    }

    override fun needToolBar(): Boolean {
        return false
    }

    override fun needFullScreen(): Boolean {
        return true
    }

    override fun onBackPressed() {
            AppMethodBeat.i(67135)
        super.onBackPressed()
        // Runs after super.onBackPressed, and only on this back path.
        mViewModel?.quitWait(mRaceId)
            AppMethodBeat.o(67135)
    }

    override fun onDestroy() {
            AppMethodBeat.i(67134)
        super.onDestroy()
        // Cancelling here stops onFinish from navigating after the screen is gone.
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        CustomNotificationManager.getInstance().removeListener(messageAction)
            AppMethodBeat.o(67134)
    }

    override fun onResume() {
            AppMethodBeat.i(67133)
        super.onResume()
        mViewModel?.getWaitDetail(mRaceId)
            AppMethodBeat.o(67133)
    }

    override fun statusBarLightModel(): Boolean {
        return false
    }

    /**
     * Only values from 1 up to just under 24 hours are formatted. For example, 3725000 ms is 3725
     * s, which gives "1:02:05", and 59000 gives "00:59". Zero, negative and larger values return
     * "00:00".
     */
    fun stringForTime(timeMs: Long): String {
            AppMethodBeat.i(67132)
        if (timeMs in 1..86399999) {
            val totalSeconds = timeMs / 1000
            val seconds = totalSeconds % 60
            val minutes = totalSeconds / 60 % 60
            val hours = totalSeconds / 3600
            val mFormatBuilder = StringBuffer()
            val mFormatter = Formatter(mFormatBuilder, Locale.getDefault())
            if (hours > 0) {
                val strTime= mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                    AppMethodBeat.o(67132)
                return strTime
            } else {
                val strTime= mFormatter.format("%02d:%02d", minutes, seconds).toString()
                    AppMethodBeat.o(67132)
                return strTime
            }
        }
            AppMethodBeat.o(67132)
        return "00:00"
    }

    /**
     * A currentTime of exactly 0 still starts a timer with no duration, which goes straight to
     * onFinish and navigates. A negative value starts nothing.
     */
    fun updateTime() {
            AppMethodBeat.i(67131)
        mCountDownTimer?.cancel()
        if (currentTime >= 0) {
            mCountDownTimer = object : CountDownTimer(currentTime, 1000) {

                override fun onTick(millisUntilFinished: Long) {
                        AppMethodBeat.i(67120)
                    // Keeping currentTime in step lets a later restart begin from the remaining
                    // time.
                    currentTime = millisUntilFinished
                    mViewBinding?.run {
                        timeTv?.setText(stringForTime(millisUntilFinished).toString())
                    }
                        AppMethodBeat.o(67120)
                }

                // Opens the match route with the race id and category, then closes this screen so
                // it is not left behind it.
                override fun onFinish() {
                        AppMethodBeat.i(67119)
                    mCountDownTimer?.cancel()
                    ARouter.getInstance().build("/singRoom/match").withString("raceId", mRaceId).withInt("raceCatType", mRaceCatType).navigation()
                    finish()
                        AppMethodBeat.o(67119)
                }

            }.start()
        }
            AppMethodBeat.o(67131)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }
}

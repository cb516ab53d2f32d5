/*
 * Runs the waiting screen for a singing race and reacts to its match results. initView injects the
 * route extras, lets any matchMsg override mRaceId and mRaceCatType, registers messageReceiver for
 * two local broadcast actions, builds the waiting layout, and replays matchMsg through
 * matchMessage. Broadcasts are dispatched to matchMessage or matchNullMessage. Each of these can
 * schedule a navigation on mScope after three seconds and then finish the activity. onDestroy
 * unregisters the receiver, stops the animator and cancels mScope, which drops any navigation
 * still waiting.
 */
package com.zalvozo.songroom.module.match

import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.text2.StatusBarUtil
import app.user2.UserManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.core.base.BXBaseActivity
import com.zalvozo.songroom.R
import com.zalvozo.songroom.databinding.SongMatchActivityBinding
import com.zalvozo.songroom.kotlin.visibleOrGone
import com.zalvozo.songroom.model.MatchMessageDTO
import com.zalvozo.songroom.model.MatchNullDTO

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import viewbinding.ViewBindingDelegate
import app.text2.dp2px
import app.text2.setTopMargin

/**
 * Description：匹配页面
 */
@Route(path = "/singRoom/match")
class MatchActivity : BXBaseActivity() {
    /**
     * Set by injection from the raceId extra, then overwritten by matchMsg.raceId when a match
     * result was passed in; matchNullMessage compares incoming no-match broadcasts against it.
     */
    @Autowired(name = "raceId")
    @JvmField
    var mRaceId: String? = null//赛事id

    /**
     * Only 1 and 2 are handled: they pick the title text and are passed into the cancel dialog's
     * extra; stays 1 unless the extra or matchMsg changes it.
     */
    @Autowired(name = "raceCatType")
    @JvmField
    var mRaceCatType: Int = 1 //赛事类型

    /**
     * When present at start, this result is rendered at once instead of waiting for a broadcast.
     */
    @Autowired(name = "match_result")
    @JvmField
    var matchMsg: MatchMessageDTO? = null //匹配成功
    /**
     * Created once in loadingAnimation and cancelled in onDestroy.
     */
    var mLoadingAnimation: ValueAnimator? = null
    /**
     * Main-thread scope, so the delayed navigations can call finish directly; cancelled in
     * onDestroy.
     */
    private val mScope = MainScope()
    /**
     * Holds the pending jump to the room, so a repeated match result restarts the three-second
     * wait instead of navigating twice.
     */
    private var mMatchJob: Job? = null
    /**
     * The binding is looked up from rootView and may be null, which is why every view access uses
     * safe calls.
     */
    private val mViewBinding: SongMatchActivityBinding? by ViewBindingDelegate(SongMatchActivityBinding::class.java) {
        findViewById<View>(R.id.rootView)
    }
    /**
     * Indexed by the animator value modulo 3.
     */
    var mDotText = arrayOf<String>(".", "..", "...")
    override fun getLayoutId(): Int {
        return R.layout.song_match_activity
    }

    override fun statusBarLightModel(): Boolean {
        return false
    }

    override fun needToolBar(): Boolean {
        return false
    }

    override fun needFullScreen(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        // Must run before matchMsg is read below, because the route fields are filled only by this
        // injection.
        ARouter.getInstance().inject(this)
        // A raceType other than the two known labels keeps the injected mRaceCatType.
        matchMsg?.let {
            mRaceId = it.raceId
            if (it.raceType == "赏金赛") {
                mRaceCatType = 1
            } else if (it.raceType == "门票赛") {
                mRaceCatType = 2
            }
        }

        //注册广播接收器
        val filter = IntentFilter("match_message_action")
        // Both actions go to the same receiver, which tells them apart by intent.action.
        filter.addAction("match_null_action")
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, filter)
        // The screen is full screen, so the title is pushed below the status bar plus 6 dp.
        mViewBinding?.let {
            it.matchTitleTv?.setTopMargin(StatusBarUtil.getStatusBarHeight(this) + 6.dp2px())
        }
        // The waiting state shows only the matching view; the success view, empty frame and
        // subtitles stay hidden until a result arrives.
        mViewBinding?.matchingView?.visibility = View.VISIBLE
        mViewBinding?.matchingSuccessView?.visibility = View.GONE
        mViewBinding?.emptyFl?.visibility = View.GONE
        mViewBinding?.matchSubTitleTv?.visibility = View.INVISIBLE
        if (mRaceCatType == 1) {
            mViewBinding?.matchTitleTv?.text = "赏金赛"
        }
        if (mRaceCatType == 2) {
            mViewBinding?.matchTitleTv?.text = "门票赛"
        }
        mViewBinding?.subTitleTv?.visibility = View.INVISIBLE
        mViewBinding?.songNameTv?.visibility = View.INVISIBLE
        // The left head shows the user's own avatar only when it is non-blank; the right head
        // keeps a default placeholder until an opponent is found.
        UserManager.getInstance().avatar?.let {
            if (!it.isBlank()) {
                mViewBinding?.leftSinger?.singerHead?.load(UserManager.getInstance().avatar)
                mViewBinding?.leftSinger?.singerHead?.border(1.dp2px(), R.color.lux_c12_30)?.shape(1)
                mViewBinding?.leftSinger?.singerBorder?.visibility = View.INVISIBLE
            }
        }
        mViewBinding?.rightSinger?.singerHead?.load(R.drawable.song_man_default_ic)
        mViewBinding?.rightSinger?.singerHead?.border(1.dp2px(), R.color.lux_c12_30)?.shape(1)
        mViewBinding?.rightSinger?.singerBorder?.visibility = View.INVISIBLE
        mViewBinding?.songNameTv?.visibility = View.INVISIBLE
        loadingAnimation()
        // Replayed after the waiting layout is built so matchMessage can switch views from a known
        // state.
        matchMsg?.let {
            matchMessage(it)
        }
    }

    /**
     * ofInt(0, 3) over 1000 ms yields 0 to 3, and modulo 3 folds 3 back to 0, so the dots cycle
     * ".", "..", "...", "." about once a second.
     */
    private fun loadingAnimation() {
        if (mLoadingAnimation == null) {
            mLoadingAnimation = ValueAnimator.ofInt(0, 3).setDuration(1000)
            mLoadingAnimation?.repeatCount = ValueAnimator.INFINITE
            mLoadingAnimation?.addUpdateListener {
                val value = it.animatedValue as Int
                mViewBinding?.dotView?.text = mDotText[value % 3]
            }
        }
        mLoadingAnimation?.start()
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Unregistering pairs with the registration in initView; cancelling mScope stops both kinds of
     * delayed navigation.
     */
    override fun onDestroy() {
        super.onDestroy()
        //卸载广播接收器
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver)
        mLoadingAnimation?.cancel()
        mScope.cancel()
    }

    /***
     * 匹配成功
     * */
    fun matchMessage(mMessage: MatchMessageDTO?) {
        // A cancelled race opens the cancel dialog with the current mRaceCatType as its extra and
        // closes this screen without showing anything else.
        if (mMessage?.raceCancel == true) {
            ARouter.getInstance().build(
                "st://npage/entBriralio/commonDialog"
                        + "?bundle=ENTBriralioSongRoom_SRRaceCancelCard"
                        + "&clickShadowDismiss=true"
                        + "&extra={raceType:$mRaceCatType}"
            ).navigation()
            finish()
            return
        }
        // A null message, or a missing or blank uid on either side, is treated as no opponent and
        // falls back to the waiting layout.
        if (mMessage?.blueUid.isNullOrBlank() || mMessage?.redUid.isNullOrBlank()) {
            showMatchNull(mMessage)
        } else {
            mViewBinding?.matchingView?.visibility = View.GONE
            mViewBinding?.matchingSuccessView?.visibility = View.VISIBLE
            mViewBinding?.matchSubTitleTv?.visibility = View.VISIBLE
            mViewBinding?.matchSubTitleTv?.text = mMessage?.raceSchedule

            // Red goes on the left and blue on the right; a blank avatar leaves that head as it
            // was.
            if (!mMessage?.redAvatar.isNullOrBlank()) {
                mViewBinding?.leftMatchedSinger?.singerHead?.load(mMessage?.redAvatar)
                mViewBinding?.leftMatchedSinger?.singerBorder?.load(R.drawable.song_woman_border_ic)
            }

            mViewBinding?.leftName?.text = mMessage?.redNickname

            if (!mMessage?.blueAvatar.isNullOrBlank()) {
                mViewBinding?.rightMatchedSinger?.singerHead?.load(mMessage?.blueAvatar)
                mViewBinding?.rightMatchedSinger?.singerBorder?.load(R.drawable.song_man_border_ic)
            }

            mViewBinding?.rightName?.text = mMessage?.blueNickname
            mViewBinding?.matchedSongName?.text = mMessage?.musicName
            mViewBinding?.matchedSinger?.text = mMessage?.singerName
            mMatchJob?.cancel()
            // Waits three seconds so the matched pair stays visible, then opens the room and
            // passes the whole message on as match_result.
            mMatchJob = mScope.launch {
                delay(3000)
                ARouter.getInstance().build("/singRoom/loadRoom")
                    .withString("roomId", mMessage?.roomId)
                    .withBoolean("isCreate", false)
                    .withSerializable("match_result", mMessage)
                    .navigation()
                finish()
            }

        }

    }

    //没有找到主播
    private fun matchNullMessage(matchNullDTO: MatchNullDTO?) {
        // TextUtils.equals treats two nulls as equal, so a null raceId also passes when mRaceId is
        // null.
        if (TextUtils.equals(matchNullDTO?.raceId, mRaceId)) {
            //没有找到主播
            mScope.launch {
                delay(3000)
                ARouter.getInstance().build("/singRoom/pkResult")
                    .withString("raceId", matchNullDTO?.raceId)
                    .withString("round", matchNullDTO?.round)
                    .withString("session", matchNullDTO?.session)
                    .navigation()
                finish()
            }
        }
    }

    private val messageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Intents without an action are ignored.
            if (TextUtils.isEmpty(intent.action)) {
                return
            }
            if ("match_message_action" == intent.action) {
                // The safe cast yields null when the extra is missing or of another type, and
                // matchMessage then takes the no-opponent path.
                val messageContent = intent.getSerializableExtra("match") as? MatchMessageDTO
                Log.e("MatchActivity", "$messageContent")
                matchMessage(messageContent)
            } else if ("match_null_action" == intent.action) {
                //无人匹配信息
                val matchNullDTO = intent.getSerializableExtra("match_null") as? MatchNullDTO
                matchNullMessage(matchNullDTO)
            }
        }
    }


    /**
     * Called for results lacking a uid; it restores the waiting layout and also shows the song
     * line, empty frame and subtitle.
     */
    private fun showMatchNull(mMessage: MatchMessageDTO?) {
        mViewBinding?.matchingView?.visibility = View.VISIBLE
        mViewBinding?.matchingSuccessView?.visibleOrGone(false)
        UserManager.getInstance().avatar?.let {
            if (!it.isBlank()) {
                mViewBinding?.leftSinger?.singerHead?.load(UserManager.getInstance().avatar)
                mViewBinding?.leftSinger?.singerHead?.border(1.dp2px(), R.color.lux_c12_30)?.shape(1)
                mViewBinding?.leftSinger?.singerBorder?.visibility = View.INVISIBLE
            }
        }
        mViewBinding?.rightSinger?.singerHead?.load(R.drawable.song_man_default_ic)
        mViewBinding?.rightSinger?.singerHead?.border(1.dp2px(), R.color.lux_c12_30)?.shape(1)
        mViewBinding?.rightSinger?.singerBorder?.visibility = View.INVISIBLE
        // For musicName A and singerName B this reads 《A》- B; a null field is rendered as the text
        // null.
        mViewBinding?.songNameTv?.text = "《" + mMessage?.musicName + "》- " + mMessage?.singerName
        mViewBinding?.songNameTv?.visibility = View.VISIBLE
        mViewBinding?.emptyFl?.visibility = View.VISIBLE
        mViewBinding?.subTitleTv?.visibility = View.VISIBLE
    }
}

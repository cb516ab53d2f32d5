/*
 * Renders the two-singer PK header of a song room, with the red singer on the left and the blue
 * singer on the right, both filled once from the MatchMessageDTO held in GaiaDataCenter.
 * initElement looks up every view and then calls setUI. All view fields are nullable and reached
 * through safe calls, so any update made before that lookup does nothing. Room messages then
 * update scores, play a ripple around whichever singer is speaking, and set the isBlueProcess
 * flag, which decides which side accepts progress scores.
 */
package com.zalvozo.songroom.main.board.seat.pk

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zalvozo.basicroom.gaia.RoomElement
import com.zalvozo.basicroom.gaia.context
import com.zalvozo.songroom.R
import com.zalvozo.songroom.im.attachment.LeaveAttachment
import com.zalvozo.songroom.im.attachment.SyncSongAttachment
import com.zalvozo.songroom.kotlin.visibleOrGone
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.model.MatchMessageDTO
import com.zalvozo.songroom.module.room.base.myUid
import com.zalvozo.songroom.module.room.base.isKSongRoom
import com.zalvozo.songroom.widget.SingerHeadView
import com.elralix.gaia.elements.GaiaContainer
import com.elralix.gaia.repository.GaiaDataCenter
import com.elralix.gaia_annotation.GaiaBinder
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.lux.utils.getColor
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.github.penfeizhou.animation.apng.APNGDrawable as b

@GaiaBinder(elementID = "room/seat/pk")
class EntPkElement(container: GaiaContainer) : RoomElement(container) {

    var tvRace: TextView? = null
    var ivLeftSinger: SingerHeadView? = null
    var ivRightSinger: SingerHeadView? = null
    var tvLeftSinger: TextView? = null
    var tvRightSinger: TextView? = null
    var tvLeftScore: TextView? = null
    var tvRightScore: TextView? = null
    var ivBounty: YppImageView? = null
    var leftApngRipple: YppImageView? = null
    var rightApngRipple: YppImageView? = null

    /**
     * Read once in initElement and never refreshed, so speaker matching and name labels use the
     * match as it was at that moment.
     */
    var matchMsg: MatchMessageDTO? = null
    /**
     * Starts true, so blue (right) scores are shown first. It only ever changes to false, on a
     * lead-to-vice turn or when the blue singer leaves, and nothing here sets it back.
     */
    var isBlueProcess = true

    /**
     * Each side creates its drawable on the first speech event and reuses it after that, so later
     * events restart the same drawable instead of decoding the resource again.
     */
    private var leftWaveAPNGDrawable: b? = null
    private var rightWaveAPNGDrawable: b? = null

    override fun layoutId(): Int = R.layout.ents_ent_song_layout_pk

    override fun initElement(rootView: ViewGroup?) {
        super.initElement(rootView)
        ivLeftSinger = rootView?.findViewById(R.id.ivSingerLeft)
        ivRightSinger = rootView?.findViewById(R.id.ivSingerRight)
        tvLeftSinger = rootView?.findViewById(R.id.tvSingerLeft)
        tvRightSinger = rootView?.findViewById(R.id.tvSingerRight)
        tvLeftScore = rootView?.findViewById(R.id.tvLeftScore)
        tvRightScore = rootView?.findViewById(R.id.tvRightScore)
        ivBounty = rootView?.findViewById(R.id.ivBounty)
        tvRace = rootView?.findViewById(R.id.tvRace)
        leftApngRipple = rootView?.findViewById(R.id.leftApngRipple)
        rightApngRipple = rootView?.findViewById(R.id.rightApngRipple)
        matchMsg = GaiaDataCenter.instance?.getData(MatchMessageDTO::class.java)

        // The PK row is hidden only when the monitor's container reports a KSong room. If the
        // monitor or its container is null, the elvis branch keeps the row visible.
        val root: ViewGroup? = elementView?.findViewById(R.id.pkLlRoot)
        EntSongRoomMonitor.getInstance()?.container?.let {
            if (!it.isKSongRoom()) {
                root?.visibleOrGone(true)
            } else {
                root?.visibleOrGone(false)
            }
        }
            ?: root?.visibleOrGone(true)
        setUI(matchMsg)
    }

    override fun registerMessage(): MutableList<Any> {
        return arrayListOf<Any>(
            "MSG_LEAD_SYNC_VICE_PROGRESS",
            "MSG_VICE_SYNC_LEAD_PROGRESS",
            "MSG_SEAT_START_SPEAK",
            "MSG_LEAD_TURN_VICE",
            "MSG_LEAVE_ROOM"
        )
    }

    override fun onReceiveMessage(msgType: Any, msg: Any?) {
        // The payload is read as text that contains the speaking UIDs. Red is checked first, so if
        // both UIDs appear, only the left ripple starts.
        if (msgType == "MSG_SEAT_START_SPEAK") { //处理麦位讲话动画
            (msg as? String)?.let {
                    if (containsUid(it, "${matchMsg?.redUid}")) {
                        startLeftSpeakAnimation()
                    } else if (containsUid(it, "${matchMsg?.blueUid}")) {
                        startRightSpeakAnimation()
                    }
            }
        } else if (msgType == "MSG_LEAD_TURN_VICE") { //切换进度
           isBlueProcess = false
        } else if (msgType == "MSG_LEAD_SYNC_VICE_PROGRESS") {
            (msg as? SyncSongAttachment)?.run {
                // Blue scores come through the lead-to-vice sync and are applied only before the
                // turn switches. A null score is shown as 0.
                if (isBlueProcess) {
                    tvRightScore?.apply {
                        if (score == null) {
                            text = "0"
                        } else {
                            text = "$score"
                        }
                        setBackgroundResource(R.drawable.ents_score_blue_bg)
                    }
                }
            }
        } else if (msgType == "MSG_VICE_SYNC_LEAD_PROGRESS") {
            (msg as? SyncSongAttachment)?.run {
                // Red scores are ignored until isBlueProcess turns false, so red syncs that arrive
                // earlier are dropped, not queued.
                if (!isBlueProcess) {
                    tvLeftScore?.apply {
                        if (score == null) {
                            text = "0"
                        } else {
                            text = "$score"
                        }
                        setBackgroundResource(R.drawable.ents_score_red_bg)
                    }
                }
            }
        } else if (msgType == "MSG_LEAVE_ROOM") {
            msg.let {
                if (it is LeaveAttachment) {
                    // Only the blue singer leaving switches scoring to the red side. A red singer
                    // leaving changes nothing here.
                    if (it.uid == matchMsg?.blueUid) {
                        isBlueProcess = false
                    }
                }
            }
        }
    }

    /**
     * Matches uid only as a whole token, because the lookarounds reject a word character on either
     * side. For uid 12, the payload "112,34" does not match but "12,34" does. Regex.escape keeps
     * any special characters in uid literal.
     */
    private fun containsUid(payload: String, uid: String): Boolean =
        Regex("(?<!\\w)" + Regex.escape(uid) + "(?!\\w)").containsMatchIn(payload)

    private fun setUI(msg: MatchMessageDTO?) {
        msg?.let {
            if (!it.redAvatar.isNullOrBlank()) {
                ivLeftSinger?.singerHead?.load(it.redAvatar)
                ivLeftSinger?.singerBorder?.load(R.drawable.song_woman_border_ic)
                // A singer whose UID equals the local user's gets the fixed self label instead of
                // a nickname. A side with a blank avatar keeps its layout defaults for both image
                // and name.
                if (myUid == it.redUid) {
                    tvLeftSinger?.text = "我"
                } else {
                    tvLeftSinger?.text = it.redNickname
                }
            }

            if (!it.blueAvatar.isNullOrBlank()) {
                ivRightSinger?.singerHead?.load(it.blueAvatar)
                ivRightSinger?.singerBorder?.load(R.drawable.song_man_border_ic)
                if (myUid == it.blueUid) {
                    tvRightSinger?.text = "我"
                } else {
                    tvRightSinger?.text = it.blueNickname
                }
            }

            tvRace?.text = it.raceSchedule
            // Only an exact match on the bounty race label selects the bounty background and brown
            // text. Every other value, null included, gets the ticket look.
            if (it.raceType == "赏金赛") {
                ivBounty?.load(R.drawable.ents_icon_bounty_bg)
                tvRace?.setTextColor(R.color.ents_A05A1D.getColor())
            } else {
                ivBounty?.load(R.drawable.ents_icon_ticket_bg)
                tvRace?.setTextColor(R.color.ents_63768F.getColor())
            }
        }
    }

    /**
     * 从资源中拉波纹
     */
    fun getLocalWave(): b {
        // Decodes a new APNG drawable from the raw ripple resource on each call. Each start method
        // calls this only while its cached drawable is null.
        return b.fromResource(getContext(), R.raw.ents_apng_ripple)
    }

    /**
     * 开始讲话动画
     */
    fun startLeftSpeakAnimation() {
        // A drawable that is still running is left alone, so speech events during a ripple neither
        // restart it nor stack a second one.
        if (leftWaveAPNGDrawable == null) {
            leftWaveAPNGDrawable = getLocalWave()
        } else {
            if (leftWaveAPNGDrawable?.isRunning() == true) {
                return
            }
        }

        // Rewinds to the first frame and replaces any earlier callback with a single one, so
        // callbacks do not pile up across restarts. That callback stops the drawable and hides the
        // view when playback ends.
        leftWaveAPNGDrawable?.reset()
        leftWaveAPNGDrawable?.setAutoPlay(false)
        leftWaveAPNGDrawable?.setLoopLimit(-1)
        leftWaveAPNGDrawable?.clearAnimationCallbacks()
        leftWaveAPNGDrawable?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationStart(drawable: Drawable?) {}
            override fun onAnimationEnd(drawable: Drawable?) {
                leftWaveAPNGDrawable?.stop()
                leftApngRipple?.visibility = View.GONE
            }
        })
        leftApngRipple?.setImageDrawable(leftWaveAPNGDrawable)
        leftApngRipple?.visibleOrGone(true)

        // Started by hand after the drawable is attached and the view is shown, because auto-play
        // was turned off above.
        leftWaveAPNGDrawable?.start()
    }

    /**
     * 开始讲话动画
     */
    fun startRightSpeakAnimation() {
        // Mirrors startLeftSpeakAnimation for the blue side, using its own cached drawable and
        // ripple view, so both sides can animate at the same time.
        if (rightWaveAPNGDrawable == null) {
            rightWaveAPNGDrawable = getLocalWave()
        } else {
            if (rightWaveAPNGDrawable?.isRunning() == true) {
                return
            }
        }

        rightWaveAPNGDrawable?.reset()
        rightWaveAPNGDrawable?.setAutoPlay(false)
        rightWaveAPNGDrawable?.setLoopLimit(-1)
        rightWaveAPNGDrawable?.clearAnimationCallbacks()
        rightWaveAPNGDrawable?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationStart(drawable: Drawable?) {}
            override fun onAnimationEnd(drawable: Drawable?) {
                rightWaveAPNGDrawable?.stop()
                rightApngRipple?.visibility = View.GONE
            }
        })
        rightApngRipple?.setImageDrawable(rightWaveAPNGDrawable)
        rightApngRipple?.visibleOrGone(true)

        rightWaveAPNGDrawable?.start()
    }
}

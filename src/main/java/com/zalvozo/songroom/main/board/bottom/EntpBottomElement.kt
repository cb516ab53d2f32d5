/*
 * Base bottom-bar element for the room that toggles the local microphone and offers input, hint
 * and tracking helpers. Messages of type "MSG_ADJUST_LOCAL_MIC" arrive through onReceiveMessage,
 * and each one ends in processLocalMute. That method edits the shared MicStatus data inside an
 * upDate call. When the audio permission is missing, it asks for the permission and toggles in a
 * second update after a grant. The other helpers open the emoji input panel, gate it on mute state
 * and role, keep a one-time hint flag in the cache and send tracking events tagged with the room
 * ID and category.
 */
package com.zalvozo.songroom.main.board.bottom

import android.Manifest
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View

import com.bx.basetimeline.utils.TimelineUtils
import com.zalvozo.basicroom.gaia.RoomElement
import com.zalvozo.basicroom.gaia.container
import com.zalvozo.basicroom.gaia.context
import com.zalvozo.songroom.R
import com.zalvozo.songroom.entity.CRoomCreateModel
import com.zalvozo.songroom.kotlin.toast
import com.zalvozo.songroom.main.AudioPermission
import com.zalvozo.songroom.main.MicStatus
import com.zalvozo.songroom.main.board.input.InputEmojiPanel
import com.zalvozo.songroom.model.RoomRole
import com.zalvozo.songroom.module.room.base.cRoomInfoModel
import com.zalvozo.songroom.module.room.base.myRoomRole
import com.zalvozo.songroom.module.room.base.myUid
import com.zalvozo.songroom.module.room.base.roomId
import com.zalvozo.songroom.module.room.base.isAdmin
import com.zalvozo.songroom.module.room.base.isCreator
import com.zalvozo.songroom.util.ToastUtil
import com.elralix.gaia.elements.GaiaContainer

import app.permission.PermissionRequester
import track.Tracker
import cache.CacheManager
import lifecycle.AppLifecycleManager

/**
 * 功能描述:房间底部Element
 */
abstract class EntpBottomElement(container: GaiaContainer) : RoomElement(container) {
    /**
     * Bound to the main looper; onDestroy clears whatever callbacks and messages it still holds.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Subscribes this element to the mic-adjust message handled in onReceiveMessage.
     */
    override var registerMessage: MutableList<Any> =
        mutableListOf("MSG_ADJUST_LOCAL_MIC")

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every callback and message, whatever its token.
        mHandler.removeCallbacksAndMessages(null)
    }

    open fun refreshMicStatus() {

    }

    /**
     * 麦位静音(只是单纯的静音，与上麦不上麦无关)
     */
    fun processLocalMute(offType: String? = null, onType: String? = null) {
        // The lambda returns the MicStatus to store. Each early return hands back the object
        // unchanged, so a blocked toggle keeps the current state. The !! makes a missing MicStatus
        // throw.
        upDate(MicStatus::class.java) { micOrNull ->
            val mic = micOrNull!!
            // The checks run in order: game lock, then remote mute, then a live activity. The
            // toggle is only tried when all three pass.
            if (mic.gameMute) {
                ToastUtil.show("当前游戏流程无法开启麦克风")
                return@upDate mic
            }
            if (mic.remoteMute) {
                ToastUtil.show(R.string.entp_seat_muted)
                return@upDate mic
            }
            val activity: Activity? = AppLifecycleManager.getInstance().getCurrentActivity()
            if (activity == null || activity.isDestroyed || activity.isFinishing) return@upDate mic
            // Permission is checked only when turning the mic on (localMute true). Muting goes
            // through the else branch with no check.
            if (mic.localMute) {
                if (PermissionRequester
                        .hasPermission(activity, Manifest.permission.RECORD_AUDIO)
                ) {

                    // The AudioPermission record and its observer are only added when no record
                    // exists yet, so repeated toggles do not add more observers.
                    if (getData(AudioPermission::class.java) == null) {
                        putData(AudioPermission(false))
                        // When notified, the observer sets granted to true on the object it
                        // receives.
                        addObserver(AudioPermission::class.java) {
                            it?.granted = true
                        }
                    }

                    // localMute was true here, so it becomes false and the mic-on toast shows.
                    mic.localMute = !mic.localMute
                    ToastUtil.show(if (mic.localMute) "麦克风已关闭" else "麦克风已开启")
                } else {
                    // Without the permission, nothing is toggled in this update. The toggle
                    // happens after a grant, through a separate MicStatus update below.
                    PermissionRequester.requestRecordAudioPermission(activity, "unknown") {
                        if (it) {
                            if (getData(AudioPermission::class.java) == null) {
                                putData(AudioPermission(false))
                                addObserver(AudioPermission::class.java) {
                                    it?.granted = true
                                }
                            }
                            // This runs as its own update because the outer update has already
                            // returned MicStatus unchanged. It flips whatever value is current
                            // when the grant arrives.
                            upDate(MicStatus::class.java) { currentOrNull ->
                                val current = currentOrNull!!
                                current.localMute = !current.localMute
                                ToastUtil.show(if (current.localMute) "麦克风已关闭" else "麦克风已开启")
                                current
                            }
                        }
                    }
                }
            } else {
                // Muting needs no permission: localMute goes from false to true and the mic-off
                // toast shows.
                mic.localMute = !mic.localMute
                ToastUtil.show(if (mic.localMute) "麦克风已关闭" else "麦克风已开启")
            }
            return@upDate mic
        }
    }

    override fun onReceiveMessage(msgType: Any, msg: Any?) {
        // Maps the message text to processLocalMute arguments: "bottomdialog" gives ("2","3"),
        // "seat" gives ("1","1") and "invitedialog" gives (null,"2"). Anything else, null
        // included, uses the defaults.
        if (msgType == "MSG_ADJUST_LOCAL_MIC") {
            when {
                msg?.toString() == "bottomdialog" -> {
                    processLocalMute( "2", "3" )
                }
                msg?.toString() == "seat" -> {
                    processLocalMute( "1", "1" )
                }
                msg?.toString() == "invitedialog" ->{
                    processLocalMute( null, "2" )
                }
                else -> {
                    processLocalMute()
                }
            }
        }
    }

    fun showInputEmojiDialog(nickname: String? = null) {
        // Nothing opens when the element has no context. Otherwise the panel starts with true and
        // the optional nickname.
        TimelineUtils.post {
            this@EntpBottomElement.getContext()?.let { InputEmojiPanel.start(it,true,nickname) }
        }
    }

    /**
     * 要求上麦
     */
    fun showIInviteUpSeatDialog() {
        TimelineUtils.post {
        }
    }

    private fun needShowFindTalentHint(): Boolean {
        // A missing key reads as 0, so the hint counts as not shown until showFindTalentBubble
        // stores 1.
        val hasShowed =
            CacheManager.getInstance().get("showFindTalentHint", 0)
        return hasShowed == 0
    }

    fun showPopBubble(view: View?) {
        if (needShowFindTalentHint()) {
            showFindTalentBubble(view)
        }
    }

    /**
     * A new default map is made on each call. room_id and category_id are written into the
     * caller's map, overwriting those keys, and a null catId is sent as an empty string.
     */
    fun performTracker(yppElementId:String,param:MutableMap<String,String> = HashMap()){
        param["room_id"] = this.roomId
        param["category_id"] = this.cRoomInfoModel.catId.orEmpty()
        Tracker.track("PageId-37HGGA73", yppElementId, param)
    }

    private fun showFindTalentBubble(view: View?) {
        // A null view leaves the flag at 0, so a later call can still reach this path.
        if (view != null && needShowFindTalentHint()) {
            CacheManager.getInstance().put("showFindTalentHint", 1)
        }
    }

    /***
     * 检测用户是否被禁麦
     * 1.单次禁麦 2.全员禁麦
     */
    fun checkUserMuteStatus(cRoomCreateModel:CRoomCreateModel) {
        // && binds before ||. A positive muteTime always blocks input, while a room-wide mute
        // (roomMute 1) blocks only callers for whom canMute is true. Example: muteTime 0, roomMute
        // 1 and a host caller still open the input panel.
        if (cRoomCreateModel.muteTime > 0 || cRoomCreateModel.roomMute == 1 && canMute()) {
            toast("当前已被禁言")
        } else {
            showInputEmojiDialog()
        }
    }

    private fun canMute(): Boolean {
        // True for non-hosts who are neither admin nor creator. With a null container both == true
        // checks fail, so only the role decides.
        return myRoomRole != (RoomRole.HOST) && !(container?.isAdmin(container?.myUid) == true || container?.isCreator(
            container?.myUid
        ) == true)
    }
}

/*
 * Shows and wires the mic toggle of the personal room bottom bar, which is visible only in a
 * K-song room that is the user's own. A tap toggles local mute and reports the resulting state.
 * MicStatus and CRoomInfoModel changes, plus seat-info messages, all lead to refreshMicStatus.
 * That method shows the icon after a 300 ms delay and mirrors the mute flag in the icon's selected
 * state.
 */
package com.zalvozo.songroom.main.board.bottom

import android.view.View
import android.widget.ImageView
import com.zalvozo.songroom.R
import com.zalvozo.songroom.entity.CRoomInfoModel
import com.zalvozo.songroom.main.MicStatus
import com.zalvozo.songroom.module.room.base.*
import com.elralix.gaia.elements.GaiaContainer
import com.elralix.gaia_annotation.GaiaBinder

/**
 * 包厢内部MICRO按钮
 */
@GaiaBinder(elementID = "room/micro")
class PersonalRoomMicroBoard(container: GaiaContainer) :
    EntpBottomElement(container) {

    /**
     * Assigned in initViewModel. The click handler and refreshMicStatus use it, so they throw if
     * they run before the view is found or when rootView is null.
     */
    private lateinit var ivMic: ImageView

    private val showMicTask = Runnable { ivMic.visibility = View.VISIBLE }

    override var registerMessage: MutableList<Any> = mutableListOf("MSG_K_SONG_SEAT_INFO_UPDATE")

    private fun initView() {
        ivMic.setOnClickListener {
            processLocalMute("3", "4")
            val micStatus = getData(MicStatus::class.java)
            // Mute state is read after processLocalMute: localMute true reports "2", and anything
            // else, including a null MicStatus, reports "1".
            if (micStatus?.localMute == true) {
                performTrackerMicro("2")
            } else {
                performTrackerMicro("1")
            }
        }
        refreshMicStatus()
    }

    private fun performTrackerMicro(status: String) {
        val map: MutableMap<String, String> = HashMap()
        map["speak_status"] = status
        performTracker("ElementId-443D926A", map)
    }

    override fun initViewModel() {
        super.initViewModel()
        rootView?.let {
            ivMic = it.findViewById(R.id.ivMic)
        }
        initView()
    }

    override fun onCreate() {
        super.onCreate()
        addObserver(
            MicStatus::class.java
        ) {
            refreshMicStatus()
        }
        addObserver(
            CRoomInfoModel::class.java
        ) {
            refreshMicStatus()
        }
    }

    override fun onReceiveMessage(msgType: Any, msg: Any?) {
        if (msgType == "MSG_K_SONG_SEAT_INFO_UPDATE") {
            refreshMicStatus()
        }
    }

    override fun refreshMicStatus() {
        val micStatus = getData(MicStatus::class.java)
        if (isKSongRoom() && isMyRoom()) {
            ivMic.postDelayed(showMicTask, 300)
            ivMic.isSelected = micStatus?.isMute() ?: false
        } else {
            // Cancels a pending delayed show so that a queued task cannot make the hidden icon
            // visible again.
            ivMic.removeCallbacks(showMicTask)
            ivMic.visibility = View.GONE
        }
    }
}

/*
 * Drives the bottom action button of the song room. In a K-song room the button reads as a sing
 * prompt, opens the order-song dialog on tap and reports a tracking event. In other rooms it reads
 * as a laud button and sends a LaudMsgAttachmenet over the IM channel. initViewModel sets the
 * label, background and mic icon once. After that, seat-info messages and non-null MarqueeInfoDTO
 * updates both re-run upBtnInfo, which rewrites the label from the current RoomPlayListDTO.
 */
package com.zalvozo.songroom.main.board.bottom

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalvozo.songroom.R
import com.zalvozo.songroom.im.attachment.LaudMsgAttachmenet
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.model.MarqueeInfoDTO
import com.zalvozo.songroom.model.RoomPlayListDTO
import com.zalvozo.songroom.module.room.base.*
import com.zalvozo.songroom.orderSong.EntSongOrderSongDialog
import com.elralix.gaia.elements.GaiaContainer
import com.elralix.gaia_annotation.GaiaBinder
import track.Tracker

@GaiaBinder(elementID = "room/bottom/btn")
class EntsBottomBtnElement(container: GaiaContainer) :
    EntpBottomElement(container), View.OnClickListener {
    var giftTv: TextView? = null

    /**
     * Subscribes to seat-info updates so onReceiveMessage can refresh the label.
     */
    override var registerMessage: MutableList<Any> = mutableListOf("MSG_K_SONG_SEAT_INFO_UPDATE")

    /**
     * Writes room id, room name and anchor uid into the given map, changing the caller's map in
     * place, then sends it under fixed page and element ids.
     */
    fun performSingTracker(param: MutableMap<String, String?> = HashMap()) {
        param["room_id"] = roomId
        param["room_name"] = cRoomInfoModel.roomName
        param["anchor_id"] = cRoomCreateModel.userModel?.uid

        Tracker.track(
            "PageId-37HGGA73", "ElementId-87DGGFE3",
            param
        )
    }

    override fun initViewModel() {
        super.initViewModel()

        giftTv = rootView?.findViewById(R.id.ivGiftUser)
        val ivMic = rootView?.findViewById<ImageView>(R.id.ivMic)

        // Here the room type comes from the monitor's container, while onClick uses isKSongRoom(),
        // so the label and the tap action depend on two separate checks.
        if (EntSongRoomMonitor.getInstance()?.container?.isKSongRoom() == true) {
            giftTv?.text = "我要演唱"
            giftTv?.setBackgroundResource(R.drawable.ents_song_bottom_btn_bg)
            ivMic?.visibility = View.VISIBLE
        } else {
            giftTv?.text = "哇哦！！"
            giftTv?.setBackgroundResource(R.drawable.ents_icon_bottom_laud_bg)
            ivMic?.visibility = View.GONE
        }

        giftTv?.setOnClickListener(this)

        addObserver(
            MarqueeInfoDTO::class.java
        ) {
            if (null != it) {
                upBtnInfo()
            }
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.ivGiftUser) {
            if (isKSongRoom()) {
                val dialog = EntSongOrderSongDialog.newInstance()
                dialog.setCurrentIndex(1)
                dialog.show(fragmentManager)
                performSingTracker()
            } else {
                // 点赞
                EntSongRoomMonitor.getInstance()?.sonaManager?.imChannel?.sendMessage(
                    LaudMsgAttachmenet()
                )
            }
        }
    }

    override fun onReceiveMessage(msgType: Any, msg: Any?) {
        if (msgType == "MSG_K_SONG_SEAT_INFO_UPDATE") {
            upBtnInfo()
        }
    }

    fun upBtnInfo() {
        val roomPlayListDTO = getData(RoomPlayListDTO::class.java)
        // Stays -1 when the list is null or has no own song; with several own songs the first index
        // wins.
        var index = -1
        roomPlayListDTO?.roomMusicList?.let { playList ->
            for ((i, music) in playList.withIndex()) {
                if (music.isMySong == true) {
                    index = i
                    break
                }
            }
        }
        // A song of the user's that is playing takes priority. Otherwise only a positive index
        // shows a queue count: a first own song at index 3 gives "3首后演唱", while index 0 or -1
        // falls back to "我要演唱".
        giftTv?.text = if (isMySong()) {
            "正在演唱"
        } else {
            if (index > 0) {
                "${index}首后演唱"
            } else {
                "我要演唱"
            }
        }
    }
}

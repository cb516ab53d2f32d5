package com.zalvozo.songroom.main.board.header

import android.view.View
import android.view.ViewGroup
import com.zalvozo.basicroom.gaia.RoomElement
import com.zalvozo.basicroom.gaia.context
import com.zalvozo.basicroom.util.SimpleSubscriber
import com.zalvozo.songroom.R
import com.zalvozo.songroom.api.ENTSongRoomApi
import com.zalvozo.songroom.entity.ChatRoomShareBean
import com.zalvozo.songroom.helper.ChatRoomExitHelper
import com.zalvozo.songroom.main.EntRoomModule
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.module.room.EntSongRoomActivity
import com.zalvozo.songroom.module.room.base.fragmentManager
import com.zalvozo.songroom.module.room.base.roomId
import com.elralix.gaia.elements.GaiaContainer
import com.elralix.gaia_annotation.GaiaBinder

/**
 * The song room's own header (ents_chatroom_block_header, shown by HeaderBoard in a K-song room):
 * the close button leaves the room and closes its page; the invite button fetches the room's share
 * card and hands it to the share element ("MSG_ROOM_SHARE").
 */
@GaiaBinder(elementID = "songroom/Header/main")
class HeaderMainBoardNew(container: GaiaContainer) : RoomElement(container) {

    override fun layoutId(): Int = R.layout.ents_chatroom_block_header

    override fun initElement(rootView: ViewGroup?) {
        super.initElement(rootView)
        rootView?.findViewById<View>(R.id.tvChatRoomClose)?.setOnClickListener {
            val page = getContext()
            if (page is EntSongRoomActivity) {
                EntSongRoomMonitor.getInstance()?.exitAndClose()
                ChatRoomExitHelper.instance.minimClosePage(page)
            }
        }
        rootView?.findViewById<View>(R.id.tvChatRoomInvite)?.setOnClickListener {
            val subscriber = object : SimpleSubscriber<ChatRoomShareBean>() {
                override fun onNext(t: ChatRoomShareBean) {
                    dispatchMessage("MSG_ROOM_SHARE", t)
                }
            }
            ENTSongRoomApi.getRoomShareInfo(roomId).subscribe(subscriber)
            register(subscriber)
        }
        // The rank list: the host's rank page (IChatRoomConfig.getRankListH5Url) in RankListDialog.
        rootView?.findViewById<View>(R.id.clRank)?.setOnClickListener {
            RankListDialog.newInstance(EntRoomModule.getRankListH5Url()).show(fragmentManager)
        }
    }

    override fun onReceiveMessage(msgType: Any, msg: Any?) {
    }
}

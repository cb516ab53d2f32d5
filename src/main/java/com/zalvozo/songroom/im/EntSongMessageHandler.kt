/*
 * Routes incoming IM traffic for a song room to the room's UI container or to the chat list.
 * msg2Attachment maps a numeric type code to a blank attachment instance; parseCustomMessage then
 * branches on the attachment's class, and on a sync stage for SyncSongAttachment, before
 * forwarding it. parseCommandMsg does the same for command extension maps. Room state is read from
 * the EntSongRoomMonitor singleton's container, and match or marquee data is read from
 * GaiaDataCenter. Every forward goes through safe calls, so it does nothing when the monitor or
 * its container is null.
 */
package com.zalvozo.songroom.im

import android.text.TextUtils
import android.util.Log
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.basicroom.message.Command
import com.zalvozo.basicroom.message.IMMessageHandler
import com.zalvozo.songroom.im.attachment.EmojiAttachment
import com.zalvozo.songroom.im.attachment.EntsRoomOnlineListAttachment
import com.zalvozo.songroom.im.attachment.LaudMsgAttachmenet
import com.zalvozo.songroom.im.attachment.LeaveAttachment
import com.zalvozo.songroom.im.attachment.RoomCloseAttachment
import com.zalvozo.songroom.im.attachment.RoomListAttachment
import com.zalvozo.songroom.im.attachment.SyncSongAttachment
import com.zalvozo.songroom.im.attachment.TextAttachment
import com.zalvozo.songroom.im.message.CRoomCommandMessage
import com.zalvozo.songroom.im.message.CRoomEmojiMessage
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.main.LastSendTimeMap
import com.zalvozo.songroom.main.board.middle.MessageListTransit
import com.zalvozo.songroom.model.MarqueeInfoDTO
import com.zalvozo.songroom.model.MatchMessageDTO
import com.zalvozo.songroom.module.room.base.myUid
import com.zalvozo.songroom.module.room.base.roomId
import com.zalvozo.songroom.module.room.base.isKSongRoom
import com.zalvozo.songroom.usermanage.ChatRoomUserManager
import com.zalvozo.songroom.usermanage.UserManageHelper
import com.zalvozo.songroom.util.ChatRoomMsgMonitor
import com.elralix.gaia.repository.GaiaDataCenter
import com.velvatra.nimlib.attachment.CustomAttachment
import com.velvatra.imservice.attchment.MsgAttachment

class EntSongMessageHandler : IMMessageHandler() {

    /**
     * A null extension returns at once, after closing the trace with the same id it opened with.
     * Only ACCEPT_SPEAK and SPEAK_FINISHED lead to any action; other commands are parsed and then
     * dropped.
     */
    override fun parseCommandMsg(extension: Map<String, Any>?) {
        AppMethodBeat.i(33422)
        val zxp = "zxp"
        Log.e(zxp, extension.toString())
        extension ?: run {
            AppMethodBeat.o(33422)
            return
        }
        // toMutableMap builds a new map, so CMDModel never writes into the caller's extension map.
        val cmdModel = CMDModel(extension.toMutableMap())
        val message = CRoomCommandMessage(cmdModel).apply {
            parseCommand()
        }
        when (cmdModel.command) {
            Command.ACCEPT_SPEAK -> {
                //接受申请连麦
                if(!isKRoom()) {
                    // In a non-K room, blueUid is checked first, so a uid that matches both
                    // blueUid and redUid dispatches only the lead message.
                    if (message.uid == getMatchMsg()?.blueUid) {
                        dispatchMessage("MSG_LEAD_START_SPEAK")
                    } else if (message.uid == getMatchMsg()?.redUid) {
                        dispatchMessage("MSG_VICE_START_SPEAK")
                    }
                }

            }
            Command.SPEAK_FINISHED -> {
                //发言结束
                if (isKRoom()){
                    // In a K room, the marquee is refreshed only when the speaker who finished is
                    // the uid held in MarqueeInfoDTO.
                    if (message.uid == getMarqueeInfo()?.uid){
                        EntSongRoomMonitor.getInstance()?.container?.dispatchMessage("MSG_UPDATE_MARQUEE_INFO")
                    }
                }
                if (message.uid == getMatchMsg()?.blueUid){
                }else if (message.uid == getMatchMsg()?.redUid){
                }
            }
            else -> {
            }
        }
        AppMethodBeat.o(33422)
    }

    /**
     * Forwards with a null payload through the container; it does nothing if the monitor or the
     * container is missing.
     */
    fun dispatchMessage(msgType: Any) {
        AppMethodBeat.i(33425)
        EntSongRoomMonitor.getInstance()?.container?.dispatchMessage(msgType, null)
        AppMethodBeat.o(33425)
    }

    /**
     * Returns a new, empty attachment for a known type code. For example, 316 yields an
     * EmojiAttachment, and any unlisted code yields null.
     */
    override fun msg2Attachment(type: Int): CustomAttachment? {
        AppMethodBeat.i(33416)
        val attachment: CustomAttachment?
        when (type) {
            1901 -> attachment = SyncSongAttachment()
            901 -> attachment = TextAttachment()
            413 -> attachment = RoomListAttachment()
            316 -> attachment = EmojiAttachment()
            302 -> attachment = RoomCloseAttachment()
            1503 -> attachment = EntsRoomOnlineListAttachment()
            850 -> attachment = LeaveAttachment()
            1902 -> attachment = LaudMsgAttachmenet()
            else -> attachment = null
        }
        AppMethodBeat.o(33416)
        return attachment
    }

    /**
     * Only the attachment classes listed below are handled. Any other MsgAttachment, or a null
     * one, falls through and the method just closes its trace.
     */
    override fun parseCustomMessage(msg: MsgAttachment?) {
        AppMethodBeat.i(33453)
        when (msg) {
            is SyncSongAttachment -> {
                // Stages other than 0 to 5 match no branch and dispatch nothing.
                when(msg.stage){
                    0 ->{//开始唱歌
                        Log.e("zxp", msg.toJson(false).toString())
                        var matchMsg :MatchMessageDTO?= GaiaDataCenter.instance?.getData(MatchMessageDTO::class.java)
                        //判断当前是k歌房吗
                        if (isKRoom()){
                            if (!TextUtils.equals(msg.getLeadVoiceInfo()?.uid,
                                    ChatRoomUserManager.instance.myUid)){
                                EntSongRoomMonitor.getInstance()?.container?.dispatchMessage("MSG_k_ROOM_SINGER_START", msg)
                            }
                        }else{
                            // In a non-K room, a lead uid equal to blueUid dispatches the
                            // lead-start message and one equal to redUid dispatches the vice-start
                            // message. Any other uid dispatches nothing.
                            if (TextUtils.equals(msg.getLeadVoiceInfo()?.uid, matchMsg?.blueUid)){
                                EntSongRoomMonitor.getInstance()?.container?.dispatchMessage("MSG_LEAD_SYNC_VICE_START", msg)
                            }else if (TextUtils.equals(msg.getLeadVoiceInfo()?.uid, matchMsg?.redUid)){
                                EntSongRoomMonitor.getInstance()?.container?.dispatchMessage("MSG_VICE_SYNC_LEAD_START", msg)
                            }
                        }


                    }
                    3 ->{//同步歌曲进度
                        val matchMsg = GaiaDataCenter.instance?.getData(MatchMessageDTO::class.java)
                        if (isKRoom()){
                            if (!TextUtils.equals(msg.getLeadVoiceInfo()?.uid,
                                    ChatRoomUserManager.instance.myUid)){
                                EntSongRoomMonitor.getInstance()?.container?.dispatchMessage("MSG_K_SONG_SYNC_VICE_PROGRESS", msg)
                            }
                        }else{
                            // Unlike stage 0, there is no redUid check here: any lead uid that is
                            // not blueUid gets the vice-progress message.
                            if (TextUtils.equals(msg.getLeadVoiceInfo()?.uid, matchMsg?.blueUid)){
                                EntSongRoomMonitor.getInstance()?.container?.dispatchMessage("MSG_LEAD_SYNC_VICE_PROGRESS", msg)
                            }else{
                                EntSongRoomMonitor.getInstance()?.container?.dispatchMessage("MSG_VICE_SYNC_LEAD_PROGRESS", msg)
                            }
                        }
                    }
                    2 ->{//歌曲结束
                        Log.e("zxp", msg.toJson(true).toString())
                        // Song end is forwarded for every client, with no uid filter. The message
                        // name depends only on the room type.
                        if (isKRoom()){
                            EntSongRoomMonitor.getInstance()?.container?.dispatchMessage("MSG_K_SONG_MUSIC_END", msg)
                        }else{
                            EntSongRoomMonitor.getInstance()?.container?.dispatchMessage("MSG_FINAL_SCORE", msg)
                        }

                    }
                    1 ->{
                        Log.e("zxp", msg.toJson(true).toString())
                        // Stage 1 is forwarded the same way in both room types, without checking
                        // the room type or any uid.
                        EntSongRoomMonitor.getInstance()?.container?.dispatchMessage("MSG_LEAD_TURN_VICE", msg)
                    }
                    4 -> {
                        Log.e("STAGE_SYNC_MIDI", msg.toJson(true).toString())
                        var matchMsg = GaiaDataCenter.instance?.getData(MatchMessageDTO::class.java)
                        // Stage 4 follows the routing of stage 3, using the MIDI message names.
                        if (isKRoom()){
                            if (!TextUtils.equals(msg.getLeadVoiceInfo()?.uid,
                                    ChatRoomUserManager.instance.myUid)){
                                EntSongRoomMonitor.getInstance()?.container?.dispatchMessage("MSG_K_SONG_SYNC_VICE_MIDI", msg)
                            }
                        }else{
                            if (TextUtils.equals(msg.getLeadVoiceInfo()?.uid, matchMsg?.blueUid)){
                                EntSongRoomMonitor.getInstance()?.container?.dispatchMessage("MSG_LEAD_SYNC_VICE_MIDI", msg)
                            }else{
                                EntSongRoomMonitor.getInstance()?.container?.dispatchMessage("MSG_VICE_SYNC_LEAD_MIDI", msg)
                            }
                        }
                    }
                    5 -> {
                        Log.e("zxp", "MSG_UPDATE_MARQUEE_INFO-" + msg.toJson(true))
                        // Stage 5 is forwarded without checking the room type or any uid.
                        EntSongRoomMonitor.getInstance()?.container?.dispatchMessage("MSG_UPDATE_MARQUEE_INFO", msg)
                    }
                }
            }
            is TextAttachment -> {
                // An empty roomId is accepted. A non-empty roomId that differs from the
                // container's roomId, which includes the case of a null container, ends the method
                // early after the trace is closed.
                if (!TextUtils.isEmpty(msg.roomId)){
                    if (msg.roomId != EntSongRoomMonitor.getInstance()?.container?.roomId){
                        AppMethodBeat.o(33453)
                        return
                    }
                }
                // The sender's own text goes back to ChatRoomMsgMonitor with the flag false, and
                // it is not added to the list. Text from others goes to MessageListTransit.
                if (UserManageHelper.isMyself2(msg.uid)) {
                    ChatRoomMsgMonitor.responseNimMsg(msg.uid, msg.roomId, msg.content, false)
                } else {
                    MessageListTransit.dispatchMessage(msg)
                }
            }
            is RoomListAttachment -> {
                MessageListTransit.dispatchMessage(msg)
            }
            //表情
            is EmojiAttachment -> {
                // The last send time is recorded for every emoji, including the user's own. A null
                // uid is recorded under an empty string.
                EntSongRoomMonitor.getInstance()?.container?.getData(LastSendTimeMap::class.java)?.setLastSendTime(msg.uid ?: "")
                // The self check compares the uid with the container's myUid, whereas the text
                // branch uses UserManageHelper.isMyself2. Own emojis go to ChatRoomMsgMonitor with
                // the flag true and the emotionId.
                if (EntSongRoomMonitor.getInstance()?.container?.myUid == msg.uid) {
                    ChatRoomMsgMonitor.responseNimMsg(msg.uid, msg.roomId, msg.emotionId, true)
                } else {
                    MessageListTransit.dispatchMessage(CRoomEmojiMessage(msg))
               }
            }
            is RoomCloseAttachment ->{//房间关闭
                // Room close is forwarded without comparing room ids.
                EntSongRoomMonitor.getInstance()?.container?.dispatchMessage("MSG_OWNER_CLOSE_ROOM")

            }
            is LeaveAttachment ->{
                //离开
                Log.e("zxp", msg.toJson(true).toString())
                // Leave is forwarded, through the two-argument overload, only when the message's
                // roomId equals the current container's roomId.
                if (EntSongRoomMonitor.getInstance()?.container?.roomId == msg.roomId){
                    dispatchMessage("MSG_LEAVE_ROOM",msg)
                }
            }
            is EntsRoomOnlineListAttachment -> {
                // The online-list refresh is forwarded only for the current room.
                if (TextUtils.equals(EntSongRoomMonitor.getInstance()?.container?.roomId, msg.roomId)) {
                    EntSongRoomMonitor.getInstance()?.container?.dispatchMessage("MSG_PERSONAL_ROOM_LIST_REFRESH", msg)
                }
            }
            is LaudMsgAttachmenet -> {
                EntSongRoomMonitor.getInstance()?.container?.dispatchMessage("MSG_LAUD ")

            }
        }
        AppMethodBeat.o(33453)
    }

    /**
     * Returns false when the monitor is missing, when its container is missing, or when
     * isKSongRoom yields null.
     */
    private fun isKRoom(): Boolean{
        AppMethodBeat.i(33455)
        var data = EntSongRoomMonitor.getInstance()
        val kRoom: Boolean = if (data == null|| data.container == null) false else data.container?.isKSongRoom() ?: false
        AppMethodBeat.o(33455)
        return kRoom
    }

    /**
     * Returns null when GaiaDataCenter has no instance or when it holds no MatchMessageDTO.
     */
    private fun getMatchMsg() :MatchMessageDTO? {
        AppMethodBeat.i(33456)
        var matchMsg :MatchMessageDTO?=null
        GaiaDataCenter.instance?.apply {
            matchMsg = getData(MatchMessageDTO::class.java)
        }
        AppMethodBeat.o(33456)
        return matchMsg
    }

    /**
     * Has the same null behaviour as getMatchMsg, but reads MarqueeInfoDTO.
     */
    private fun getMarqueeInfo() :MarqueeInfoDTO? {
        AppMethodBeat.i(33458)
        var matchMsg :MarqueeInfoDTO?=null
        GaiaDataCenter.instance?.apply {
            matchMsg = getData(MarqueeInfoDTO::class.java)
        }
        AppMethodBeat.o(33458)
        return matchMsg
    }

    /**
     * Passes the payload through unchanged. Other handlers receive it as the second argument of
     * the container's dispatchMessage.
     */
    fun dispatchMessage(msgType: Any, msg: Any?) {
        AppMethodBeat.i(33430)
        EntSongRoomMonitor.getInstance()?.container?.dispatchMessage(msgType, msg)
        AppMethodBeat.o(33430)
    }
}

/*
 * View model that sends a room emoji through the server and then shows the sender's own copy in
 * the message list. sendEmoji first applies a per-user fast-send check from LastSendTimeMap.
 * sendEmojiByApi then checks for room info, logs the request, calls the API and stamps the last
 * send time. On success, showMySelfMsgOnUi builds an EmojiAttachment from local user and room-role
 * data plus the server's result array, and dispatches it. All room state is read from the shared
 * EntSongRoomMonitor container.
 */
package com.zalvozo.songroom.main.board.input.viewmodel

import app.meta.JsonUtils

import android.app.Application
import android.content.Context
import android.text.TextUtils

import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.api.ENTSongRoomApi
import com.zalvozo.songroom.entity.CRoomEmoji
import com.zalvozo.songroom.im.attachment.EmojiAttachment
import com.zalvozo.songroom.im.message.CRoomEmojiMessage
import com.zalvozo.songroom.im.message.TxtMsgPackager
import com.zalvozo.songroom.kotlin.select
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.main.LastSendTimeMap
import com.zalvozo.songroom.main.board.middle.MessageListTransit
import com.zalvozo.songroom.model.RoomRole
import com.zalvozo.songroom.module.room.base.cRoomInfoModel
import com.zalvozo.songroom.module.room.base.myUid
import com.zalvozo.songroom.module.room.base.roomId
import com.zalvozo.songroom.module.room.base.getRoomRoleWithUid
import com.zalvozo.songroom.module.room.base.isAdmin
import com.zalvozo.songroom.module.room.base.isCreator
import com.zalvozo.songroom.usermanage.ChatRoomUserManager
import com.zalvozo.songroom.util.ChatRoomMsgMonitor
import com.elralix.net.bean.ResponseResult
import com.bx.baseim.net.ApiException

import app.sona.net.CallbackObserver

import app.vm.DisposableViewModel

open class BaseEmojiViewModel(application: Application) : DisposableViewModel(application) {

    /**
     * 发送表情
     */
    open fun sendEmoji(
            context: Context,
            emojiModel: CRoomEmoji,
            successCallback: (CRoomEmoji) -> Unit,
            failCallback: () -> Unit
    ) {
        AppMethodBeat.i(46322)
        // With no container the fast-send check is skipped and the send goes ahead. A null uid is
        // checked as the empty string.
        EntSongRoomMonitor.getInstance()?.container?.let { container ->
            if (container.getData(LastSendTimeMap::class.java)?.isFastSend(container.myUid ?: "") == true) {
                // A send blocked by isFastSend returns without calling either callback.
                AppMethodBeat.o(46322)
                return
            }
        }
        sendEmojiByApi(emojiModel, successCallback, failCallback)
        AppMethodBeat.o(46322)
    }

    private fun sendEmojiByApi(
        emojiModel: CRoomEmoji,
        successCallback: (CRoomEmoji) -> Unit,
        failCallback: () -> Unit
    ) {
        AppMethodBeat.i(46333)
        // Aborts when there is no container or its cRoomInfoModel is null. Neither callback is
        // called in that case.
        EntSongRoomMonitor.getInstance()?.container?.let {
            it.cRoomInfoModel
        } ?: run {
            AppMethodBeat.o(46333)
            return
        }
        // Logs the request before the network call. The uid and roomId may be null here.
        ChatRoomMsgMonitor.requestApiMsg(
                EntSongRoomMonitor.getInstance()?.container?.let { it.myUid },
                EntSongRoomMonitor.getInstance()?.container?.let { it.roomId },
                emojiModel.id,
                true
        )
        val observer = object : CallbackObserver<ResponseResult<Array<String>>>() {
            override fun onSuccess(t: ResponseResult<Array<String>>) {
                AppMethodBeat.i(46289)
                super.onSuccess(t)
                ChatRoomMsgMonitor.responseApiMsg(
                        EntSongRoomMonitor.getInstance()?.container?.let { it.myUid },
                        EntSongRoomMonitor.getInstance()?.container?.let { it.roomId },
                        emojiModel.id,
                        true
                )
                // The server's string array is stored on the local message, so the sender's view
                // reflects what the server returned.
                showMySelfMsgOnUi(emojiModel, t.data)
                successCallback(emojiModel)
                AppMethodBeat.o(46289)
            }

            override fun onFailure(e: Throwable?) {
                AppMethodBeat.i(46292)
                super.onFailure(e)
                // Only an ApiException with code "8050" triggers setUnlock(true) and failCallback.
                // Every other failure ends here without calling a callback.
                if (e is ApiException && TextUtils.equals(e.code, "8050")) {
                    emojiModel.setUnlock(true)
                    failCallback()
                }
                AppMethodBeat.o(46292)
            }
        }
        ENTSongRoomApi.sendEmoji(
                emojiModel.id,
                EntSongRoomMonitor.getInstance()?.container?.let {
                    it.roomId
                }
        ).subscribeWith(observer)
        register(observer)
        // The send time is stamped right after the request is issued, not on success. The next
        // isFastSend check therefore sees this attempt even if it later fails.
        EntSongRoomMonitor.getInstance()?.container?.getData(LastSendTimeMap::class.java)?.let {
            it.setLastSendTime(EntSongRoomMonitor.getInstance()?.container?.let { it.myUid }
                    ?: "")
        }
        AppMethodBeat.o(46333)
    }

    /**
     * The message is built from the local user profile and room roles rather than echoed from the
     * server. Flags are encoded as the strings "1" and "0".
     */
    private fun showMySelfMsgOnUi(emojiModel: CRoomEmoji, resultArray: Array<String>) {
        AppMethodBeat.i(46346)
        EmojiAttachment().let {
            it.accId = ChatRoomUserManager.instance.myAccId
            it.uid = ChatRoomUserManager.instance.myUid
            val userInfo = ChatRoomUserManager.instance.getUserInfo()
            it.avatar = userInfo.avatar
            it.birthday = userInfo.birthday
            it.diamondVipLevel = userInfo.diamondVipLevel
            it.diamondVipIcon = userInfo.diamondVipIcon
            it.chatroomNicknameColor = userInfo.chatroomNicknameColor
            it.emotionId = emojiModel.id
            it.emotionType = emojiModel.resultType.toString()
            it.emotionUrl = emojiModel.gifUrl
            it.gender = userInfo.gender
            // Yields "0" when there is no container.
            it.isAdmin = select(
                    EntSongRoomMonitor.getInstance()?.container?.let { container ->
                        container.isAdmin(container.myUid)
                    } == true, "1", "0"
            )
            // Marked as host when the role is RoomRole.HOST or the user is the room creator.
            // Yields "0" without a container.
            it.isHost = select(
                    EntSongRoomMonitor.getInstance()?.container?.let { container ->
                        container.getRoomRoleWithUid(container.myUid) == RoomRole.HOST ||
                                container.isCreator(container.myUid)
                    } == true, "1", "0"
            )
            it.nickname = userInfo.nickname
            it.resultArray = JsonUtils.toJson(resultArray)
            it.setIdentityList(TxtMsgPackager.generateMyIdentity())
            it.msgBubbleImg = TxtMsgPackager.getMyBubble()
            TxtMsgPackager.getMyBubbleId()?.let { bubbleId ->
                it.msgBubbleId = bubbleId.toLong()
            }
            it.nicknameTaillight = userInfo.nicknameTaillight
            userInfo.nicknameTaillightId?.let { taillightId ->
                it.nicknameTaillightId = taillightId.toLong()
            }
            // Dispatching after every field is set means listeners receive a complete
            // CRoomEmojiMessage.
            MessageListTransit.dispatchMessage(CRoomEmojiMessage(it))
        }
        AppMethodBeat.o(46346)
    }
}

/*
 * Links the input row to its host only through InputBarCallback. The text watcher and the click
 * listeners call into it to show, collapse or swap the mention and emoji parts. The host calls
 * onAtViewExpand and onAtViewHidden back as the mention sheet changes. Sending reads the IM
 * channel and the user's profile at the moment of sending. The channel's replies are moved onto
 * the UI thread before they touch views. destroy undoes the watcher and keyboard that init set up.
 */
package com.zalvozo.songroom.main.board.input

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.elralix.zedui.widget.ChatInputView
import com.zalvozo.basicroom.sona.IMChannel
import com.zalvozo.songroom.R
import com.zalvozo.songroom.im.attachment.TextAttachment
import com.zalvozo.songroom.im.message.CRoomTextMessage
import com.zalvozo.songroom.im.message.TxtMsgPackager
import com.zalvozo.songroom.kotlin.toast
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.main.board.middle.MessageListTransit
import com.zalvozo.songroom.module.room.base.roomId
import com.zalvozo.songroom.usermanage.ChatRoomUserManager
import keyboard.TextViewUtils

/**
 * The text row of the input panel. Typing "@" asks for the room's online list and opens the
 * mention sheet; a name picked there is written after the "@". Send puts the text into the room's
 * IM channel and, once sent, shows it in the message list and closes the panel. The panel opened
 * with a nickname starts with "@nickname ".
 */
class EmojiInputBarPart(
    activity: FragmentActivity,
    private val showInput: Boolean,
    private val nickName: String?,
    private val callback: InputBarCallback
) : EmojiBaseViewPart(activity) {

    interface InputBarCallback {
        fun showEmojiView()
        fun showAtPart()
        fun collapseAtPart()
        fun hideAtPart()
        fun requestOnlineVipList()
        fun checkAtViewState()
        fun closePage()
        fun hideGuardView()
    }

    /**
     * Null until init runs, so the public methods do nothing, or return 0, if called earlier.
     */
    private var chatInput: ChatInputView? = null

    private val atWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Only a single "@" typed by the user opens the mention sheet.
            if (count == 1 && before == 0 && s != null && s[start] == '@') {
                // Pasting "@bob" (count 4) or typing over a selected character (before 1) does not
                // reach here.
                callback.requestOnlineVipList()
                callback.showAtPart()
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    override fun init(pageRoot: ViewGroup) {
        val input: ChatInputView = pageRoot.findViewById(R.id.chatInput)
        chatInput = input
        if (!nickName.isNullOrEmpty()) {
            // Moving the cursor to the end means typing continues after the trailing space.
            input.editText.setText("@$nickName ")
            input.editText.setSelection(input.editText.text.length)
        }
        // The watcher is added after the prefill, so the prefilled "@" does not open the mention
        // sheet.
        input.editText.addTextChangedListener(atWatcher)
        input.editText.setOnClickListener { callback.collapseAtPart() }
        input.setOnEmojiClickListener {
            TextViewUtils.hideKeyboard(input.editText)
            callback.showEmojiView()
        }
        input.setOnSendClickListener { send(it) }
        // With showInput false, the emoji panel opens instead of the keyboard.
        if (showInput) {
            input.editText.requestFocus()
            TextViewUtils.showKeyboard(input.editText)
        } else {
            callback.showEmojiView()
        }
    }

    private fun send(text: String) {
        // Whitespace-only text is dropped. Other text is sent as it is, without trimming.
        if (text.isBlank()) {
            return
        }
        val channel = EntSongRoomMonitor.getInstance()?.sonaManager?.imChannel
        // Without a channel the typed text stays in the box.
        if (channel == null) {
            toast("发送失败")
            return
        }
        // The profile is read now, so the message carries the user's current nickname, colours and
        // VIP data.
        val userInfo = ChatRoomUserManager.instance.getUserInfo()
        val attachment = TextAttachment().also {
            it.accId = ChatRoomUserManager.instance.myAccId
            it.uid = ChatRoomUserManager.instance.myUid
            it.roomId = EntSongRoomMonitor.getInstance()?.container?.roomId
            it.nickname = userInfo.nickname
            it.avatar = userInfo.avatar
            it.diamondVipLevel = userInfo.diamondVipLevel
            it.diamondVipIcon = userInfo.diamondVipIcon
            it.chatroomNicknameColor = userInfo.chatroomNicknameColor
            it.chatroomTextColor = userInfo.chatroomTextColor
            it.identityList = TxtMsgPackager.generateMyIdentity()
            it.msgBubbleImg = TxtMsgPackager.getMyBubble()
            it.content = text
        }
        channel.sendMessage(attachment, object : IMChannel.SendMessageCallback {
            override fun onSuccess() {
                // The list update, the clearing and the closing all touch views, so they go
                // through runOnUIThread.
                runOnUIThread(Runnable {
                    // The sent attachment is shown in the list locally. The box is cleared and the
                    // panel closed only on success, so a failure leaves the text for another try.
                    MessageListTransit.dispatchMessage(CRoomTextMessage(attachment))
                    chatInput?.editText?.setText("")
                    callback.closePage()
                })
            }

            override fun onFailure(code: Int, message: String?) {
                runOnUIThread(Runnable { toast("发送失败") })
            }
        })
    }

    /** The mention sheet opened fully: the keyboard makes room for it. */
    fun onAtViewExpand() {
        chatInput?.editText?.let { TextViewUtils.hideKeyboard(it) }
    }

    /** The mention sheet closed; [content] is the picked nickname, null when none was picked. */
    fun onAtViewHidden(content: String?) {
        val edit = chatInput?.editText ?: return
        if (!content.isNullOrEmpty()) {
            // selectionStart is -1 when the field has no cursor. It is raised to 0, so the name
            // then goes at the start. Normally it lands at the cursor, just after the typed "@".
            val at = edit.selectionStart.coerceAtLeast(0)
            edit.text.insert(at, "$content ")
        }
        // Focus and the keyboard come back whether or not a name was picked.
        edit.requestFocus()
        TextViewUtils.showKeyboard(edit)
    }

    /**
     * 0 before init, and before the row has been laid out.
     */
    fun getCurrentInputBarHeight(): Int = chatInput?.height ?: 0

    override fun destroy() {
        chatInput?.editText?.let {
            // Removing the watcher stops callbacks into the host after destroy.
            it.removeTextChangedListener(atWatcher)
            TextViewUtils.hideKeyboard(it)
        }
    }
}

/*
 * Turns @-mentions typed into a group chat EditText into User spans, and sends them as a
 * structured at-message through GroupViewModel. Typing "@" is caught by AtInputFilter, which
 * records where the "@" sits and opens the member picker. The picked members come back as a
 * broadcast to SelectUserReceiver, which replaces that "@" with mention spans via insertUsers, and
 * AtTextWatcher removes a whole mention when a character inside it is deleted. sendMsg turns the
 * spans into GroupAtMark ranges, and the LiveData observer set up in attach() reports the result.
 * attach() must run before sending or picking, and detach() undoes the receiver, watcher and
 * observer.
 */
package com.bx.im.group.msgsender

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.bx.baseim.extension.session.UndoMsgInfo
import app.meta.JsonUtils
import com.bx.im.group.at.User
import com.bx.im.repository.model.GroupAtMark
import com.bx.im.repository.model.SendGroupAtMsgRequest
import com.bx.im.repository.model.SendGroupAtMsgResult
import com.bx.im.utils.IMRouterInterceptor
import com.bx.soraka.trace.core.AppMethodBeat
import androidx.lifecycle.Observer
import logging.Logger2
import text.selection.SpanSelectionWatcher
import app.message2.MessageSender
import im.text.SpanEditableFactory
import im.text.UserSpanProvider
import app.im.group.GroupViewModel

/**
 *Desc：@ 消息发送器
 */
class GroupAtMsgSender(
    val editText: EditText,
    private val groupId: String,
    private val activity: FragmentActivity,
    private val viewModel: GroupViewModel

) : MessageSender {

    /**
     * Offset of the typed "@" where picked users go. A value of -1 means insertUsers falls back to
     * the cursor position, and insertUsers sets it back to -1 when it finishes.
     */
    private var insertPosition: Int = -1
    /**
     * Tag of the request in flight. While it is non-empty, sendMsg sends nothing more. It is
     * cleared when the matching result arrives or when the text changes.
     */
    var pendingRequestTag: String? = null
    private val atTextWatcher by lazy { AtTextWatcher() }
    private val selectUserReceiver by lazy { SelectUserReceiver() }
    var sendCallback: ((Boolean) -> Unit)? = null
    private var atMsgResultObserver: Observer<SendGroupAtMsgResult>? = null
    /**
     * Last result handled, compared by identity so that LiveData delivering the same object to a
     * new observer does nothing.
     */
    private var lastAtMsgResult: SendGroupAtMsgResult? = null


    /**
     * Returns false when the text has no User span. Otherwise returns true, either after sending
     * or because a request is still pending and the text hasn't changed since.
     */
    override fun sendMsg(callback: ((Boolean) -> Unit)?): Boolean {
        AppMethodBeat.i(164431)
        val users = editText.text.getSpans(0, editText.text.length, User::class.java)
        if (users.size == 0) {
            AppMethodBeat.o(164431)
            return false
        }

        if (!pendingRequestTag.isNullOrEmpty()) {
            AppMethodBeat.o(164431)
            return true
        }

        // The elapsed-realtime string tags this request so the observer can match its result to
        // it.
        val tag = SystemClock.elapsedRealtime().toString()
        val request = SendGroupAtMsgRequest()
        request.originContent = editText.text.toString()
        request.groupId = groupId
        val atList = ArrayList<GroupAtMark>()

        // Each span becomes a GroupAtMark holding its highlight start and end (as strings) and its
        // id. A span whose id is "1" also sets isIncludeAll.
        users.forEach {
            atList.add(
                GroupAtMark(
                    it.getHighlightStart((editText.text)).toString(),
                    it.getHighlightEnd((editText.text)).toString(),
                    it.id
                )
            )

            if (it.id == "1") {
                request.isIncludeAll = true
            }
        }

        request.atList = atList

        // The callback and tag are stored before the request is made, since the observer reads
        // both.
        sendCallback = callback
        pendingRequestTag = tag
        viewModel.sendGroupAtMsg(request, tag)
        AppMethodBeat.o(164431)
        return true
    }

    /**
     * Builds one SpannableStringBuilder from all users and inserts it in a single edit. With
     * canRepetition false, finding any user already in the text stops the whole call before
     * anything is inserted.
     */
    fun insertUsers(users: Array<User>, canRepetition: Boolean = true) {
        AppMethodBeat.i(164442)
        Logger2.log("AT_MSG addUser user:" + users.size)

        var result: SpannableStringBuilder? = null

        users.forEach {


            if (!canRepetition && containsUser(it)) {
                AppMethodBeat.o(164442)
                return
            }

            if (result == null) {
                result = SpannableStringBuilder()
            }

            result?.append(UserSpanProvider.toSpannable(it))
        }

        // Nothing is inserted when users is empty.
        if (!(result == null || result!!.isEmpty())) {

            if (-1 == insertPosition) {
                insertPosition = editText.selectionStart
            }

            // Out-of-range positions fall back to the end of the text; for example, insertPosition
            // 12 in a 10-character text inserts at 10.
            val position =
                if (insertPosition >= 0 && insertPosition <= editText.text.length) insertPosition else editText.text.length

            (editText.text as SpannableStringBuilder).insert(
                position,
                result
            )

            // The cursor lands right after the inserted mentions; for example, position 5 plus 6
            // inserted characters gives 11.
            if (editText.selectionStart != position + result!!.length) {
                editText.setSelection(position + result!!.length)
            }
        }

        insertPosition = -1
        AppMethodBeat.o(164442)

    }


    fun clearInput() {
        AppMethodBeat.i(164434)
        editText.setText("")
        AppMethodBeat.o(164434)
    }

    /**
     * 群at 处理
     */
    override fun attach() {
        // The receiver is registered first so picks can arrive. The factory, filter and watcher
        // that make User spans behave as units come next, then the result observer, which is tied
        // to the activity lifecycle.
        AppMethodBeat.i(164410)
        registerSelectReceiver()
        editText.setEditableFactory(SpanEditableFactory(SpanSelectionWatcher(User::class)))
        // This array replaces any filters set earlier on the EditText.
        editText.filters = arrayOf(AtInputFilter())
        editText.addTextChangedListener(atTextWatcher)
        atMsgResultObserver = object : Observer<SendGroupAtMsgResult> {
            override fun onChanged(msgResult: SendGroupAtMsgResult) {
                AppMethodBeat.i(164338)
                // A result already handled is not handled again when the sender is re-attached.
                if (msgResult === lastAtMsgResult) {
                    AppMethodBeat.o(164338)
                    return
                }
                lastAtMsgResult = msgResult
                // Only a result with the matching tag clears the pending state, so a result for an
                // older tag leaves a newer request pending.
                if (msgResult.requestTag == pendingRequestTag) {
                    pendingRequestTag = null
                }

                // With a callback, the caller decides what happens next. Without one, a successful
                // send clears the input.
                val callback = sendCallback
                if (callback != null) {
                    callback(msgResult.isSendSuccess)
                } else {
                    if (msgResult.isSendSuccess) {
                        clearInput()
                    }
                }
                AppMethodBeat.o(164338)
            }
        }
        viewModel.getAtMsgResultLiveData().observe(activity, atMsgResultObserver!!)
        AppMethodBeat.o(164410)
    }

    override fun detach() {
        AppMethodBeat.i(164463)
        unregisterSelectReceiver()
        editText.removeTextChangedListener(atTextWatcher)
        atMsgResultObserver?.let { viewModel.getAtMsgResultLiveData().removeObserver(it) }
        atMsgResultObserver = null
        AppMethodBeat.o(164463)
    }


    /**
     * Unregistering first keeps the receiver from being registered twice. RECEIVER_NOT_EXPORTED
     * limits it to broadcasts from this app.
     */
    fun registerSelectReceiver() {
        AppMethodBeat.i(164460)
        unregisterSelectReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction("kGroupMessageAtAtSomeOne")
        ContextCompat.registerReceiver(
            activity,
            selectUserReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        AppMethodBeat.o(164460)
    }

    fun openSelectUserPage() {
        AppMethodBeat.i(164453)
        IMRouterInterceptor.openAtSomeone(groupId)
        AppMethodBeat.o(164453)
    }


    /**
     * Returns the input unchanged; it only watches for inserted text that ends in "@".
     */
    inner class AtInputFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence {
            AppMethodBeat.i(164325)

            if (source.toString().endsWith("@")) {
                // Index of that "@" in the resulting text. For example, typing "@" at offset 5
                // gives 5 + 1 - 1 = 5, and pasting "hi@" at 5 gives 7.
                insertPosition = dstart + source.length - 1
                openSelectUserPage()
            }

            AppMethodBeat.o(164325)
            return source
        }
    }


    inner class AtTextWatcher : TextWatcher {
        private var atUser: User? = null

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            AppMethodBeat.i(164360)
            // Reset on every change so that a mention from an earlier edit is never reused.
            atUser = null

            // after == 0 means a pure deletion. The span containing the first deleted character is
            // remembered, with its bounds written into the User.
            if (after == 0) {

                val users = editText.text.getSpans(0, editText.text.length, User::class.java)
                users.forEach {

                    val spanStart = editText.text.getSpanStart(it)
                    val spanEnd = editText.text.getSpanEnd(it)


                    if (spanStart <= start && spanEnd > start) {
                        atUser = it
                        atUser!!.start = spanStart
                        atUser!!.end = spanEnd
                    }

                }

            }
            AppMethodBeat.o(164360)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            AppMethodBeat.i(164361)
            // A single-character deletion inside a mention removes the rest of it. For example,
            // with a mention spanning 3 to 8 and the character at 7 deleted, start is 7, so 3 to 7
            // is deleted too. That nested delete removes 4 characters, so before is not 1 and this
            // branch is not re-entered.
            if (before == 1 && count == 0) {
                if (atUser == null) {
                    AppMethodBeat.o(164361)
                    return
                }

                editText.text.delete(atUser!!.start, start)
            }
            AppMethodBeat.o(164361)

        }

        override fun afterTextChanged(s: Editable?) {
            AppMethodBeat.i(164359)
            // Any edit clears the pending tag so the changed text can be sent again.
            pendingRequestTag = null
            AppMethodBeat.o(164359)
        }
    }


    fun unregisterSelectReceiver() {
        AppMethodBeat.i(164457)
        // Unregistering a receiver that isn't registered throws. The exception is swallowed here,
        // so this can run before every registration and on detach.
        try {
            activity.unregisterReceiver(selectUserReceiver)
        } catch (e: Throwable) {
        }
        AppMethodBeat.o(164457)

    }

    /**
     * Restores the text and rebuilds User spans over it from the atList offsets; the restored
     * mentions get an empty nickname.
     */
    fun restoreUndoMessage(undoMsgInfo: UndoMsgInfo) {
        AppMethodBeat.i(164422)
        if (undoMsgInfo.content == null) {
            AppMethodBeat.o(164422)
            return
        }

        if (undoMsgInfo.atList.isNullOrEmpty()) {
            editText.setText(undoMsgInfo.content)
        } else {
            var spannedString: SpannableStringBuilder = SpannableStringBuilder(undoMsgInfo.content)
            undoMsgInfo.atList!!.forEach {

                val uid = it.uid
                if (uid == null) {
                    return@forEach
                }

                // Entries whose ranges fall outside the text are skipped. For example, with
                // content of length 10, a span from 3 to 8 is kept but one from 3 to 11 is
                // dropped.
                if (it.spanStart < 0 || it.spanStart >= spannedString.length || it.realSpanEnd <= it.spanStart || it.realSpanEnd > spannedString.length) {
                    return@forEach
                }


                spannedString.setSpan(
                    User(uid, ""),
                    it.spanStart,
                    it.realSpanEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            }

            editText.setText(spannedString)
        }

        // Moves the cursor to the end of the restored text.
        editText.setSelection(editText.text.length)

        AppMethodBeat.o(164422)

    }


    inner class SelectUserReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            AppMethodBeat.i(164342)
            val rawText = intent?.getStringExtra("__briralio_data__")
            Logger2.log("AT_MSG __briralio_data__:$rawText")
            // The JSON comes from the "__briralio_data__" extra. Members without a uid are dropped,
            // and a missing nickname becomes "".
            val result = JsonUtils.toObjectT(rawText, SelectInfo::class.java)
            if (result != null) {
                val users = ArrayList<User>()
                if (result.members != null) {

                    result.members?.forEach {
                        if (!it.uid.isNullOrEmpty()) {

                            val user = User(it.uid!!, it.nickname ?: "")

                            users.add(user)
                        }
                    }
                }

                // The "@" that opened the picker is removed only if it is still at insertPosition.
                // insertPosition is left unchanged, so insertUsers then puts the mentions where
                // that "@" was.
                if ((insertPosition >= 0 && insertPosition < editText.text.length) && editText.text[insertPosition] == '@') {
                    editText.text.delete(insertPosition, insertPosition + 1)
                }

                insertUsers(users.toTypedArray())
            }
            AppMethodBeat.o(164342)
        }
    }


    /**
     * 是否包含该用户
     */
    fun containsUser(user: User): Boolean {
        // Matches by id against every User span in the current text.
        AppMethodBeat.i(164451)
        editText.text.getSpans(0, editText.text.length, User::class.java).forEach {
            if (it.id == user.id) {
                AppMethodBeat.o(164451)
                return true
            }
        }
        AppMethodBeat.o(164451)
        return false
    }
}

/*
 * Renders one chat message whose attachment is a UIPattern23Model: title, content, an optional
 * source line, a status-driven countdown, up to two action buttons, an optional arrow and a
 * right-side rich-text layer. Binding reads the attachment's status: 0 allows buttons, 1 shows the
 * remaining gift-card service time, and any other value hides both. A gift-card button requests
 * the service and, on success, moves the message to status 1; an expired countdown later moves it
 * to 2. Each status change is written back through IMService and the bound holder for that message
 * is rebound. Exposure and click events are reported through Tracker, with the session id as
 * token.
 */
package com.bx.im.ui.viewholder.pattern

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.adapter.ViewHolder
import app.chat.item.MsgViewHolderBase
import app.im.ChatMessageAdapter
import app.im.LayoutResIds
import app.im.ViewIds
import app.lux2.LuxToast
import app.text2.DensityUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.baseim.model.Pattern23Model
import com.bx.baseim.model.UIPattern23Model
import com.bx.baseim.msg.IMMessageBase
import com.bx.im.giftcard.GiftCardService
import com.bx.im.ui.BaseCountDownTextView
import com.bx.jrich.JRichTextView
import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.mtui.common.IconfontTextView
import com.elralix.net.lift.ResultSubscriber
import com.velvatra.imservice.IMService
import com.velvatra.lux.widget.LuxLine
import logging.Logger2
import track.Tracker

class MsgVHPattern23(adapter: ChatMessageAdapter) : MsgViewHolderBase(adapter) {

    // Message ids whose exposure has already been reported
    private val exposureSet: MutableSet<String> by lazy {
        AppMethodBeat.i(172915)
        LinkedHashSet<String>().also { AppMethodBeat.o(172915) }
    }

    // Holders bound so far, used to rebind a message after its status changes
    private val exposedHolders: HashSet<ViewHolder> = hashSetOf()

    init {
        AppMethodBeat.i(172947)
        matchParentWidth = true
        adminMode = true
        AppMethodBeat.o(172947)
    }

    override fun getContentLayoutId(message: IMMessageBase?) = LayoutResIds.msgPattern23Layout

    /**
     * Delegates to bindMessage, which updateMessageStatus also calls to rebind a holder; the
     * position is not used.
     */
    override fun bindContent(holder: ViewHolder?, message: IMMessageBase?, position: Int) {
        AppMethodBeat.i(172934)
        bindMessage(holder, message)
        AppMethodBeat.o(172934)
    }

    /**
     * Fills the holder's views from the attachment and its Pattern23Model; returns without
     * touching any view when the attachment, its pattern data or the holder is missing.
     */
    private fun bindMessage(holder: ViewHolder?, message: IMMessageBase?) {
        AppMethodBeat.i(172936)
        val msgModel = message?.msgAttachment as? UIPattern23Model
        val data = msgModel?.pattern?.patternData as Pattern23Model?
        if (msgModel == null || data == null || holder == null) {
            AppMethodBeat.o(172936)
            return
        }
        // Remembered so updateMessageStatus can find and rebind this holder later.
        exposedHolders.add(holder)
        // The root view's tag is how updateMessageStatus matches a bound holder to a message.
        holder.getView<View>(ViewIds.layoutRoot)?.tag = message
        holder.getView<JRichTextView>(ViewIds.tvTitle)?.setRichText(data.title)
        holder.getView<JRichTextView>(ViewIds.tvContent).setRichText(data.content)

        val sourceText = holder.getView<JRichTextView>(ViewIds.tvSource)
        // Source counts as shown only when non-empty text was set; this flag feeds the arrow and
        // bottom-bar decisions below.
        val sourceShow = if (data.source.isNullOrEmpty()) false else {
            sourceText.setRichText(data.source)
            true
        }
        var timerShow = false
        holder.getView<BaseCountDownTextView>(ViewIds.tvCountDown).apply {
            // Status 1 means a running service; message is non-null here because msgModel was read
            // from it.
            if (msgModel.status == 1) {
                val showTime = GiftCardService.getRemainingTime(message!!.dbMsgId)
                if (showTime > 0) {
                    isVisible = true
                    setFormatPattern("服务中 mm：ss")
                    startCountDown(showTime)
                    timerShow = true
                } else {
                    isVisible = false
                    stopCountDown()
                    postDelayed({
                        AppMethodBeat.i(172907)
                        updateMessageStatus(message!!, 2)
                        AppMethodBeat.o(172907)
                    }, 100)
                }
            } else {
                // Any status other than 1 stops a countdown left over from a message previously
                // bound to this view.
                stopCountDown()
                isVisible = false
            }
        }
        val haveAction = bindActions(holder, message, msgModel)
        // The arrow needs source text, no buttons, no timer and data.arrow equal to 1; for example
        // source shown, status 0 with no buttons and arrow 1 gives true, while the same with one
        // button gives false.
        val showArrow = if (sourceShow && !haveAction && !timerShow) data.arrow == 1 else false
        holder.getView<IconfontTextView>(ViewIds.tvArrow).isVisible = showArrow
        // The divider and bottom bar appear if any of the four bottom elements is visible.
        val isBarShow = sourceShow || haveAction || timerShow || showArrow
        holder.getView<LuxLine>(ViewIds.lineDivider).isVisible = isBarShow
        holder.getView<LinearLayout>(ViewIds.llBottomBar).apply {
            isVisible = isBarShow
            if (isBarShow) {
                // The bar is 44 dp tall with the arrow and 41 dp without it.
                layoutParams?.height = DensityUtils.dp2px(if (showArrow) 44F else 41F)
                // Assigning layoutParams back goes through setLayoutParams, which makes the view
                // apply the changed height.
                layoutParams = layoutParams
                // A click anywhere on the bottom bar opens data.scheme and reports its click
                // event.
                setOnClickListener {
                    AppMethodBeat.i(172909)
                    openSchemeFrom(data.scheme, message, "ElementId-66EADC65")
                    AppMethodBeat.o(172909)
                }
            }
        }
        holder.getView<JRichTextView>(ViewIds.tvRightLayer).let {
            if (data.rightLayer.isNullOrEmpty()) {
                it.isVisible = false
            } else {
                it.isVisible = true
                it.setRichText(data.rightLayer)
                // Links in the right layer open their url; no event name is passed, so
                // trackMessageEvent reports nothing for these clicks.
                it.setOnTextClickListener(object : JRichTextView.OnTextClickListener {
                    override fun onTextClick(url: String?, action: String?) {
                        AppMethodBeat.i(172911)
                        openSchemeFrom(url, message)
                        AppMethodBeat.o(172911)
                    }
                })
            }
        }

        // Non-null because msgModel was derived from message; exposure is reported once per
        // msgUuid for this view holder instance.
        trackExposureOnce(
            message!!.msgUuid,
            type = msgModel.type,
            businessCode = msgModel.businessCode
        )
        AppMethodBeat.o(172936)
    }

    /**
     * Shows zero, one or two action buttons and returns true only when at least one was bound.
     */
    private fun bindActions(
        holder: ViewHolder,
        message: IMMessageBase?,
        data: UIPattern23Model
    ): Boolean {
        AppMethodBeat.i(172939)
        val action1 = holder.getView<JRichTextView>(ViewIds.tvActionFirst)
        val action2 = holder.getView<JRichTextView>(ViewIds.tvActionSecond)

        var finishBind = false
        // Buttons are offered only in status 0, so once a message moves to status 1 or 2 the
        // rebind hides them.
        if (data.status != 0 || data.patternData?.buttons.isNullOrEmpty()) {
            action1.setVisibility(View.GONE)
            action2.setVisibility(View.GONE)
        } else {
            val listOfButton = data.patternData?.buttons.orEmpty()
            // Null and empty entries are dropped; with ["", "Start", "Later", "More"] the valid
            // list is ["Start", "Later", "More"], the first two are bound and the rest ignored.
            val validButtons = listOfButton.mapNotNull { if (it.isNullOrEmpty()) null else it }

            when (validButtons.size) {
                // Every entry was empty, so both buttons stay hidden and the result remains false.
                0     -> {
                    bindActionText(action1, View.GONE, null, message)
                    bindActionText(action2, View.GONE, null, message)
                }
                1     -> {
                    bindActionText(action1, View.VISIBLE, validButtons[0], message)
                    bindActionText(action2, View.GONE, null, message)
                    finishBind = true
                }
                else  -> {
                    bindActionText(action1, View.VISIBLE, validButtons[0], message)
                    bindActionText(action2, View.VISIBLE, validButtons[1], message)
                    finishBind = true
                }
            }
        }
        AppMethodBeat.o(172939)
        return finishBind
    }

    /**
     * Sets visibility and, unless GONE, the text and a click listener that reports the button
     * event before anything else.
     */
    private fun bindActionText(
        action1: JRichTextView,
        visibility: Int,
        text: String?,
        message: IMMessageBase?
    ) {
        AppMethodBeat.i(172940)
        action1.visibility = visibility
        if (visibility != View.GONE) {
            action1.setRichText(text)
            action1.setOnTextClickListener(object : JRichTextView.OnTextClickListener {
                override fun onTextClick(url: String?, action: String?) {
                    AppMethodBeat.i(172925)
                    trackMessageEvent("ElementId-59CG44C3", message)
                    // With no action, the url is routed through ARouter; routing errors are caught
                    // and only logged.
                    if (action.isNullOrEmpty()) {
                        if (url.isNullOrEmpty()) {
                            Logger2.d("MsgVHPattern23 Empty Url")
                        } else {
                            try {
                                ARouter.getInstance().build(url).navigation()
                            } catch (e: Exception) {
                                Logger2.d("MsgVHPattern23 Scheme url:$url , error $e, ")
                            }
                        }
                    } else {
                        when (action) {
                            "giftCardStartService" -> {
                                // Needs the gift id from the attachment; without it the click does
                                // nothing beyond the event already reported.
                                val giftId =
                                    (message?.msgAttachment as? UIPattern23Model)?.giftId
                                if (giftId != null) {
                                    val handler = chatAdapter.actionHandler
                                    val request = GiftCardService.requestGiftCard(giftId)
                                    val subscriber = object : ResultSubscriber<String>(true) {
                                        override fun onSuccess(model: String) {
                                            AppMethodBeat.i(172918)
                                            super.onSuccess(model)
                                            // The timer is started for this message's db id before
                                            // moving to status 1, so the rebind finds remaining
                                            // time and shows the countdown.
                                            GiftCardService.startTimer(message!!.dbMsgId)
                                            updateMessageStatus(message, 1)
                                            AppMethodBeat.o(172918)
                                        }

                                        override fun onFailure(code: String?, msg: String?) {
                                            AppMethodBeat.i(172920)
                                            super.onFailure(code, msg)
                                            // Failure code 8011 moves the message straight to
                                            // status 2; any non-empty failure message is shown as
                                            // a toast whatever the code.
                                            if (code == "8011") {
                                                updateMessageStatus(message!!, 2)
                                            }
                                            if (!msg.isNullOrEmpty()) {
                                                LuxToast.showIcon(msg)
                                            }
                                            AppMethodBeat.o(172920)
                                        }
                                    }
                                    request.subscribe(subscriber)
                                    // After subscribing, the subscriber is also registered with
                                    // the adapter's action handler.
                                    handler.register(subscriber)
                                }
                            }
                            else                         -> {
                                // Unknown actions are logged and the user is shown a toast.
                                Logger2.d("MsgVHPattern23 unsupported action:$action, url:$url")
                                LuxToast.showIcon("当前版本不支持该操作，请升级版本后重试")
                            }
                        }
                    }
                    AppMethodBeat.o(172925)
                }
            })
        }
        AppMethodBeat.o(172940)
    }

    /**
     * Changes the attachment status, persists it and rebinds the first remembered holder showing
     * this message. A message without a UIPattern23Model attachment, or already in that status, is
     * left alone, which also avoids repeated writes and rebinds.
     */
    fun updateMessageStatus(message: IMMessageBase, status: Int) {
        AppMethodBeat.i(172941)
        val attachment = message.msgAttachment as? UIPattern23Model ?: kotlin.run {
            AppMethodBeat.o(172941)
            return
        }
        if (attachment.status == status) {
            AppMethodBeat.o(172941)
            return
        }
        attachment.updateStatus(status)
        // The updated attachment is put back on the underlying message before updateMessage stores
        // it.
        message.imMessage.attachment = attachment
        IMService.getInstance().msgService.updateMessage(message.imMessage)
        // Holders may have been reused for other messages, so the root tag is compared; if no
        // holder shows the message, nothing is rebound.
        exposedHolders.forEach {
            val msg = (it.getView<View>(ViewIds.layoutRoot))?.tag as? IMMessageBase
            if (msg?.isSameMessage(message) == true) {
                bindMessage(it, message)
                AppMethodBeat.o(172941)
                return
            }
        }
        AppMethodBeat.o(172941)
    }

    /**
     * Reports event with the attachment's business code; a null or empty event, or a message
     * without a UIPattern23Model attachment, reports nothing.
     */
    private fun trackMessageEvent(
        event: String?,
        message: IMMessageBase?
    ) {
        AppMethodBeat.i(172942)
        if (event.isNullOrEmpty()) {
            AppMethodBeat.o(172942)
            return
        }

        (message?.msgAttachment as? UIPattern23Model)?.let {
            trackPageEvent(event, it.businessCode)
            AppMethodBeat.o(172942)
            return
        }
        AppMethodBeat.o(172942)
    }

    private fun trackExposureOnce(msgUuid: String?, type: String, businessCode: String) {
        AppMethodBeat.i(172943)
        // add returns false for an id already in the set, so a second bind of the same message is
        // skipped; a null or empty id is never reported.
        if (msgUuid.isNullOrEmpty() || !exposureSet.add(msgUuid)) {
            AppMethodBeat.o(172943)
            return
        }
        // Only types 1034 and 1035 have an exposure event; other types are still recorded in the
        // set but report nothing.
        when (type) {
            "1034" -> trackPageEvent("ElementId-FBFB4475", businessCode)
            "1035" -> trackPageEvent("ElementId-7B6G4F9C", businessCode)
        }
        AppMethodBeat.o(172943)
    }

    private fun trackPageEvent(
        event: String,
        businessCode: String
    ) {
        AppMethodBeat.i(172945)
        // The adapter's session id is sent as token; with no session id, or an empty one, the
        // event is dropped.
        val token = chatAdapter?.actionHandler?.sessionId ?: kotlin.run {
            AppMethodBeat.o(172945)
            return
        }
        if (token.isEmpty()) {
            AppMethodBeat.o(172945)
            return
        }

        val trackParamters = HashMap<String, Any?>(2)
        trackParamters["token"] = token
        trackParamters["business_code"] = businessCode

        Tracker.trackEvent("page_MessageChat", event, trackParamters)
        AppMethodBeat.o(172945)
    }

    /**
     * Routes a non-empty scheme and then reports event; an empty scheme returns before tracking,
     * and a routing failure is logged but still tracked.
     */
    private fun openSchemeFrom(scheme: String?, message: IMMessageBase?, event: String? = null) {
        AppMethodBeat.i(172937)
        if (scheme.isNullOrEmpty()) {
            AppMethodBeat.o(172937)
            return
        }
        try {
            ARouter.getInstance().build(scheme).navigation()
        } catch (e: Exception) {
            Logger2.d("MsgVHPattern23 Scheme url:$scheme , error $e, ")
        }
        trackMessageEvent(event, message)
        AppMethodBeat.o(172937)
    }

}

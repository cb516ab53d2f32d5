/*
 * Renders an order-style chat card in a message list and handles taps on its action buttons.
 * bindContent fills the text, image and amount views from the attachment's Pattern19Model, shows
 * zero, one or two buttons, and reports an exposure event once per message uuid. Buttons with
 * status 1 or 2 get an OrderClickListener that calls auditPurchaseOrder and sends a click event.
 * Its OrderResultSubscriber may then rewrite the button name in the attachment through
 * updateMessage, which saves the message via IMService and refreshes the view. Failure codes are
 * posted to the adapter's action handler.
 */
package com.bx.im.ui.viewholder.pattern

import app.adapter.ViewHolder
import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import im.api.ImApiRepository
import io.reactivex.functions.Consumer
import app.chat.item.MsgViewHolderBase
import com.bx.baseim.model.Button
import com.bx.baseim.model.Pattern19Model
import com.bx.baseim.model.UIPattern19Model
import com.bx.baseim.msg.IMMessageBase
import com.bx.baseim.net.ApiException
import com.bx.im.repository.model.AuditPurchaseOrder
import com.bx.jrich.JRichTextView
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.net.lift.ResultSubscriber
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.imservice.IMService
import com.velvatra.imservice.IMessage
import com.velvatra.lux.utils.getColor
import com.velvatra.lux.utils.getString
import app.im.ChatMessageAdapter
import app.im.ColorRes2
import app.im.LayoutResIds
import app.im.StringIds
import app.im.ViewIds
import logging.Logger2
import track.Tracker
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.LinkedHashMap

class MsgVHPattern19(adapter: ChatMessageAdapter) : MsgViewHolderBase(adapter) {

    /**
     * Uuids already reported by trackExposure. The set lives as long as this view holder, so
     * rebinding the same message here reports it only once.
     */
    val exposureSet by lazy { mutableSetOf<String>() }

    init {
        fixedBubbleWidth = true
    }

    override fun getContentLayoutId(item: IMMessageBase?): Int {
        return LayoutResIds.msgPattern19
    }

    override fun bindContent(holder: ViewHolder?, item: IMMessageBase?, position: Int) {
        AppMethodBeat.i(172689)
        // Binding stops when the attachment is not a UIPattern19Model or its pattern data is not a
        // Pattern19Model, and the views keep whatever they showed before; each early exit calls
        // AppMethodBeat.o so it pairs with the i call.
        val patternModel = item?.msgAttachment as? UIPattern19Model ?: run {
            AppMethodBeat.o(172689)
            return
        }
        val patternData = patternModel.pattern?.patternData as Pattern19Model? ?: run {
            AppMethodBeat.o(172689)
            return
        }

        holder?.run {
            getView<TextView>(ViewIds.tvBusinessName).text = patternData.businessName
            getView<YppImageView>(ViewIds.ivImage).load(patternData.image)
            getView<TextView>(ViewIds.tvSkillName).text = patternData.title
            getView<TextView>(ViewIds.tvSkillContent).text = patternData.content

            getView<JRichTextView>(ViewIds.tvAmount).setRichText(patternData.amount)

            getView<JRichTextView>(ViewIds.tvLineAmount).run {
                // The line-amount row is set and shown only for non-empty text; null or empty
                // hides it with GONE.
                val visible = if (!TextUtils.isEmpty(patternData.lineAmount)) {
                    setRichText(patternData.lineAmount)
                    View.VISIBLE
                } else {
                    View.GONE
                }
                visibility = visible
            }

            val clBtn = getView<View>(ViewIds.lineBottom)
            val btn1 = getView<TextView>(ViewIds.tvStart)
            val btn2 = getView<TextView>(ViewIds.tvEnd)
            val btnDivider = getView<View>(ViewIds.viewLine)

            // A null list counts as zero buttons. With three or more, only the first two are bound
            // and the rest are ignored.
            when (patternData.buttons?.size ?: 0) {
                0 -> {
                    btn1.visibility = View.GONE
                    btn2.visibility = View.GONE
                    btnDivider.visibility = View.GONE
                    clBtn.visibility = View.GONE
                }
                1 -> {
                    clBtn.visibility = View.VISIBLE

                    btn1.visibility = View.VISIBLE
                    btn2.visibility = View.GONE
                    btnDivider.visibility = View.GONE
                    bindButton(patternData.buttons!![0], btn1, patternModel, item!!.getIMMessage()!!)
                }
                else -> {
                    clBtn.visibility = View.VISIBLE

                    btn1.visibility = View.VISIBLE
                    btn2.visibility = View.VISIBLE
                    btnDivider.visibility = View.VISIBLE
                    bindButton(patternData.buttons!![0], btn1, patternModel, item!!.getIMMessage()!!)
                    bindButton(patternData.buttons!![1], btn2, patternModel, item.getIMMessage()!!)
                }
            }

            // This runs on every bind, and trackExposure discards repeats by uuid.
            trackExposure(item!!.getMsgUuid())
        }
        AppMethodBeat.o(172689)
    }

    @SuppressLint("CheckResult")
    fun trackExposure(msgUuid: String?) {
        AppMethodBeat.i(172703)
        if (msgUuid.isNullOrEmpty()) {
            AppMethodBeat.o(172703)
            return
        }

        // 已经曝光过
        if (!exposureSet.add(msgUuid)) {
            AppMethodBeat.o(172703)
            return
        }

        // The uuid is already in exposureSet at this point, so a message first bound while there
        // is no session id is not reported on later binds in this holder.
        val token = chatAdapter?.actionHandler?.sessionId
        if (token.isNullOrEmpty()) {
            AppMethodBeat.o(172703)
            return
        }

        // The token is emitted once on the io scheduler and ChatPageTracker sends the page event
        // with it; the Disposable is not kept, hence the CheckResult suppression.
        Flowable.just(token).subscribeOn(Schedulers.io()).subscribe(ChatPageTracker<String>(token))
        AppMethodBeat.o(172703)
    }

    /**
     * Colour and listener both follow the status: 1 and 2 get their own colours and a click
     * handler, while any other value gets the disabled colour and a null listener, which clears a
     * listener left from an earlier bind.
     */
    fun bindButton(button: Button, tv: TextView, patternModel: UIPattern19Model, message: IMessage) {
        AppMethodBeat.i(172692)
        tv.text = button.name
        tv.setOnClickListener(createClickListener(patternModel.biggieUid, button.status, patternModel.referenceOrderId, message))
        when (button.status) {
            1 -> tv.setTextColor(getColor(ColorRes2.buttonStatusOne))
            2 -> tv.setTextColor(getColor(ColorRes2.buttonStatusTwo))
            else -> tv.setTextColor(getColor(ColorRes2.buttonDisabled))
        }
        AppMethodBeat.o(172692)
    }

    /**
     * Only statuses 1 and 2 produce a listener; every other status returns null.
     */
    fun createClickListener(biggieUid: String?, status: Int, orderId: String?, message: IMessage): View.OnClickListener? {
        AppMethodBeat.i(172695)
        when (status) {
            2, 1 -> {
                AppMethodBeat.o(172695)
                return OrderClickListener(biggieUid, status, orderId, message)
            }
            else -> {
                AppMethodBeat.o(172695)
                return null
            }
        }
    }

    inner class OrderClickListener(private val biggieUid: String?, private val status: Int, private val orderId: String?, private val message: IMessage) :
            View.OnClickListener {
        override fun onClick(v: View?) {
            AppMethodBeat.i(172635)
            // Each click sends a new audit request with this button's status; the result goes to
            // OrderResultSubscriber and the subscription is passed to register2.
            register2(ImApiRepository.auditPurchaseOrder(orderId, status, biggieUid).subscribeWith(OrderResultSubscriber()))
            chatAdapter?.actionHandler?.sessionId?.also { token ->
                val params = LinkedHashMap<String, String>().apply {
                    put("token", token)
                }
                // The click event is sent right away, whatever the request returns, and only when
                // a session id exists; status 2 uses one element id and any other status the
                // other.
                Tracker.trackEvent("PageId-A64HGF75", if (status == 2) "ElementId-H328EHEE" else "ElementId-33G935D7", params)
            }
            AppMethodBeat.o(172635)
        }

        inner class OrderResultSubscriber : ResultSubscriber<AuditPurchaseOrder?>() {
            override fun onSuccess(result: AuditPurchaseOrder?) {
                AppMethodBeat.i(172628)
                super.onSuccess(result)
                // Only non-2 statuses rewrite the card with the returned name; a null result or
                // name becomes an empty string in updateMessage.
                if (status != 2) {
                    updateMessage(result?.name, message)
                }
                AppMethodBeat.o(172628)
            }

            override fun onFailure(code: String?, msg: String?) {
                AppMethodBeat.i(172633)
                super.onFailure(code, msg)

                // Any non-null code is posted to the adapter's errorLive as an ApiException; code
                // "8052" also rewrites the card with the localized audit error name, and a null
                // code does nothing here.
                code?.also {
                    chatAdapter?.actionHandler?.errorLive?.setValue(ApiException(code, msg))
                    if (code == "8052") {
                        updateMessage(getString(StringIds.auditErrorName), message)
                    }
                }
                AppMethodBeat.o(172633)
            }

            override fun onError(e: Throwable) {
                AppMethodBeat.i(172634)
                super.onError(e)
                AppMethodBeat.o(172634)
            }
        }
    }

    fun updateMessage(name: String?, message: IMessage) {
        AppMethodBeat.i(172699)
        val updateName = name ?: ""
        Logger2.log("MsgVHPattern19 updateMessage name=$name")
        (message.attachment as? UIPattern19Model)?.run {
            updateMsg(updateName)
            message.attachment = this
            IMService.getInstance().messageService.updateMessage(message)
            refresh()
        }
        AppMethodBeat.o(172699)
    }

    /**
     * The event parameters use the token given to the constructor, not the emitted value, which in
     * trackExposure is the same session id.
     */
    class ChatPageTracker<T>(val token: String) : Consumer<T> {
        override fun accept(t: T) {
            AppMethodBeat.i(172646)
            trackPageView(t as String)
            AppMethodBeat.o(172646)
        }

        private fun trackPageView(s: String) {
            AppMethodBeat.i(172649)
            val params = HashMap<String, String>(1).apply {
                put("token", token)
            }

            Tracker.trackEvent("page_MessageChat", "ElementId-AF7ABBCD", params)
            AppMethodBeat.o(172649)
        }
    }
}

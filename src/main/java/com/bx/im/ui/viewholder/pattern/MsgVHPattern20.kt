/*
 * Renders a chat card from a UIPattern20Model attachment and its Pattern20Model data, and lets the
 * sender start an order from the card's action button. bindPattern fills the views, puts the
 * message on the button's tag and records each holder in holders. A click reads that tag, builds a
 * Bundle and subscribes to createOrderFlowable, whose single result goes to applyOrderResult. That
 * method reports the outcome, saves the attachment when needsUpdate reports a change, and rebinds
 * the first recorded holder still tagged with that message. Every method first calls
 * PatchDispatcher.dispatch and, when it reports isSupported, returns early or returns its result
 * instead of running the body.
 */
package com.bx.im.ui.viewholder.pattern

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import app.chat.item.MsgViewHolderBase
import app.adapter.ViewHolder
import app.im.ChatMessageAdapter
import app.im.LayoutResIds
import app.im.ViewIds
import app.bus2.BusRouter
import app.im.status.YueWanResult
import track.Tracker
import com.oblaria.core.Result
import com.bx.baseim.model.Pattern20Model
import com.bx.baseim.model.UIPattern20Model
import com.bx.baseim.msg.IMMessageBase
import com.bx.jrich.JRichTextView
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.IMService
import com.velvatra.lux.widget.LuxLine
import com.velvatra.lux.widget.button.LuxButton
import io.reactivex.BackpressureStrategy
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import app.text2.DensityUtils
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import app.text2.orDefault

/**
 * 消息模板20 悦玩
 */
class MsgVHPattern20(val adapter: ChatMessageAdapter) : MsgViewHolderBase(adapter) {

    /**
     * Message UUIDs already reported as exposed, kept for the life of this view holder instance.
     * The set is created on first use as an insertion-ordered LinkedHashSet and is read through
     * exposureSetValue.
     */
    private val exposureSet: MutableSet<String> by lazy(object : () -> MutableSet<String> {
        override fun invoke(): MutableSet<String> {
            val patchRet = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 1877, 0)
            if (patchRet.isSupported) {
                return patchRet.result as MutableSet<String>
            }
            AppMethodBeat.i(172774)
            val set = LinkedHashSet<String>()
            AppMethodBeat.o(172774)
            return set
        }
    })
    /**
     * bindPattern adds every non-null holder it gets, and nothing in this class removes them, so
     * applyOrderResult can search for the holder whose button is tagged with a given message. The
     * HashSet keeps one entry per holder object.
     */
    var holders = HashSet<ViewHolder>()

    init {
        matchParentWidth = true
        adminMode = true
    }

    /**
     * Every message uses the same content layout, whatever msg is, including null.
     */
    override fun getContentLayoutId(msg: IMMessageBase?): Int {
        return LayoutResIds.viewholderPattern20
    }

    /**
     * Binding is done entirely by bindPattern, which applyOrderResult also calls to refresh a
     * holder after an order.
     */
    override fun bindContent(holder: ViewHolder?, msg: IMMessageBase?, position: Int) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(holder, msg, position), this, false, 1881, 1).isSupported) {
            return
        }
        AppMethodBeat.i(172844)
        bindPattern(holder, msg)
        AppMethodBeat.o(172844)
    }

    fun bindPattern(holder: ViewHolder?, msg: IMMessageBase?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(holder, msg), this, false, 1881, 2).isSupported) {
            return
        }
        AppMethodBeat.i(172846)

        // The safe cast gives null for any other attachment type, and a null patternData stays
        // null. Either case returns before any view is touched.
        val attachment = msg?.msgAttachment as? UIPattern20Model
        val data = attachment?.pattern?.patternData as Pattern20Model?
        if (attachment == null || data == null) {
            AppMethodBeat.o(172846)
            return
        }

        // A received card shows the business header and a plain bottom space. A sent card shows
        // the source link and the action button instead.
        val isReceived = isReceivedMsg(msg)
        holder?.let { vh ->
            holders.add(vh)
            // The business name and its divider line are shown together, and only on received
            // cards whose name is non-empty.
            if (!isReceived || data.businessName.isNullOrEmpty()) {
                vh.getView<TextView>(ViewIds.tvBusinessName).visibility = View.GONE
                vh.getView<LuxLine>(ViewIds.line).visibility = View.GONE
            } else {
                vh.getView<TextView>(ViewIds.tvBusinessName).visibility = View.VISIBLE
                vh.getView<LuxLine>(ViewIds.line).visibility = View.VISIBLE
                vh.getView<TextView>(ViewIds.tvBusinessName).text = data.businessName
            }

            vh.getView<YppImageView>(ViewIds.ivImage).load(data.image)
            vh.getView<TextView>(ViewIds.tvTitle).text = data.title
            vh.getView<TextView>(ViewIds.tvContent).text = data.subTitle
            vh.getView<JRichTextView>(ViewIds.tvAmount).setRichText(data.amount)
            vh.getView<JRichTextView>(ViewIds.tvLineAmount).apply {
                // When lineAmount is null or empty the row is hidden, so a recycled view does not
                // keep an earlier message's value.
                if (!TextUtils.isEmpty(data.lineAmount)) {
                    visibility = View.VISIBLE
                    setRichText(data.lineAmount)
                } else {
                    visibility = View.GONE
                }
            }
            vh.getView<TextView>(ViewIds.tvDesc).text = data.content

            if (isReceived) {
                vh.getView<Space>(ViewIds.bottomSpace).visibility = View.VISIBLE
                vh.getView<LinearLayout>(ViewIds.lLBottom).visibility = View.GONE
                // Clearing the tag on received cards keeps a recycled holder from being matched by
                // applyOrderResult. It also leaves handleButtonClick with no message to act on.
                vh.getView<LuxButton>(ViewIds.btnAction)?.tag = null
            } else {
                vh.getView<Space>(ViewIds.bottomSpace).visibility = View.GONE
                vh.getView<LinearLayout>(ViewIds.lLBottom).visibility = View.VISIBLE

                vh.getView<TextView>(ViewIds.tvLink).text = data.source

                val button = vh.getView<LuxButton>(ViewIds.btnAction)
                button?.run {
                    minimumWidth = DensityUtils.dp2px(66f)
                    text = data.btnName
                    // The tag carries the bound message to handleButtonClick and lets
                    // applyOrderResult find this holder. When the data is disabled, the button
                    // stays visible but is not enabled.
                    tag = msg
                    isEnabled = !data.disabled
                    setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            if (PatchDispatcher.dispatch(
                                    arrayOf<Any?>(view), this,
                                    false, 1874, 0
                                ).isSupported
                            ) {
                                return
                            }
                            AppMethodBeat.i(172729)
                            // The button itself is passed, so the handler reads the message from
                            // its tag at click time rather than using the msg captured at bind
                            // time.
                            this@MsgVHPattern20.handleButtonClick(button)
                            AppMethodBeat.o(172729)
                        }

                    })
                }
            }

            // Runs for both received and sent cards. msg cannot be null here, because attachment
            // was read from it.
            reportExposureOnce(msg!!.getMsgUuid(), attachment.catId)
        }
        AppMethodBeat.o(172846)
    }

    fun handleButtonClick(view: View) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(view), this, false, 1881, 3).isSupported) {
            return
        }
        AppMethodBeat.i(172849)
        // A button without a message tag, or a message with another attachment type, makes the
        // click do nothing.
        val msg = view.tag as? IMMessageBase
        val attachment = msg?.msgAttachment as? UIPattern20Model
        if (msg == null || attachment == null) {
            AppMethodBeat.o(172849)
            return
        }

        // Falls back to the pattern title when catName is null or empty.
        val catName = if (!attachment.catName.isNullOrEmpty()) attachment.catName else attachment.patternData?.title
        // These are the order request arguments. count is fixed at 1, and avatar and nickname come
        // from the adapter's action handler.
        val bundle = Bundle().apply {
            putString("biggieId", "")
            putString("avatar", adapter.actionHandler.avatarUrl)
            putString("nickname", adapter.actionHandler.nickname)
            putString("toUid", attachment.toUid)
            putString("catId", attachment.catId)
            putString("catName", catName)
            putString("totalPrice", attachment.price)
            putInt("count", 1)
            putString("playId", attachment.playId)
            putString("unit", attachment.unit)
        }

        // The result arrives through the Consumer below. The click event on the next statement is
        // reported whether or not a result ever comes.
        register2(createOrderFlowable(bundle)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<YueWanResult> {
                override fun accept(result: YueWanResult) {
                    if (PatchDispatcher.dispatch(arrayOf<Any?>(result), this, false, 1879, 0).isSupported) {
                        return
                    }
                    AppMethodBeat.i(172808)
                    applyOrderResult(msg, result)
                    AppMethodBeat.o(172808)
                }
            }))
        reportEvent("ElementId-G27F776A", attachment.catId)
        AppMethodBeat.o(172849)
    }

    /**
     * Wraps the callback-based BusRouter route in a Flowable. Nothing is invoked until someone
     * subscribes, and each subscription calls the route again with the same bundle.
     */
    fun createOrderFlowable(bundle: Bundle): Flowable<YueWanResult> {
        val patchRet = PatchDispatcher.dispatch(arrayOf<Any?>(bundle), this, false, 1881, 4)
        return if (patchRet.isSupported) {
            patchRet.result as Flowable<YueWanResult>
        } else {
            AppMethodBeat.i(172850)
            val flowable = Flowable.create(object : FlowableOnSubscribe<YueWanResult> {
                override fun subscribe(emitter: FlowableEmitter<YueWanResult>) {
                    if (PatchDispatcher.dispatch(
                            arrayOf<Any?>(emitter),
                            this, false, 1876, 0
                        ).isSupported
                    ) {
                        return
                    }
                    AppMethodBeat.i(172759)
                    BusRouter.invoke(null, "/order/yueWanOrderCashier",
                        object : (Result?) -> Unit {
                            override fun invoke(data: Result?) {
                                if (PatchDispatcher.dispatch(
                                        arrayOf<Any?>(data),
                                        this, false, 1875, 0
                                    ).isSupported
                                ) {
                                    return
                                }
                                AppMethodBeat.i(172746)
                                // A cancelled subscriber gets nothing. Otherwise one result is
                                // emitted and then completion, so any later callback emits nothing
                                // further.
                                if (!(emitter.isCancelled)) {
                                    // If the Result or its data is null, the strings are null and
                                    // enabled is false. A missing key gives an empty string, or
                                    // false for enabled.
                                    emitter.onNext(
                                        YueWanResult(
                                            data?.data?.getString("title", ""),
                                            data?.data?.getBoolean("enabled", false).orDefault(false),
                                            data?.data?.getString("toast", ""),
                                            data?.data?.getString("orderId", "")
                                        )
                                    )
                                    emitter.onComplete()
                                }
                                AppMethodBeat.o(172746)
                            }
                        }, bundle
                    )
                    AppMethodBeat.o(172759)
                }
            }, BackpressureStrategy.BUFFER)
            AppMethodBeat.o(172850)
            flowable
        }
    }

    /**
     * Receives the order result on the subscriber side of handleButtonClick and decides whether
     * the stored message and its card must change.
     */
    fun applyOrderResult(msg: IMMessageBase, result: YueWanResult) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(msg, result), this, false, 1881, 5)
                .isSupported
        ) {
            return
        }
        AppMethodBeat.i(172851)

        val attachment = msg.msgAttachment as? UIPattern20Model
        if (attachment == null) {
            AppMethodBeat.o(172851)
            return
        }
        // patternData may be null here. In that case needsUpdate treats the state as changed.
        val patternData = attachment.pattern?.patternData as Pattern20Model?

        reportOrderResult(result.orderId, attachment.catId, result.toast)

        // The outcome was reported just above, before this check, so it is tracked even when the
        // card stays as it is.
        if (!needsUpdate(patternData, result)) {
            AppMethodBeat.o(172851)
            return
        }
        // The button title and enabled state are written into the attachment, set back on
        // imMessage and persisted through msgService before any view is refreshed.
        attachment.updateMsgData(result.title, result.enable)
        msg.imMessage.attachment = attachment

        IMService.getInstance().msgService.updateMessage(msg.imMessage)
        // 遍历更新
        for (vh in holders) {
            // Holders whose button tag is missing or is not a message are skipped, which includes
            // received cards whose tag was cleared.
            val bindingMsg =
                vh.getView<LuxButton>(ViewIds.btnAction)?.tag as? IMMessageBase ?: continue
            if (!bindingMsg.isSameMessage(msg)) {
                continue
            }
            // Only the first matching holder is rebound; the method returns right after it.
            bindPattern(vh, msg)
            AppMethodBeat.o(172851)
            return
        }
        AppMethodBeat.o(172851)
    }

    /**
     * Returns true when the enabled state differs or a non-empty title differs from btnName.
     * Example: disabled false, enable true, btnName "Pay", title "Paid" gives matching state but
     * different titles, so true. The same title, or an empty one, with matching state gives false.
     * A null patternData always gives true, because null never equals a Boolean.
     */
    fun needsUpdate(patternData: Pattern20Model?, result: YueWanResult): Boolean {
        val patchRet = PatchDispatcher.dispatch(
            arrayOf<Any?>(patternData, result),
            this, false, 1881, 6
        )
        return if (patchRet.isSupported) {
            patchRet.result as Boolean
        } else {
            AppMethodBeat.i(172853)
            val disabled = !result.enable
            val needsUpdate = patternData?.disabled != disabled || !result.title.isNullOrEmpty() && !TextUtils.equals(
                result.title,
                patternData?.btnName
            )
            AppMethodBeat.o(172853)
            needsUpdate
        }
    }

    /**
     * Reports the exposure event at most once per message UUID for this instance. A null or empty
     * UUID is never reported.
     */
    fun reportExposureOnce(msgUUid: String?, catId: String?) {
        if (PatchDispatcher.dispatch(
                arrayOf<Any?>(msgUUid, catId),
                this, false, 1881, 7
            ).isSupported
        ) {
            return
        }

        AppMethodBeat.i(172854)
        if (msgUUid.isNullOrEmpty()) {
            AppMethodBeat.o(172854)
            return
        }
        // 防重复曝光
        if (!exposureSetValue().add(msgUUid)) {
            AppMethodBeat.o(172854)
            return
        }

        reportEvent("ElementId-4CHHH859", catId)
        AppMethodBeat.o(172854)
    }

    @SuppressLint("CheckResult")
    fun reportOrderResult(orderId: String?, catId: String?, toast: String?) {
        if (PatchDispatcher.dispatch(
                arrayOf<Any?>(orderId, catId, toast),
                this, false, 1881, 8
            ).isSupported
        ) {
            return
        }

        AppMethodBeat.i(172855)
        // The adapter action handler's catId is sent as the token. Nothing is reported when it is
        // null or empty, or when there is neither an orderId nor a toast.
        val token = chatAdapter?.actionHandler?.catId
        if (token.isNullOrEmpty() || (orderId.isNullOrEmpty() && toast.isNullOrEmpty())) {
            AppMethodBeat.o(172855)
            return
        }
        // The four-entry map is emitted through Flowable.just on the io scheduler and passed to
        // ExposureReporter. Null arguments stay in the map as null values.
        Flowable.just(HashMap<String, String?>(4).apply {
            put("category_id", catId)
            put("token", token)
            put("order_id", orderId)
            put("toast", toast)
        }).subscribeOn(Schedulers.io()).subscribe(ExposureReporter)
        AppMethodBeat.o(172855)
    }

    @SuppressLint("CheckResult")
    fun reportEvent(eventId: String, catId: String?) {
        if (PatchDispatcher.dispatch(
                arrayOf<Any?>(eventId, catId),
                this, false, 1881, 9
            ).isSupported
        ) {
            return
        }

        AppMethodBeat.i(172856)
        // The handler's catId is used as the token, and nothing is tracked when it is null or
        // empty.
        val chatId = chatAdapter?.actionHandler?.catId
        if (chatId.isNullOrEmpty()) {
            AppMethodBeat.o(172856)
            return
        }
        // Tracking happens on the io scheduler. The token received below is this same chatId
        // value.
        Flowable.just(chatId).subscribeOn(Schedulers.io()).subscribe(object : Consumer<String> {
            override fun accept(token: String) {
                if (PatchDispatcher.dispatch(
                        arrayOf<Any?>(token), this,
                        false, 1878, 0
                    ).isSupported
                ) {
                    return
                }

                AppMethodBeat.i(172792)
                Tracker.track("page_MessageChat", eventId, HashMap<String, String?>(2).apply {
                    put("category_id", catId)
                    put("token", token)
                })
                AppMethodBeat.o(172792)
            }
        })
        AppMethodBeat.o(172856)
    }

    /**
     * Returns exposureSet, creating it on first call, unless the dispatcher supplies a set first.
     */
    fun exposureSetValue(): MutableSet<String> {
        val patchRet = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 1881, 0)
        return if (patchRet.isSupported) {
            patchRet.result as MutableSet<String>
        } else {
            AppMethodBeat.i(172838)
            exposureSet.also {
                AppMethodBeat.o(172838)
            }
        }
    }

    /**
     * A single shared consumer with no state, used by reportOrderResult. It tracks each parameter
     * map on the chat page under one fixed element id.
     */
    object ExposureReporter : Consumer<HashMap<String, String?>> {
        override fun accept(params: HashMap<String, String?>) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(params), this, false, 1880, 0).isSupported) {
                return
            }
            AppMethodBeat.i(172818)
            Tracker.track("page_MessageChat", "ElementId-8C89E2DC", params)
            AppMethodBeat.o(172818)
        }
    }
}

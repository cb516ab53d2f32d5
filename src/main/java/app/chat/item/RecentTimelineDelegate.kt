/*
 * Renders a centered, received-style chat card for a recent timeline post. The post arrives as a
 * RecentTimelineAttachment on an IMMessageRecentTimeline. bindContent sizes the container and
 * cover to the bubble max width. It then picks cover, type icon and content visibility from the
 * attachment and reports an exposure on every bind. onBubbleClicked routes to the attachment's
 * scheme and then reports the click. Both reports send a uid and dynamic_id map to Tracker, with
 * the uid read from the adapter's actionHandler. Each method first tries PatchDispatcher.dispatch
 * and skips its body when the result is supported.
 */
package app.chat.item

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import app.adapter.ViewHolder
import io.reactivex.functions.Consumer
import app.im.ChatMessageAdapter
import app.im.DrawableRes2
import app.im.LayoutResIds
import app.im.ViewIds
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.baseim.extension.session.RecentTimelineAttachment
import com.bx.baseim.msg.IMMessageBase
import com.bx.baseim.msg.IMMessageRecentTimeline
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.avenger.base.PatchDispatcher
import logging.Logger2
import track.Tracker
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class RecentTimelineDelegate(private val adapter: ChatMessageAdapter) :
    MsgViewHolderBase(adapter) {

    /**
     * Public accessor that lets the anonymous exposure consumer below read the adapter's uid.
     */
    fun getAdapter(): ChatMessageAdapter {
        return adapter
    }

    /**
     * fixedBubbleWidth and adminMode are MsgViewHolderBase flags. Both are set once, before any
     * bind.
     */
    init {
        AppMethodBeat.i(172540)
        adminMode = true
        fixedBubbleWidth = true
        AppMethodBeat.o(172540)
    }

    override fun getContentLayoutId(item: IMMessageBase?): Int {
        return LayoutResIds.msgRecentTimeline
    }

    override fun bindContent(holder: ViewHolder?, item: IMMessageBase?, position: Int) {
        val patchResult =
            PatchDispatcher.dispatch(arrayOf<Any?>(holder, item, position), this, false, 1862, 0)
        if (!patchResult.isSupported) {
            AppMethodBeat.i(172526)
            // A null item or one of any other type skips all binding.
            val message =
                if (item !is IMMessageRecentTimeline) null else item
            if (message != null) {
                val attachment = message.msgAttachment as? RecentTimelineAttachment
                // A message without this attachment type returns early and leaves the views as
                // they were last bound. This matters for recycled holders.
                if (attachment == null) {
                    AppMethodBeat.o(172526)
                    return
                }
                val linearLayout = (if (holder != null) holder.getView(ViewIds.timelineContainer) else null) as LinearLayout?
                if (linearLayout != null) {
                    // The container width becomes the bubble max width, and the cover becomes a
                    // 2:1 box of that width. For example, a max width of 600 gives a 600 x 300
                    // cover.
                    val bubbleMaxWidth = getBubbleMaxWidth(linearLayout)
                    val layoutParams = linearLayout.layoutParams as? FrameLayout.LayoutParams
                    if (layoutParams != null) {
                        layoutParams.width = getBubbleMaxWidth(linearLayout)
                        layoutParams.gravity = Gravity.CENTER
                        linearLayout.layoutParams = layoutParams
                    }
                    // This is the same cover view that is looked up again below for visibility and
                    // loading.
                    val coverView = (if (holder != null) holder.getView(ViewIds.timelineCover) else null) as YppImageView?
                    if (coverView != null) {
                        val coverParams = coverView.layoutParams as? FrameLayout.LayoutParams
                        if (coverParams != null) {
                            coverParams.width = bubbleMaxWidth
                            coverParams.height = bubbleMaxWidth / 2
                            coverView.layoutParams = coverParams
                        }
                    }
                }
                val bubbleLayout = (if (holder != null) holder.getView(ViewIds.timelineBubble) else null) as LinearLayout?
                bubbleLayout?.setBackgroundResource(DrawableRes2.bubbleBackground)
                val tipView = (if (holder != null) holder.getView(ViewIds.timelineTip) else null) as TextView?
                tipView?.setText(attachment.tipMsg)
                // The cover and this space take turns: whenever the cover is hidden the space is
                // shown in its place, and the reverse.
                val space = (if (holder != null) holder.getView(ViewIds.coverSpace) else null) as Space?
                val yppImageView = (if (holder != null) holder.getView(ViewIds.timelineCover) else null) as YppImageView?
                if (yppImageView != null) {
                    // Type 1 never shows a cover, and types 2 and 3 always load one. Any other
                    // type shows the cover only when coverUrl is non-empty.
                    if (attachment.timelineType == 1) {
                        yppImageView.visibility = View.GONE
                        space?.visibility = View.VISIBLE
                    } else if (attachment.timelineType == 2 || attachment.timelineType == 3) {
                        yppImageView.visibility = View.VISIBLE
                        space?.visibility = View.GONE
                        yppImageView.load(attachment.getCoverUrl())
                    } else if (TextUtils.isEmpty(attachment.coverUrl)) {
                        yppImageView.visibility = View.GONE
                        space?.visibility = View.VISIBLE
                    } else {
                        yppImageView.visibility = View.VISIBLE
                        space?.visibility = View.GONE
                        yppImageView.load(attachment.getCoverUrl())
                    }
                }
                // The icon shows only for type 3, with the media icon, or for type 2 with multiPic
                // true, with the multi-picture icon. Type 2 without multiPic, type 1 and any other
                // type hide it.
                val imageView = (if (holder != null) holder.getView(ViewIds.timelineTypeIcon) else null) as ImageView?
                if (imageView != null) {
                    val timelineType: Int = attachment.timelineType
                    if (timelineType != 2) {
                        if (timelineType != 3) {
                            imageView.visibility = View.GONE
                        } else {
                            imageView.visibility = View.VISIBLE
                            imageView.setImageResource(DrawableRes2.mediaTypeIcon)
                        }
                    } else if (attachment.multiPic) {
                        imageView.visibility = View.VISIBLE
                        imageView.setImageResource(DrawableRes2.multiPicIcon)
                    } else {
                        imageView.visibility = View.GONE
                    }
                }
                val contentSpace = (if (holder != null) holder.getView(ViewIds.contentSpace) else null) as Space?
                val contentView = (if (holder != null) holder.getView(ViewIds.timelineContent) else null) as TextView?
                if (contentView != null) {
                    // Empty or null content hides the text and shows contentSpace in its place.
                    if (TextUtils.isEmpty(attachment.content)) {
                        contentView.visibility = View.GONE
                        contentSpace?.visibility = View.VISIBLE
                    } else {
                        contentView.visibility = View.VISIBLE
                        contentSpace?.visibility = View.GONE
                        contentView.setText(attachment.content)
                    }
                }
                val hintView = (if (holder != null) holder.getView(ViewIds.timelineHint) else null) as TextView?
                hintView?.setText(attachment.showHint)
                // Exposure is reported on every bind, so an item that scrolls back into view is
                // reported again.
                reportTimelineExpose(attachment.timelineId)
                AppMethodBeat.o(172526)
                return
            }
            // Reached for a null or non-timeline item, and closes the bracket opened above.
            AppMethodBeat.o(172526)
        }
    }

    override fun isCenterMessage(item: IMMessageBase?): Boolean {
        return true
    }

    override fun isReceivedMsg(item: IMMessageBase?): Boolean {
        return true
    }

    override fun showReadStatus(): Boolean {
        return false
    }

    /**
     * Hides the whole time group, so no timestamp appears for this card.
     */
    override fun bindTime(item: IMMessageBase?, txvTime: TextView?, group: View?) {
        val patchResult =
            PatchDispatcher.dispatch(arrayOf<Any?>(item, txvTime, group), this, false, 1862, 1)
        if (!patchResult.isSupported) {
            AppMethodBeat.i(172529)
            group?.visibility = View.GONE
            AppMethodBeat.o(172529)
        }
    }

    override fun onBubbleClicked(item: IMMessageBase) {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(item), this, false, 1862, 2)
        if (!patchResult.isSupported) {
            AppMethodBeat.i(172532)
            val message =
                if (item !is IMMessageRecentTimeline) null else item
            if (message != null) {
                val attachment = message.getMsgAttachment() as? RecentTimelineAttachment
                if (attachment != null) {
                    // A null scheme neither navigates nor reports a click; only the log line
                    // records it.
                    val scheme: String? = attachment.getScheme()
                    if (scheme != null) {
                        // Navigation starts before the click report, so if build or navigation
                        // throws, the report does not run.
                        ARouter.getInstance().build(scheme).navigation()
                        reportTimelineClick(attachment)
                    } else {
                        Logger2.d(
                            "MsgViewHolderRecentTimeline click error:" + attachment.getScheme() + "," + "time: " + attachment.getPublishTime() + ", showTime:" + attachment.getShowHint()
                        )
                    }
                    AppMethodBeat.o(172532)
                    return
                }
                AppMethodBeat.o(172532)
                return
            }
            AppMethodBeat.o(172532)
        }
    }

    /**
     * Without a patch it returns true, so the long press counts as consumed and this body shows no
     * menu.
     */
    override fun showActionMenu(messageBase: IMMessageBase, v: View): Boolean {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(messageBase, v), this, false, 1862, 3)
        return if (patchResult.isSupported) {
            (patchResult.result as Boolean)
        } else {
            AppMethodBeat.i(172534)
            AppMethodBeat.o(172534)
            true
        }
    }

    fun reportTimelineClick(attachment: RecentTimelineAttachment) {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(attachment), this, false, 1862, 4)
        if (!patchResult.isSupported) {
            AppMethodBeat.i(172536)
            // No event is sent when the adapter has no actionHandler or the uid is null. A null
            // timelineId is sent as an empty dynamic_id.
            adapter.actionHandler?.getUid()?.let { uid ->
                val baseMap = HashMap<String, String>(2).apply {
                    put("uid", uid)
                    put("dynamic_id", attachment.timelineId ?: "")
                }
                Tracker.trackEvent("page_MessageChat", "ElementId-9C4G5466", baseMap)
            }
            AppMethodBeat.o(172536)
        }
    }

    /**
     * The returned subscription is not kept. The event is built and sent on
     * Schedulers.io().
     */
    @SuppressLint("CheckResult")
    fun reportTimelineExpose(timelineId: String?) {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(timelineId), this, false, 1862, 5)
        if (!patchResult.isSupported) {
            AppMethodBeat.i(172538)
            // A null id is emitted as an empty string, so the exposure event is still sent, just
            // with an empty dynamic_id.
            Flowable.just(timelineId ?: "").subscribeOn(Schedulers.io()).subscribe(object : Consumer<String> {
                fun report(exposedId: String) {
                    // The consumer checks its own dispatch entry for each emitted value, separate
                    // from the check in the outer method.
                    if (PatchDispatcher.dispatch(arrayOf<Any?>(exposedId), this, false, 1861, 0).isSupported) {
                        return
                    }
                    AppMethodBeat.i(172513)
                    val baseMap = HashMap<String, String>(2).apply {
                        // Unlike the click report, a missing actionHandler or uid is sent as an
                        // empty uid instead of skipping the event.
                        val uid = getAdapter().actionHandler?.getUid() ?: ""
                        put("uid", uid)
                        put("dynamic_id", exposedId)
                    }
                    Tracker.trackEvent("page_MessageChat", "ElementId-9792GF23", baseMap)
                    AppMethodBeat.o(172513)
                }

                // Called once for the single emitted value, which it passes on to report.
                override fun accept(t: String) {
                    AppMethodBeat.i(172512)
                    report(t)
                    AppMethodBeat.o(172512)
                }
            })
            AppMethodBeat.o(172538)
        }
    }
}

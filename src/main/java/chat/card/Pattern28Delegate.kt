/*
 * Renders a gift-style chat card and handles taps on its bubble. getContentLayoutId picks a left
 * or right layout depending on whether the message was received. bindContent looks up the gift
 * image, background and text views and passes them to bindGiftViews, which reads the
 * Pattern28Model from the attachment and fills the views with side-specific data. A bubble tap
 * builds a gift effect carrying an avatar URL and posts it to the adapter's action handler. Each
 * method first returns early if PatchDispatcher reports the call as supported, and paired
 * AppMethodBeat.i/o calls with one shared id bracket the rest.
 */
package chat.card

import app.adapter.ViewHolder
import android.text.TextUtils
import app.chat.item.MsgViewHolderBase
import com.bx.baseim.model.Pattern28Model
import com.bx.baseim.model.UIPattern28Model
import com.bx.baseim.msg.IMMessageBase
import com.bx.im.gift.EffectManager
import com.bx.jrich.JRichTextView
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.avenger.base.PatchDispatcher
import app.im.ChatMessageAdapter
import app.im.DrawableRes2
import app.im.LayoutResIds
import app.im.ViewIds
import app.user2.UserManager
import app.text2.DensityUtils

class Pattern28Delegate(adapter: ChatMessageAdapter) : MsgViewHolderBase(adapter) {

    init {
        AppMethodBeat.i(172977)
        AppMethodBeat.o(172977)
    }

    override fun onBubbleClicked(item: IMMessageBase) {
        // When the dispatcher reports this call as supported, the whole method is skipped.
        if (PatchDispatcher.dispatch(arrayOf(item), this, false, 1895, 2).isSupported) {
            return
        }
        AppMethodBeat.i(172971)
        item?.let { it ->
            val stringAvatarUrl = if (item.isReceived) {
                UserManager.getInstance().avatar
            } else {
                chatAdapter.actionHandler.avatarUrl
            }
            val extend = HashMap<String,String>(2).apply {
                put("KEY_AVATAR", stringAvatarUrl)
            }
            // createEffect can return null, and then nothing is posted; otherwise the effect goes
            // to messageEventLiveData for its observers.
            EffectManager.createEffect(it, true, extend)?.let {
                chatAdapter.actionHandler.messageEventLiveData.setValue(it)
            }
        }
        AppMethodBeat.o(172971)
    }

    override fun getContentLayoutId(item: IMMessageBase): Int {
        // A supported dispatch supplies the layout id itself, which is cast to Int.
        val result = PatchDispatcher.dispatch(arrayOf(item), this, false, 1895, 0)
        if (result.isSupported) {
            return result.result as Int
        }
        AppMethodBeat.i(172965)
        var layoutId: Int
        // Received messages use the left layout and sent ones the right layout, so this choice
        // must match the side-specific binding in bindGiftViews.
        if (isReceivedMsg(item)) {
            layoutId = LayoutResIds.msgPattern28Left
        } else {
            layoutId = LayoutResIds.msgPattern28Right
        }
        AppMethodBeat.o(172965)
        return layoutId
    }

    /**
     * Fills the three views from the message's Pattern28Model. A null view is skipped by the safe
     * calls, and nothing is bound if the attachment is not a UIPattern28Model or has no pattern
     * data.
     */
    fun bindGiftViews(
        item: IMMessageBase?,
        mIVGift: YppImageView?,
        mBgGift: YppImageView?,
        mTVContent: JRichTextView?
    ) {
        if (PatchDispatcher.dispatch(arrayOf(item, mIVGift, mBgGift, mTVContent), this, false, 1895, 3).isSupported) {
            return
        }
        AppMethodBeat.i(172975)
        var uiPattern28Model = item?.msgAttachment as? UIPattern28Model
        uiPattern28Model?.let { uiPattern28Model ->
            var patternData = uiPattern28Model.pattern?.patternData as Pattern28Model?
            patternData?.let {
                var giftImg = patternData.giftImg
                mIVGift?.placeholder(DrawableRes2.giftPlaceholder)?.error(DrawableRes2.giftPlaceholder)?.load(giftImg)
                // item is non-null here because the UIPattern28Model was read from it. Received
                // messages use the to* fields and the left drawable, and sent messages use the
                // from* fields and the right drawable.
                if(isReceivedMsg(item!!)) {
                    val bgImgUrl = patternData.toBgImg
                    // With no background URL, the bundled drawable is loaded directly; otherwise
                    // it serves as both placeholder and error image for the URL. Either way the
                    // corners use an 8dp radius converted to pixels.
                    if (TextUtils.isEmpty(bgImgUrl)) {
                        mBgGift?.corner(DensityUtils.dp2px(8f), 2)?.load(DrawableRes2.pattern28BgLeft)
                    } else {
                        mBgGift?.placeholder(DrawableRes2.pattern28BgLeft)?.error(DrawableRes2.pattern28BgLeft)?.corner(DensityUtils.dp2px(8f), 2)?.load(bgImgUrl)
                    }
                    mTVContent?.setRichText(patternData.toContent)
                } else {
                    val bgImgUrl = patternData.fromBgImg
                    if (TextUtils.isEmpty(bgImgUrl)) {
                        // The corner call's second argument is 4 on this side, against 2 for
                        // received messages.
                        mBgGift?.corner(DensityUtils.dp2px(8f), 4)?.load(DrawableRes2.pattern28BgRight)
                    } else {
                        mBgGift?.placeholder(DrawableRes2.pattern28BgRight)?.error(DrawableRes2.pattern28BgRight)?.corner(DensityUtils.dp2px(8f), 4)?.load(bgImgUrl)
                    }
                    mTVContent?.setRichText(patternData.fromContent)
                }
            }
        }
        AppMethodBeat.o(172975)
    }

    override fun bindContent(holder: ViewHolder?, item: IMMessageBase?, position: Int) {
        if (PatchDispatcher.dispatch(arrayOf(holder, item, position), this, false, 1895, 1).isSupported) {
            return
        }
        AppMethodBeat.i(172967)
        // The views are cast as nullable, so a missing view reaches bindGiftViews as null and is
        // skipped there.
        var mIVGift = findView(holder, ViewIds.ivGift) as YppImageView?
        var mBgGift = findView(holder, ViewIds.bgGift) as YppImageView?
        var mTVContent = findView(holder, ViewIds.tvContent) as JRichTextView?
        bindGiftViews(item, mIVGift, mBgGift, mTVContent)
        AppMethodBeat.o(172967)
    }

    companion object {
        /**
         * Companion initialization is only traced and holds no state.
         */
        init {
            AppMethodBeat.i(172978)
            AppMethodBeat.o(172978)
        }
    }
}

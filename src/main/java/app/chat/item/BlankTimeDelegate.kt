/*
 * Renders a centered chat item that only shows a blank-time text view on a bubble background. The
 * time header is hidden, read status is off, a bubble click does nothing and a long press reports
 * itself as handled. Each overridden method first passes its arguments to
 * PatchDispatcher.dispatch. When the returned result is supported, the local body is skipped, and
 * showActionMenu returns that result instead. Otherwise the body runs between paired AppMethodBeat
 * calls that share one id.
 */
package app.chat.item

import android.view.View
import android.widget.TextView
import app.adapter.ViewHolder
import app.im.ChatMessageAdapter
import app.im.DrawableRes2
import app.im.LayoutResIds
import app.im.ViewIds
import com.bx.baseim.msg.IMMessageBase
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

class BlankTimeDelegate(adapter: ChatMessageAdapter) :
    MsgViewHolderBase(adapter) {

    /**
     * adminMode is a MsgViewHolderBase flag. It is set once here at construction, before any bind
     * runs.
     */
    init {
        AppMethodBeat.i(172511)
        adminMode = true
        AppMethodBeat.o(172511)
    }

    override fun getContentLayoutId(item: IMMessageBase?): Int {
        return LayoutResIds.msgBlankTime
    }

    override fun bindContent(holder: ViewHolder?, item: IMMessageBase?, position: Int) {
        val patchResult =
            PatchDispatcher.dispatch(arrayOf<Any?>(holder, item, position), this, false, 1860, 0)
        if (!patchResult.isSupported) {
            AppMethodBeat.i(172502)
            // A null holder or a missing view gives null, and then the background step is skipped.
            val textView = (if (holder != null) holder.getView(ViewIds.blankTimeText) else null) as TextView?
            if (textView != null) {
                textView.setBackgroundResource(DrawableRes2.bubbleBackground)
            }
            AppMethodBeat.o(172502)
        }
    }

    /**
     * Returns true for any item, including null, so this item is always laid out in the center.
     */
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
     * Hides the whole time group instead of filling txvTime, so no timestamp appears above this
     * item. A null group is ignored.
     */
    override fun bindTime(item: IMMessageBase?, txvTime: TextView?, group: View?) {
        val patchResult =
            PatchDispatcher.dispatch(arrayOf<Any?>(item, txvTime, group), this, false, 1860, 1)
        if (!patchResult.isSupported) {
            AppMethodBeat.i(172506)
            group?.visibility = View.GONE
            AppMethodBeat.o(172506)
        }
    }

    override fun onBubbleClicked(item: IMMessageBase) {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(item), this, false, 1860, 2)
        if (!patchResult.isSupported) {
            AppMethodBeat.i(172509)
            AppMethodBeat.o(172509)
        }
    }

    /**
     * Without a patch it returns true, so the long press counts as consumed even though this body
     * opens no menu.
     */
    override fun showActionMenu(messageBase: IMMessageBase, v: View): Boolean {
        val patchResult =
            PatchDispatcher.dispatch(arrayOf<Any?>(messageBase, v), this, false, 1860, 3)
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }
        AppMethodBeat.i(172510)
        AppMethodBeat.o(172510)
        return true
    }
}

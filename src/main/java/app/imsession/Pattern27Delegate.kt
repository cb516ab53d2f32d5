/*
 * Adds the PATTERN_27 message type to a message list. getBaseType returns the type id,
 * createHolder wraps each inflated view in a Pattern27Holder, and getExtraLayoutRes supplies the
 * msgPattern27 layout. The class builds on MarginMsgHolderDelegate and is constructed from the
 * parent ViewGroup. getBaseType and createHolder first try PatchDispatcher.dispatch and, when the
 * result is supported, return it cast to their own return type.
 */
package app.imsession

import android.view.View
import android.view.ViewGroup
import app.im.LayoutResIds
import com.bx.baseim.msg.IMMessageBase
import com.bx.baseim.msg.IMMsgType
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import im.group.recycler.MarginMsgHolderDelegate
import im.group.recycler.MsgHolder

class Pattern27Delegate(viewGroup: ViewGroup) : MarginMsgHolderDelegate(viewGroup) {

    init {
        AppMethodBeat.i(165833)
        AppMethodBeat.o(165833)
    }

    override fun getBaseType(): Int {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 1341, 0)
        return if (patchResult.isSupported) {
            (patchResult.result as Int)
        } else {
            AppMethodBeat.i(165831)
            val type = IMMsgType.PATTERN_27.getType()
            AppMethodBeat.o(165831)
            type
        }
    }

    override fun createHolder(viewType: Int, view: View): MsgHolder<IMMessageBase> {
        val patchResult =
            PatchDispatcher.dispatch(arrayOf<Any>(viewType, view), this, false, 1341, 1)
        return if (patchResult.isSupported) {
            (patchResult.result as MsgHolder<IMMessageBase>)
        } else {
            AppMethodBeat.i(165832)
            val pattern27Holder: MsgHolder<IMMessageBase> =
                Pattern27Holder(view)
            AppMethodBeat.o(165832)
            pattern27Holder
        }
    }

    /**
     * Returns the same layout whatever viewType is passed.
     */
    override fun getExtraLayoutRes(viewType: Int): Int {
        return LayoutResIds.msgPattern27
    }
}

/*
 * Adds the PATTERN_2 message type to a message list. getBaseType returns the type id, createHolder
 * wraps each inflated view in a Pattern2Holder, and getExtraLayoutRes supplies the msgPattern2
 * layout. Unlike Pattern27Delegate, it extends plain MsgHolderDelegate. getBaseType and
 * createHolder first try PatchDispatcher.dispatch and, when the result is supported, return it
 * cast to their own return type.
 */
package app.imsession

import android.view.View
import android.view.ViewGroup
import app.im.LayoutResIds
import com.bx.baseim.msg.IMMessageBase
import com.bx.baseim.msg.IMMsgType
import com.bx.im.group.adapter.MsgHolderDelegate
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import im.group.recycler.MsgHolder

class Pattern2Delegate(viewGroup: ViewGroup) : MsgHolderDelegate(viewGroup) {

    init {
        AppMethodBeat.i(165840)
        AppMethodBeat.o(165840)
    }

    override fun getBaseType(): Int {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 1342, 0)
        return if (patchResult.isSupported) {
            (patchResult.result as Int)
        } else {
            AppMethodBeat.i(165838)
            val type = IMMsgType.PATTERN_2.getType()
            AppMethodBeat.o(165838)
            type
        }
    }

    override fun createHolder(viewType: Int, view: View): MsgHolder<IMMessageBase> {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any>(viewType, view), this, false, 1342, 1)
        return if (patchResult.isSupported) {
            (patchResult.result as MsgHolder<IMMessageBase>)
        } else {
            AppMethodBeat.i(165839)
            val pattern2Holder: MsgHolder<IMMessageBase> =
                Pattern2Holder(view)
            AppMethodBeat.o(165839)
            pattern2Holder
        }
    }

    /**
     * Returns the same layout whatever viewType is passed.
     */
    override fun getExtraLayoutRes(viewType: Int): Int {
        return LayoutResIds.msgPattern2
    }
}

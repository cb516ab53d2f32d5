/*
 * Binds the fifth pattern message type to its row layout and to Pattern5Holder. getBaseType gives
 * the message type served, getExtraLayoutRes gives the layout for every viewType, and createHolder
 * wraps the inflated view. createHolder and getBaseType each return the dispatcher's result when
 * it reports the call as supported, and run their own body otherwise.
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

class Pattern5Delegate(viewGroup: ViewGroup) : MsgHolderDelegate(viewGroup) {

    init {
        AppMethodBeat.i(165909)
        AppMethodBeat.o(165909)
    }

    override fun createHolder(viewType: Int, view: View): MsgHolder<IMMessageBase> {
        val patchResult = PatchDispatcher.dispatch(arrayOf(viewType, view), this, false, 1352, 1)
        if (patchResult.isSupported) {
            // Unchecked cast, so the dispatcher must supply a holder.
            return patchResult.result as MsgHolder<IMMessageBase>
        }
        AppMethodBeat.i(165907)
        val holder = Pattern5Holder(view)
        AppMethodBeat.o(165907)
        return holder
    }

    override fun getExtraLayoutRes(viewType: Int): Int {
        return LayoutResIds.msgPattern5
    }

    override fun getBaseType(): Int {
        val patchResult = PatchDispatcher.dispatch(arrayOf(), this, false, 1352, 0)
        if (patchResult.isSupported) {
            return patchResult.result as Int
        }

        AppMethodBeat.i(165905)
        // This type value routes fifth-pattern messages to this delegate.
        val type = IMMsgType.PATTERN_5.getType()
        AppMethodBeat.o(165905)
        return type
    }
}

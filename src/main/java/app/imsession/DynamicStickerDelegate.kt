/*
 * Binds the dynamic sticker message type to its row layout and to DynamicStickerHolder.
 * getBaseType supplies the message type the delegate answers for, and getExtraLayoutRes names the
 * layout. createHolder wraps the inflated view in a holder. Both createHolder and getBaseType
 * first ask PatchDispatcher and return its result when it reports the call as supported.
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

class DynamicStickerDelegate(viewGroup: ViewGroup) : MsgHolderDelegate(viewGroup) {

    init {
        AppMethodBeat.i(165485)
        AppMethodBeat.o(165485)
    }

    override fun createHolder(viewType: Int, view: View): MsgHolder<IMMessageBase> {
        val patchResult = PatchDispatcher.dispatch(arrayOf(viewType, view), this, false,1314, 1)
        if (patchResult.isSupported) {
            // Unchecked cast of the dispatcher's result, which must already be a holder.
            return patchResult.result as MsgHolder<IMMessageBase>
        }
        AppMethodBeat.i(165483)
        val holder = DynamicStickerHolder(view)
        AppMethodBeat.o(165483)
        return holder
    }

    override fun getExtraLayoutRes(viewType: Int): Int {
        // The same layout is returned for every viewType.
        return LayoutResIds.msgDynamicSticker
    }

    override fun getBaseType(): Int {
        val patchResult = PatchDispatcher.dispatch(arrayOf(), this, false, 1314, 0)
        if (patchResult.isSupported) {
            return patchResult.result as Int
        }
        AppMethodBeat.i(165481)
        // This is the type value that selects this delegate for a message.
        val type = IMMsgType.DYNAMIC_STICKER.getType()
        AppMethodBeat.o(165481)
        return type
    }
}

/*
 * Describes one item view type: it builds the holder for a parent, binds data to it by position,
 * and reports its type through Typed.
 */
package adapter

import android.view.ViewGroup
import com.bx.core.base.list.adapter.BaseHolder
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

interface ItemDelegate<in T, VH : BaseHolder> : Typed {
    fun createViewHolder(parent: ViewGroup): VH

    fun bind(holder: VH, data: T, position: Int)

    /**
     * Besides the PatchDispatcher check, the default body does nothing, so payloads are ignored
     * unless an implementer overrides this.
     */
    fun bindWithPayloads(holder: VH, data: T, position: Int, payloads: List<Any>) {
        if (PatchDispatcher.dispatch(
                arrayOf(
                    this,
                    holder,
                    data,
                    position,
                    payloads
                ), null, true, 3008, 0
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(32894)
        AppMethodBeat.o(32894)
    }
}

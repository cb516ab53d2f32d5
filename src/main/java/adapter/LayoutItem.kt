/*
 * An ItemDelegate backed by a layout resource. createViewHolder inflates the layout through
 * inflate2 into a plain BaseHolder. bind hands holder, data and position to an optional binder
 * function. The binder can come from the secondary constructor or be set later; while it is null,
 * bind does nothing.
 */
package adapter

import android.view.ViewGroup
import com.bx.core.base.list.adapter.BaseHolder
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

open class LayoutItem<T>(
    private val layoutId: Int
) : ItemDelegate<T, BaseHolder> {
    /**
     * Every instance reports type 0 unless a subclass overrides getType.
     */
    override fun getType() = 0

    override fun createViewHolder(parent: ViewGroup): BaseHolder {
        val proxy = PatchDispatcher.dispatch(arrayOf(parent), this, false, 3007, 1)
        if (proxy.isSupported) {
            return proxy.result as BaseHolder
        }
        AppMethodBeat.i(32883)
        val baseViewHolder = BaseHolder(itemView = inflate2(parent, layoutId))
        AppMethodBeat.o(32883)
        return baseViewHolder
    }


    /**
     * An open var, so it can be replaced after construction; each bind call reads its current
     * value.
     */
    open var binder: Function3<BaseHolder, @ParameterName(name = "data") T, @ParameterName(name = "pos") Int, Unit>? =
        null


    constructor(
        layoutId: Int,
        binder: Function3<BaseHolder, @ParameterName(name = "data") T, @ParameterName(name = "pos") Int, Unit>?
    ) : this(layoutId) {
        this.binder = binder
    }


    override fun bind(holder: BaseHolder, data: T, position: Int) {
        if (PatchDispatcher.dispatch(
                arrayOf(
                    holder,
                    data,
                    position
                ), this, false, 3007, 0
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(32880)
        binder?.invoke(holder, data, position)
        AppMethodBeat.o(32880)
    }

    override fun bindWithPayloads(
        holder: BaseHolder,
        data: T,
        position: Int,
        payloads: List<Any>
    ) {
        if (PatchDispatcher.dispatch(
                arrayOf(
                    holder,
                    data,
                    position,
                    payloads
                ), this, false, 3007, 2
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(32887)
        // Falls through to ItemDelegate's default, which ignores the payloads.
        super.bindWithPayloads(holder, data, position, payloads)
        AppMethodBeat.o(32887)
    }

}

/*
 * An empty callback passed to setOnFinish in BlackListFragment.
 */
package app.setting

import com.bx.soraka.trace.core.AppMethodBeat

/**
 * 列表回调的空实现
 */
object NoOpAction : (() -> Unit) {

    override fun invoke() {
        AppMethodBeat.i(155511)
        AppMethodBeat.o(155511)
    }
}

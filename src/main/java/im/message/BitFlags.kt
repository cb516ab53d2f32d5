/*
 * hasFlag is true when flags and flag share any set bit; for example, 0b0110 with 0b0010 gives
 * true.
 */
package im.message

import com.bx.soraka.trace.core.AppMethodBeat

/** 位flags操作 */
internal object BitFlags {

    init {
        AppMethodBeat.i(83079)
        AppMethodBeat.o(83079)
    }

    /** 是否包含某个flag */
    fun hasFlag(flags: Int, flag: Int): Boolean {
        return flags and flag != 0
    }
}

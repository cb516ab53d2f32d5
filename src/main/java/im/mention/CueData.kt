/*
 * Holds a type code and a message timestamp, with hand-written equality and hashing so two
 * instances with the same pair count as equal, for example as set or map keys. The companion
 * exposes the two type codes, 1 and 2, through getters.
 */
package im.mention

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

class CueData(val type: Int, val msgTimestamp: Long) {

    override fun hashCode(): Int {
        val patch = PatchDispatcher.dispatch(arrayOf(), this, false, 1262, 2)
        if (patch.isSupported) {
            return patch.result as Int
        }
        AppMethodBeat.i(164191)
        // For type 2 and timestamp 5 this gives 31 * 2 + 5 = 67, since Long.hashCode of a small
        // non-negative value is the value itself.
        var result = type
        result = 31 * result + msgTimestamp.hashCode()
        AppMethodBeat.o(164191)
        return result
    }

    /**
     * Equal objects always have the same hashCode, because both compare exactly type and
     * msgTimestamp.
     */
    override fun equals(other: Any?): Boolean = if (this === other) {
        true
    } else {
        (other is CueData && this.type == other.type && this.msgTimestamp == other.msgTimestamp)
    }

    override fun toString(): String {
        val patch = PatchDispatcher.dispatch(arrayOf(), this, false, 1262, 1)
        if (patch.isSupported) {
            return patch.result as String
        }
        AppMethodBeat.i(164189)
        val temp = "CueData(type=${this.type}, msgTimestamp=${this.msgTimestamp})"
        AppMethodBeat.o(164189)
        return temp
    }

    companion object {
        private var TYPE_ONE = 1
        private var TYPE_TWO = 2

        fun getTypeOne(): Int {
            val patch = PatchDispatcher.dispatch(arrayOf(), this, false, 1261, 0)
            if (patch.isSupported) {
                return patch.result as Int
            }
            AppMethodBeat.i(164159)
            val temp = TYPE_ONE
            AppMethodBeat.o(164159)
            return temp
        }

        fun getTypeTwo(): Int {
            val patch = PatchDispatcher.dispatch(arrayOf(), this, false, 1261, 1)
            if (patch.isSupported) {
                return patch.result as Int
            }
            AppMethodBeat.i(164160)
            val temp = TYPE_TWO
            AppMethodBeat.o(164160)
            return temp
        }
    }
}

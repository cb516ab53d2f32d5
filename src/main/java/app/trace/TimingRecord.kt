/*
 * Holds one timing record: a start time, an end time and an optional extra value. equals, hashCode
 * and toString are written out by hand, and each first offers the call to PatchDispatcher and
 * returns the patched result when it isSupported.
 */
package app.trace

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult

data class TimingRecord(
    val startTime: Long,
    var endTime: Long,
    val ext: Any?
) {
    override fun equals(other: Any?): Boolean {
        val result: PatchResult =
            PatchDispatcher.dispatch(arrayOf(other), this, false, 6465, 3)
        if (result.isSupported) {
            return result.result as Boolean
        }
        AppMethodBeat.i(93474)
        // The same reference counts as equal without any field checks; otherwise all three fields
        // must match, with ext compared through its own equals.
        if (this !== other) {
            if (other !is TimingRecord) {
                AppMethodBeat.o(93474)
                return false
            }
            if (startTime != other.startTime || endTime != other.endTime || ext != other.ext) {
                AppMethodBeat.o(93474)
                return false
            }
        }
        AppMethodBeat.o(93474)
        return true
    }


    override fun hashCode(): Int {
        val result: PatchResult =
            PatchDispatcher.dispatch(arrayOf(), this, false, 6465, 2)
        if (result.isSupported) {
            return result.result as Int
        }
        AppMethodBeat.i(93472)
        // Mixes the same fields that equals compares, so equal records hash alike; for example,
        // startTime 1, endTime 2 and ext null give (1*31+2)*31+0 = 1023.
        val hash =
            (startTime.hashCode() * 31 + endTime.hashCode()) * 31 + (ext?.hashCode() ?: 0)
        AppMethodBeat.o(93472)
        return hash
    }

    override fun toString(): String {
        val result: PatchResult =
            PatchDispatcher.dispatch(arrayOf(), this, false, 6465, 1)
        if (result.isSupported) {
            return result.result as String
        }
        AppMethodBeat.i(93470)
        val text = "Result(startTime=$startTime, endTime=$endTime, ext=$ext)"
        AppMethodBeat.o(93470)
        return text
    }

}

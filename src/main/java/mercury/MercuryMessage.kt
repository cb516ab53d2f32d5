/*
 * Holds one message as a byte body, an integer command and optional extended headers, with
 * value-style equality, hashing and printing. Each of the three overrides first calls
 * PatchDispatcher with this class's id and its own index, 3, 2 or 1. When the dispatcher reports
 * the call as supported, its result is returned unchanged. Otherwise the method computes the
 * result itself, comparing and hashing the body by content rather than by array identity. The
 * AppMethodBeat i and o calls bracket every return path.
 */
package mercury

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import protocol.MercuryHeader

/**
 * @param body
 * 消息体
 * @param command
 * 消息业务类型，用来区分业务
 * @param extendHeaders
 * 拓展的头
 */
class MercuryMessage(
        val body: ByteArray?,
        val command: Int,
        val extendHeaders: List<MercuryHeader>?
) {

    override fun equals(other: Any?): Boolean {
        // patch method
        val patchResult = PatchDispatcher.dispatch(arrayOf(other), this, false, 8225, 3)
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }
        AppMethodBeat.i(44225)
        if (this === other) {
            AppMethodBeat.o(44225)
            return true
        }
        if (other !is MercuryMessage) {
            AppMethodBeat.o(44225)
            return false
        }
        // Arrays.equals compares byte contents, so two distinct arrays with equal bytes match; two
        // null bodies match each other, but a null body does not match an empty array.
        if (!java.util.Arrays.equals(body, other.body)) {
            AppMethodBeat.o(44225)
            return false
        }
        if (command != other.command) {
            AppMethodBeat.o(44225)
            return false
        }
        // List equality is order-sensitive and relies on MercuryHeader.equals for each element.
        if (extendHeaders != other.extendHeaders) {
            AppMethodBeat.o(44225)
            return false
        }
        AppMethodBeat.o(44225)
        return true

    }

    override fun hashCode(): Int {
        // patch method
        val patchResult = PatchDispatcher.dispatch(arrayOf(), this, false, 8225, 2)
        if (patchResult.isSupported) {
            return patchResult.result as Int
        }
        AppMethodBeat.i(44223)
        // Uses contentHashCode so that hashing agrees with the content-based equals; for example,
        // a null body, command 5 and null headers give 0, then 5, then 155.
        var result = body?.contentHashCode() ?: 0
        result = 31 * result + command
        result = 31 * result + (extendHeaders?.hashCode() ?: 0)
        AppMethodBeat.o(44223)
        return result

    }

    override fun toString(): String {
        // patch method
        val patchResult = PatchDispatcher.dispatch(arrayOf(), this, false, 8225, 1)
        if (patchResult.isSupported) {
            return patchResult.result as String
        }
        AppMethodBeat.i(44221)
        // contentToString prints the individual bytes, and a null body prints as null.
        val s = "MercuryMessage(body=${body?.contentToString()}," +
                " command=$command, extendHeaders=$extendHeaders)"
        AppMethodBeat.o(44221)
        return s
    }
}

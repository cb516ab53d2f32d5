/*
 * Immutable value carrying an icon, a count, a type and an optional title icon. equals, hashCode
 * and toString are written out over all four fields, so equal events hash alike.
 */
package app.poke.effect

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

class PokeEffectEvent(val icon: String?, val count: Int, val type: Int, val titleIcon: String? = null) {
    override fun equals(other: Any?): Boolean {
        val patchManager = PatchDispatcher.dispatch(arrayOf<Any?>(other), this, false, 767, 3)
        if (patchManager.isSupported) {
            return patchManager.result as Boolean
        }

        AppMethodBeat.i(147347)
        // Identity short-circuits first. After that, fields are compared in declaration order and
        // the first mismatch returns false; nullable fields compare with ==, so two nulls are
        // equal.
        if (this === other) {
            AppMethodBeat.o(147347)
            return true
        }
        if (other !is PokeEffectEvent) {
            AppMethodBeat.o(147347)
            return false
        }
        if (icon != other.icon) {
            AppMethodBeat.o(147347)
            return false
        }
        if (count != other.count) {
            AppMethodBeat.o(147347)
            return false
        }
        if (type != other.type) {
            AppMethodBeat.o(147347)
            return false
        }
        if (titleIcon != other.titleIcon) {
            AppMethodBeat.o(147347)
            return false
        }

        AppMethodBeat.o(147347)
        return true
    }

    override fun hashCode(): Int {
        val patchManager = PatchDispatcher.dispatch(emptyArray<Any>(), this, false, 767, 2)
        if (patchManager.isSupported) {
            return patchManager.result as Int
        }

        AppMethodBeat.i(147345)
        // Each step multiplies by 31 and adds the next field, with nulls counting 0. For example,
        // icon null, count 1, type 2 and titleIcon null gives 0, 1, 33, then 1023.
        var result = 0
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + count
        result = 31 * result + type
        result = 31 * result + (titleIcon?.hashCode() ?: 0)
        AppMethodBeat.o(147345)
        return result
    }

    override fun toString(): String {
        val patchManager = PatchDispatcher.dispatch(emptyArray<Any>(), this, false, 767, 1)
        if (patchManager.isSupported) {
            return patchManager.result as String
        }

        AppMethodBeat.i(147344)
        val s = "PokeEffectEvent(icon=$icon, count=$count, type=$type, titleIcon=$titleIcon)"
        AppMethodBeat.o(147344)
        return s
    }
}

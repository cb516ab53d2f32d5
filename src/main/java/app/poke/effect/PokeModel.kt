/*
 * Value holding an icon, name, lock flag, lock tips, title icon and reward id. equals, hashCode
 * and toString are written out over all six fields, so equal models hash alike and work as map or
 * set keys.
 */
package app.poke.effect

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

internal class PokeModel(val icon: String?, val name: String?, val lock: Boolean, val lockTips: String?, val titleIcon: String?, val rewardId: String?) {
    override fun equals(other: Any?): Boolean {
        val patchManager = PatchDispatcher.dispatch(arrayOf<Any?>(other), this, false, 787, 3)
        if (patchManager.isSupported) {
            return patchManager.result as Boolean
        }

        AppMethodBeat.i(147531)
        // Identity short-circuits first. After that, fields are compared in declaration order,
        // returning false at the first difference, and null equals null.
        if (this === other) {
            AppMethodBeat.o(147531)
            return true
        }
        if (other !is PokeModel) {
            AppMethodBeat.o(147531)
            return false
        }
        if (icon != other.icon) {
            AppMethodBeat.o(147531)
            return false
        }
        if (name != other.name) {
            AppMethodBeat.o(147531)
            return false
        }
        if (lock != other.lock) {
            AppMethodBeat.o(147531)
            return false
        }
        if (lockTips != other.lockTips) {
            AppMethodBeat.o(147531)
            return false
        }
        if (titleIcon != other.titleIcon) {
            AppMethodBeat.o(147531)
            return false
        }
        if (rewardId != other.rewardId) {
            AppMethodBeat.o(147531)
            return false
        }

        AppMethodBeat.o(147531)
        return true
    }

    override fun hashCode(): Int {
        val patchManager = PatchDispatcher.dispatch(emptyArray<Any>(), this, false, 787, 2)
        if (patchManager.isSupported) {
            return patchManager.result as Int
        }

        AppMethodBeat.i(147528)
        // Uses the same 31-multiplier fold as PokeEffectEvent, with lock counted as 1 or 0. For
        // example, all strings null and lock true gives 0, 0, 1, 31, 961, then 29791.
        var result = 0
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (if (lock) 1 else 0)
        result = 31 * result + (lockTips?.hashCode() ?: 0)
        result = 31 * result + (titleIcon?.hashCode() ?: 0)
        result = 31 * result + (rewardId?.hashCode() ?: 0)
        AppMethodBeat.o(147528)
        return result
    }

    override fun toString(): String {
        val patchManager = PatchDispatcher.dispatch(emptyArray<Any>(), this, false, 787, 1)
        if (patchManager.isSupported) {
            return patchManager.result as String
        }

        AppMethodBeat.i(147525)
        // Lists every field, including lockTips and rewardId, in declaration order.
        val s = "PokeModel(icon=$icon, name=$name, lock=$lock, lockTips=$lockTips, titleIcon=$titleIcon, rewardId=$rewardId)"
        AppMethodBeat.o(147525)
        return s
    }
}

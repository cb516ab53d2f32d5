/*
 * Holds a user's accessToke, uid and logout flag, with value-based equals, hashCode and toString.
 * Each override first calls PatchDispatcher with this class's id and its own index. When the
 * dispatcher reports the call as supported, that result is returned unchanged. Otherwise all three
 * fields are compared, hashed or printed in declaration order, and the strings are handled
 * null-safely.
 */
package mercury

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

class MercuryUserInfo(val accessToke: String?, private val uid: String?, private val isLogout: Boolean) {

    override fun equals(other: Any?): Boolean {
        // patch method
        val patchResult = PatchDispatcher.dispatch(arrayOf(other), this, false, 8226, 3)
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }
        AppMethodBeat.i(44235)
        if (this === other) {
            AppMethodBeat.o(44235)
            return true
        }
        if (other !is MercuryUserInfo) {
            AppMethodBeat.o(44235)
            return false
        }
        // String comparison with != is null-safe here: two null values count as equal, while a
        // null and a non-null value do not.
        if (accessToke != other.accessToke) {
            AppMethodBeat.o(44235)
            return false
        }
        if (uid != other.uid) {
            AppMethodBeat.o(44235)
            return false
        }
        if (isLogout != other.isLogout) {
            AppMethodBeat.o(44235)
            return false
        }
        AppMethodBeat.o(44235)
        return true

    }

    override fun hashCode(): Int {
        // patch method
        val patchResult = PatchDispatcher.dispatch(arrayOf(), this, false, 8226, 2)
        if (patchResult.isSupported) {
            return patchResult.result as Int
        }
        AppMethodBeat.i(44234)
        // For example, a null accessToke, a null uid and isLogout true give 0, then 0, then 31 * 0
        // + 1 = 1.
        var result = accessToke?.hashCode() ?: 0
        result = 31 * result + (uid?.hashCode() ?: 0)
        result = 31 * result + (if (isLogout) 1 else 0)
        AppMethodBeat.o(44234)
        return result

    }

    override fun toString(): String {
        // patch method
        val patchResult = PatchDispatcher.dispatch(arrayOf(), this, false, 8226, 1)
        if (patchResult.isSupported) {
            return patchResult.result as String
        }
        AppMethodBeat.i(44233)
        val s = "MercuryUserInfo(accessToke=$accessToke, uid=$uid, isLogout=$isLogout)"
        AppMethodBeat.o(44233)
        return s
    }
}

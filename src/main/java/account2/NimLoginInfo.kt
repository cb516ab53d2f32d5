/*
 * Carries the accId, secret and forceLogin flag used to log in, with value-based equals, hashCode
 * and toString. Each of those three methods returns PatchDispatcher's result when it reports
 * isSupported. Otherwise it computes from the three fields between AppMethodBeat calls numbered
 * alike.
 */
package account2

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

class NimLoginInfo(
        private val accId: String,
        private val secret: String,
        private val forceLogin: Boolean = false
) {

    fun getAccId(): String {
        return accId
    }

    fun isForceLogin(): Boolean {
        return forceLogin
    }

    fun getSecret(): String {
        return secret
    }

    override fun equals(other: Any?): Boolean {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(other), this, false, 6061, 3)
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }
        AppMethodBeat.i(64872)
        if (this === other) {
            AppMethodBeat.o(64872)
            return true
        }
        if (other !is NimLoginInfo) {
            AppMethodBeat.o(64872)
            return false
        }
        // Equal only when all three fields match; forceLogin defaults to false, so omitting it
        // matches an explicit false.
        if (accId != other.accId
                || secret != other.secret
                || forceLogin != other.forceLogin) {
            AppMethodBeat.o(64872)
            return false
        }
        AppMethodBeat.o(64872)
        return true
    }

    override fun hashCode(): Int {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6061, 2)
        if (patchResult.isSupported) {
            return patchResult.result as Int
        }
        AppMethodBeat.i(64871)
        var result = accId.hashCode()
        result = 31 * result + secret.hashCode()
        // Two infos differing only in forceLogin get hashes exactly 1 apart.
        result = 31 * result + (if (forceLogin) 1 else 0)
        AppMethodBeat.o(64871)
        return result
    }

    override fun toString(): String {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6061, 1)
        if (patchResult.isSupported) {
            return patchResult.result as String
        }
        AppMethodBeat.i(64870)
        val stringBuilder = StringBuilder()
        // The secret is written out unmasked.
        stringBuilder.append("NimLoginInfo(accId=")
        stringBuilder.append(accId)
        stringBuilder.append(", secret=")
        stringBuilder.append(secret)
        stringBuilder.append(", forceLogin=")
        stringBuilder.append(forceLogin)
        stringBuilder.append(")")
        val toString = stringBuilder.toString()
        AppMethodBeat.o(64870)
        return toString
    }

}

/*
 * Holds one account's identity (uid, accid, optional access token and ext) and answers
 * app.account.AccountInfo queries from it. equals, hashCode and toString first ask PatchDispatcher
 * for a replacement and return that result when it reports isSupported. Otherwise they compute
 * value-based results between AppMethodBeat.i and AppMethodBeat.o calls that share one number.
 */
package account2

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

class AccountInfo(private val uid: String, private val accid: String, private val accessToken: String?,
                  private val ext: String? = null) : app.account.AccountInfo {

    /**
     * Starts true and is what isLogin reports; no method shown here changes it.
     */
    private var valid = true

    override fun isLogin(): Boolean {
        return valid
    }

    fun getAccessToken(): String? {
        return accessToken;
    }

    fun getAccIdValue(): String {
        return accid;
    }

    fun getUid(): String {
        return uid;
    }

    /**
     * Returns the same accid as getAccIdValue.
     */
    override fun getAccId(): String {
        return accid;
    }

    override fun equals(other: Any?): Boolean {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(other), this, false, 6060, 3)
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }
        // Every return path below calls AppMethodBeat.o(64861) first, so each i call is matched.
        AppMethodBeat.i(64861)
        if (this === other) {
            AppMethodBeat.o(64861)
            return true
        }
        if (other !is AccountInfo) {
            AppMethodBeat.o(64861)
            return false
        }
        // All four fields must match; a null accessToken or ext equals only another null.
        if (uid != other.uid
                || accid != other.accid
                || accessToken != other.accessToken
                || ext != other.ext) {
            AppMethodBeat.o(64861)
            return false
        }
        AppMethodBeat.o(64861)
        return true
    }

    override fun hashCode(): Int {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6060, 2)
        if (patchResult.isSupported) {
            return patchResult.result as Int
        }
        AppMethodBeat.i(64860)
        var result = uid.hashCode()
        result = 31 * result + accid.hashCode()
        // A null field adds 0, so an account with null accessToken and ext hashes to (31*uidHash +
        // accidHash)*961.
        result = 31 * result + (accessToken?.hashCode() ?: 0)
        result = 31 * result + (ext?.hashCode() ?: 0)
        AppMethodBeat.o(64860)
        return result
    }

    override fun toString(): String {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6060, 1)
        if (patchResult.isSupported) {
            return patchResult.result as String
        }
        AppMethodBeat.i(64859)
        val stringBuilder = StringBuilder()
        stringBuilder.append("AccountInfo(uid=")
        stringBuilder.append(uid)
        stringBuilder.append(", accid=")
        stringBuilder.append(accid)
        stringBuilder.append(", accessToken=")
        stringBuilder.append(accessToken)
        stringBuilder.append(", ext=")
        stringBuilder.append(ext)
        stringBuilder.append(")")
        val toString = stringBuilder.toString()
        AppMethodBeat.o(64859)
        return toString
    }
}

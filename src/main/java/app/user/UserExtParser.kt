package app.user

import app.meta.JsonUtils
import com.bx.baseim.model.UserExtObj
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.model.ContactUser

/**
 * Turns a contact's ext string into a UserExtObj through JsonUtils. It returns null when the user
 * is null, the ext string is null or empty, or parsing fails.
 */
object UserExtParser {

    @JvmStatic
    fun parseUserExt(user: ContactUser?): UserExtObj? {
        // The dispatcher is given a null receiver and true, as for a static method.
        val patchResult =
            PatchDispatcher.dispatch(arrayOf<Any?>(user), null, true, 2420, 0)
        if (patchResult.isSupported) {
            return patchResult.result as UserExtObj?
        }
        AppMethodBeat.i(15373)
        val userExt = if (user == null || user.ext.isNullOrEmpty()) {
            null
        } else {
            var userExtObj: UserExtObj? = null
            // Every Exception thrown by fromJson is swallowed, so malformed JSON gives null
            // instead of an error.
            try {
                userExtObj = JsonUtils.fromJson(user.ext, UserExtObj::class.java)
            } catch (e: Exception) {
            }

            userExtObj

        }
        AppMethodBeat.o(15373)
        return userExt
    }
}

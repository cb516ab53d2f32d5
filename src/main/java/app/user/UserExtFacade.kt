package app.user

import com.bx.baseim.model.UserExtObj
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.model.ContactUser
import kotlin.jvm.JvmStatic

/**
 * Offers a static entry point for reading a contact's extension object.
 */
object UserExtFacade {

    init {
        AppMethodBeat.i(11224)
        AppMethodBeat.o(11224)
    }

    @JvmStatic
    fun getUserExt(user: ContactUser?): UserExtObj? {
        // A null receiver and true are passed because this is a static method, unlike the instance
        // calls that pass this and false.
        val patchResult =
            PatchDispatcher.dispatch(arrayOf<Any?>(user), null, true, 2386, 0)
        if (patchResult.isSupported) {
            return patchResult.result as UserExtObj?
        }
        AppMethodBeat.i(11223)
        
        // Delegates to UserExtParser, which makes its own dispatcher check under id 2420.
        val obj = UserExtParser.parseUserExt(user)

        AppMethodBeat.o(11223)
        return obj
    }
}

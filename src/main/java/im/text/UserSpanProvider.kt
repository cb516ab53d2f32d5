/*
 * Turns a User into a Spannable by returning the user's spannedName, unless the dispatcher reports
 * support and supplies the result itself.
 */
package im.text

import android.text.Spannable
import com.bx.im.group.at.User
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

object UserSpanProvider {

    fun toSpannable(user: User): Spannable = PatchDispatcher.dispatch(arrayOf(user), this, false, 1225, 1).takeIf { it.isSupported }?.run { result as Spannable }
            ?: run {
                AppMethodBeat.i(163597)
                val spannedName = user.spannedName
                AppMethodBeat.o(163597)
                spannedName
            }
}

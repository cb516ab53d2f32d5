/*
 * Sealed set of channel kinds, each mapped to an integer code.
 */
package channel.state

import com.velvatra.avenger.base.PatchDispatcher

sealed class ChannelType{

    val code: Int
        get() {
            val patchRedirect = PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 6338, 0)
            return if (patchRedirect.isSupported) {
                patchRedirect.result as Int
            }  else when (this) {
                ChannelSocket -> 1
                ChannelNim -> 0
            }
        }
}

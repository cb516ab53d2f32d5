/*
 * Builds the announcement notification id for a group; a supported dispatch result replaces the
 * built id entirely.
 */
package im.group.notify

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult

fun buildAnnounceId(groupId: String): String {
    val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(groupId), null, true, 1285, 0)
    if (result.isSupported) {
        return result.result as String
    }
    AppMethodBeat.i(164732)
    // For groupId "g1" this yields "g1_群公告", so every announcement from one group gets the same
    // id.
    val announceId = groupId + "_" + "群公告"
    AppMethodBeat.o(164732)
    return announceId
}

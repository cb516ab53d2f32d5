/*
 * Top-level check, exposed to Java as YunxinChecker, that gives true for a null config or for
 * useYx equal to 1.
 */
@file:JvmName("YunxinChecker")

package im.session

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.hermes.channel.repository.model.ImYunxinConfig

fun isYunxinEnabled(config: ImYunxinConfig?): Boolean {
    val result = PatchDispatcher.dispatch(arrayOf(config), null, true, 6417, 0)
    if (result.isSupported) return result.result as Boolean
    AppMethodBeat.i(88776)
    // For example, useYx 0 or 2 gives false.
    val flag = config == null || config.useYx == 1
    AppMethodBeat.o(88776)
    return flag
}

/*
 * Writes a video chat log line through Logger2, prefixed with ComponentType.VIDEO_CHAT.
 */
package app.videochat2

import logging.Logger2
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.sona.driver.ComponentType

internal fun log(log: String) {
    AppMethodBeat.i(94400);
    Logger2.log("${ComponentType.VIDEO_CHAT}->{$log}");
    AppMethodBeat.o(94400);
}

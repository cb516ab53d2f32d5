/*
 * Uploads each event's code and JSON text through RemoteLogClient when the type has bit 4 set.
 */
package sona.report

import com.bx.soraka.trace.core.AppMethodBeat
import remotelog.RemoteLogClient

class RemoteReporter : AbstractReportHandler() {

    override fun write(code: Int, msg: String) {
        AppMethodBeat.i(91794)
        // One client is created and uploaded per event; nothing is batched here.
        RemoteLogClient.create(code, msg).upload()
        AppMethodBeat.o(91794)
    }

    override fun filter(type: Int): Boolean {
        return type and 4 != 0
    }
}

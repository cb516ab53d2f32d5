/*
 * Copies each event's JSON into the Logan log with a mask field set to SonaRoom, for types with
 * bit 2 set.
 */
package sona.report

import app.logan.LoganManager
import com.bx.soraka.trace.core.AppMethodBeat
import org.json.JSONException
import org.json.JSONObject

class SonaRoomReporter : AbstractReportHandler() {

    override fun filter(type: Int): Boolean {
        return type and 2 != 0
    }

    @Throws(JSONException::class)
    override fun write(code: Int, msg: String) {
        AppMethodBeat.i(91830)
        // A msg that is not a JSON object throws here; the base report catches the exception and
        // the event is not logged.
        val jsonObject = JSONObject(msg)
        // put replaces any mask value already present in the event JSON.
        jsonObject.put("mask", "SonaRoom")
        LoganManager.logClient(jsonObject.toString(), 3)
        AppMethodBeat.o(91830)
    }
}

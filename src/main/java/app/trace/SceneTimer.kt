/*
 * Times named events inside scenes. start stores a record holding the current time in a per-scene
 * map keyed by event name. finish removes that record, stamps its endTime and hands it to
 * callBack. PatchDispatcher may skip either method.
 */
package app.trace

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

class SceneTimer(private val callBack: (scene: String, event: String, timingRecord: TimingRecord?) -> Unit) {
    init {
        AppMethodBeat.i(93430)
    }

    private val timings =
        mutableMapOf<String, MutableMap<String, TimingRecord>>()

    init {
        AppMethodBeat.o(93430)
    }


    fun finish(scene: String, event: String) {
        if (PatchDispatcher.dispatch(
                arrayOf(scene, event),
                this,
                false,
                6460,
                1
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(93429)
        // A finish with no matching start does nothing, and so does a second finish for the same
        // event, because the first one removed the record.
        timings[scene]?.remove(event)?.let {
            it.endTime = System.currentTimeMillis()
            callBack(scene, event, it)
        }
        AppMethodBeat.o(93429)
    }


    fun start(scene: String, event: String, ext: Any? = null) {
        if (PatchDispatcher.dispatch(
                arrayOf(scene, event, ext),
                this,
                false,
                6460,
                0
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(93427)
        val timingRecord = TimingRecord(
            System.currentTimeMillis(),
            0,
            ext
        )
        // Calling start again for the same scene and event replaces the earlier record, so only
        // the latest start is timed.
        if (timings[scene] == null) timings[scene] = mutableMapOf()
        timings[scene]?.set(event, timingRecord)
        AppMethodBeat.o(93427)
    }
}

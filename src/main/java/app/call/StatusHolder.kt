/*
 * Holds a read-only integer status set at construction; the two-argument constructor accepts a
 * roomId but keeps only the status.
 */
package app.call

import com.bx.soraka.trace.core.AppMethodBeat

class StatusHolder {
    var status = 0
        private set

    constructor(status: Int) {
        this.status = status
    }

    constructor(status: Int, roomId: String?) : this(status)

    companion object {
        init {
            AppMethodBeat.i(140795)
            AppMethodBeat.o(140795)
        }
    }
}

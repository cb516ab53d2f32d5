/*
 * Error that carries a string code and message; building one records msg through
 * ReportUtil.loganRecord unless the code is in notNeedReport.
 */
package com.zalvozo.songroom.error

import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.basicroom.util.ReportUtil

/**
 * 封装异常信息
 */
class StateException(code: String, msg: String) : IllegalStateException() {

    var code: String = code
        set(value) {
            AppMethodBeat.i(33040)
            field = value
            AppMethodBeat.o(33040)
        }
    var msg: String = msg
        set(value) {
            AppMethodBeat.i(33042)
            field = value
            AppMethodBeat.o(33042)
        }
    /**
     * Declared before init so it is filled when init reads it, and setting code later triggers no
     * new report.
     */
    private val notNeedReport = arrayListOf(
        ChatRoomErrorCode.CODE_IMG_FORMAT_ERROR
    )

    init {
        AppMethodBeat.i(33047)
        if (!notNeedReport.contains(code)) {
            ReportUtil.loganRecord(msg)
        }
        AppMethodBeat.o(33047)
    }
}

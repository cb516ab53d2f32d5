/*
 * Parses command-message text into a map with fastjson and returns null, instead of throwing, when
 * the text is not a valid JSON object.
 */
package com.zalvozo.basicroom.message

import com.bx.soraka.trace.core.AppMethodBeat
import com.alibaba.fastjson.JSON

object CmdMessageParser {
    init {
        AppMethodBeat.i(97944);
        AppMethodBeat.o(97944);
    }

    fun parse(message: String?): Map<String, Any>? {
        AppMethodBeat.i(97943);
        var result: Map<String, Any>? = try {
            JSON.parseObject(message)
        } catch (e: Exception) {
            null
        }
        AppMethodBeat.o(97943);
        return result
    }
}

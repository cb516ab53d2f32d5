/*
 * Data class wrapping a HostModel list, so equality and hashing follow the list's contents.
 */
package com.zalvozo.songroom.main

import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.model.HostModel

data class HostModelList(val list: List<HostModel>) {
    init {
        AppMethodBeat.i(37363)
        AppMethodBeat.o(37363)
    }
}

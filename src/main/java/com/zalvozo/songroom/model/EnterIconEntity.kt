/*
 * Describes an entry icon by URL, numeric iconType and local file path. Each is* check compares
 * iconType with one fixed code inside an AppMethodBeat i/o pair, and a null type makes all four
 * return false.
 */
package com.zalvozo.songroom.model

import com.bx.soraka.trace.core.AppMethodBeat

class EnterIconEntity {
    var iconUrl: String? = null

    /**
     * Defaults to 0, which matches none of the codes 1, 3, 5 and 6 tested below.
     */
    var iconType: Int? = 0

    var filePath: String? = null

    //是否是新人
    fun isNewPerson(): Boolean {
        AppMethodBeat.i(57771)
        // Example: iconType 3 makes only isGuard true, while 0 or null makes this and every other
        // check false.
        val result = iconType != null && 1 == iconType
        AppMethodBeat.o(57771)
        return result
    }

    //是否是守护
    fun isGuard(): Boolean {
        AppMethodBeat.i(57773)
        val result = iconType != null && 3 == iconType
        AppMethodBeat.o(57773)
        return result
    }

    //是否是贵族
    fun isNoble(): Boolean {
        AppMethodBeat.i(57775)
        val result= iconType != null && 5 == iconType
        AppMethodBeat.o(57775)
        return result
    }

    //是否是超级用户
    fun isSuperKind(): Boolean {
        AppMethodBeat.i(57776)
        val result=iconType != null && 6 == iconType
        AppMethodBeat.o(57776)
        return result
    }
}

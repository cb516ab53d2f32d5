/*
 * Holds one home tab's scene name and its route path.
 */
package app.hometab

import com.bx.soraka.trace.core.AppMethodBeat

data class HomeTabConfigBean(val homeTabScene: String, val homeTabPath:String){
    init {
        AppMethodBeat.i(93843)
        AppMethodBeat.o(93843)
    }
}

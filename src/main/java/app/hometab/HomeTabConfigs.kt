/*
 * Holds the three preset home tab configurations, a lookup map of them under the keys A, B and C,
 * and the currently selected one, whose scene name selectedScene reads on demand.
 */
package app.hometab

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

object HomeTabConfigs {
    init {
        AppMethodBeat.i(93842)
        AppMethodBeat.o(93842)
    }

    var homeConfig: HomeTabConfigBean = HomeTabConfigBean("bx_home", "/default/home")
    var homeOrderConfig: HomeTabConfigBean = HomeTabConfigBean("bx_home_order", "/entertainment/home")
    var homeCommunityConfig: HomeTabConfigBean = HomeTabConfigBean("bx_home_community", "/community/home")

    /**
     * The map stores the bean objects present at initialization, so reassigning homeConfig or the
     * other vars later does not change the map entries.
     */
    val configsByKey: MutableMap<String, HomeTabConfigBean> = mutableMapOf("A" to homeConfig, "B" to homeOrderConfig, "C" to homeCommunityConfig)

    var selectedConfig: HomeTabConfigBean = homeConfig

    /**
     * Computed on every read, so it follows later assignments to selectedConfig.
     */
    val selectedScene: String
        get() {
            val patchDispatch = PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 3727, 2)
            if (patchDispatch.isSupported) {
                return patchDispatch.result as String
            }
            AppMethodBeat.i(93838)
            val s = selectedConfig.homeTabScene
            AppMethodBeat.o(93838)
            return s
        }
}

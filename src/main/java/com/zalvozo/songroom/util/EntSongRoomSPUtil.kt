/*
 * Wraps a preference store named "ents_preference", opened with the context that
 * EnvironmentService supplies, in one shared instance. The companion functions read and write two
 * keys through the inherited get and put. An unset key reads as false or 0.
 */
package com.zalvozo.songroom.util

import com.velvatra.environment.EnvironmentService
import app.util2.PreferenceStore as BaseSPUtil

class EntSongRoomSPUtil : BaseSPUtil(EnvironmentService.getInstance().getContext(), PREFERENCE_NAME) {

    /**
     * Holds the only instance. Kotlin creates an object's value the first time the object is used,
     * so the store is opened on the first getInstance call.
     */
    object Singleton {
        val INSTANCE = EntSongRoomSPUtil()
    }

    companion object {

        private const val PREFERENCE_NAME = "ents_preference"

        private const val KEY_INPUT_PANEL_BOTTOM_HEIGHT = "key_input_panel_bottom_height"
        private const val KEY_FLOAT_DIALOG = "key_float_dialog"


        fun getInstance(): EntSongRoomSPUtil {
            return Singleton.INSTANCE
        }

        /**
         * The hint flag can only be set to true here, and no function in this class clears it.
         */
        fun setFloatWindowHint() {
            getInstance().put(KEY_FLOAT_DIALOG, true)
        }

        fun getFloatWindowHint(): Boolean {
            return getInstance().get(KEY_FLOAT_DIALOG, false)
        }

        fun getKeyInputPanelBottomHeight(): Int {
            return getInstance().get(KEY_INPUT_PANEL_BOTTOM_HEIGHT, 0)
        }

        fun setKeyInputPanelBottomHeight(height: Int) {
            getInstance().put(KEY_INPUT_PANEL_BOTTOM_HEIGHT, height)
        }

    }
}

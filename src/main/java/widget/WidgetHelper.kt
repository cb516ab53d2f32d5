package widget

import android.content.Context
import appcontext.AppContextHolder

/**
 * The signed-in state that the app's widgets show, kept in the "widget" preferences.
 */
object WidgetHelper {
    private const val PREFS = "widget"

    /** Marks the widgets signed out, keeping why (the sign-out tip). */
    @JvmStatic
    fun clearLoginState(status: String?) {
        AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putBoolean("login", false)
            .putString("logout_status", status)
            .apply()
    }
}

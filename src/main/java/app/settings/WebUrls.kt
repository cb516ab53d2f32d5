/*
 * Chooses the host for each web page from the debug state: an open panel selects the test host,
 * otherwise debugging selects the uat host, and otherwise the production host is used.
 */
package app.settings

import com.velvatra.debugservice.DebugService

object WebUrls {
    @JvmStatic
    fun getSedanUrl(): String {
        // The panel check comes first, so it wins when both flags are true.
        return when {
            DebugService.getInstance().isPanelOpen -> "https://test-web.service.example/sedan"
            DebugService.getInstance().isDebugging -> "https://uat-web.service.example/sedan"
            else -> "https://web.service.example/sedan"
        }
    }

    @JvmStatic
    fun getHelpUrl(): String {
        return when {
            DebugService.getInstance().isPanelOpen -> "https://test-web.service.example/help"
            DebugService.getInstance().isDebugging -> "https://uat-web.service.example/help"
            else -> "https://web.service.example/help"
        }
    }
}

/*
 * Forwards notification problems to the shared exception reporter, splitting an event triple into
 * three fields plus free-text content.
 */
package app.notify2

import report.ExceptionReporter

object NotificationReporter {
    @JvmStatic
    val defaultIcon = Triple("NotificationIcon", "Small Icon", "no valid small icon")

    @JvmStatic
    fun report(event: Triple<String, String, String>, content: String) {
        ExceptionReporter.instance.report(event.first, event.second, event.third, content)
    }
}

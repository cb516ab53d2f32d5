/*
 * Per-event sampling state: a call count plus the latest held-back reason, event and content.
 */
package app.sona.report

data class ApmSampleDataCache(
    var reason: String? = null,
    var event: String? = null,
    var content: String? = null,
    var freq: Int
) {
    fun reset() {
        reason = null
        event = null
        content = null
        freq = 0
    }
}

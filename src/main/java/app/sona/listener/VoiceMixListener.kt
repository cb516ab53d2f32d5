/*
 * Callback fired once voice mixing is ready.
 */
package app.sona.listener

interface VoiceMixListener : ListenerAttachable {
    fun onVoiceMixReady()
}

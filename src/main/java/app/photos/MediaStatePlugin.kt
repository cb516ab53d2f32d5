/*
 * Reports to script code which kind of media session is running, resolving the promise with an
 * object {state: ...}.
 */
package app.photos

import com.github.midatix.jscore.JSONBuilder
import com.github.midatix.jscore.JavaValue

import session.CallSession
import session.MediaSessionHolder

import pub.doric.DoricContext
import pub.doric.extension.bridge.DoricMethod
import pub.doric.extension.bridge.DoricPlugin
import pub.doric.extension.bridge.DoricPromise
import pub.doric.plugin.DoricJavaPlugin

@DoricPlugin(name = "mediaState")
class MediaStatePlugin(doricContext: DoricContext?) : DoricJavaPlugin(doricContext) {

    @DoricMethod
    fun getMediaState(promise: DoricPromise?) {
        val session = MediaSessionHolder.getInstance().session
        var state: String? = null
        // Only a running CallSession yields a state; a missing, idle or other session, or an
        // unknown sessionType, leaves state null.
        if (session != null && session.isRunning && session is CallSession) {

            when (session.sessionType) {
                "AVChatUI" -> state = "im"
                "live" -> state = "live"
                "audioroomV2" -> state = "game"
                "chatroom" -> state = "chatroom"
                else -> {
                }
            }
        }
        promise?.let {
            val value = JSONBuilder().run {
                // A null state is put as is, so the script side receives a state with no value.
                put("state", state)
                toJSONObject()
            }
            it.resolve(JavaValue(value))
        }
    }


}

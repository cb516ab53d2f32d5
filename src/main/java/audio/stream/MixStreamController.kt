/*
 * Controls one mixed stream through AudioFlagStore, tracking in mixActive whether its override is
 * currently on. The mixed stream's id is looked up on every call from StreamProvider as
 * SteamType.MIX. isPlaying turns the override on and isRecording turns it off; each changes
 * mixActive only when the store reports success. addStream, removeStream and setStreamEnabled act
 * only when the given id equals the current mix id. setStreamEnabled and removeStream also require
 * mixActive. isInitialized and containsStream always return false.
 */
package audio.stream

import android.text.TextUtils
import app.audio2.StreamUserInfo
import audio.AudioFlagStore
import audio.AudioSessionController
import audio.StreamProvider
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.sona.component.internel.audio.AudioSession
import com.velvatra.sona.component.internel.audio.SteamType

internal class MixStreamController(
        private val delegate: AudioFlagStore,
        private val streamAcquire: StreamProvider
) : AudioSessionController {

    /**
     * True only after a successful setOverride(true) from isPlaying; cleared only after a
     * successful setOverride(false).
     */
    private var mixActive = false

    override val audioSession: AudioSession
        get() = AudioSession.MIX

    override fun isRecording(): Boolean {
        AppMethodBeat.i(146084)
        if (mixActive) {
            // If no MIX stream exists or it is not a StreamUserInfo, mixId is null and the method
            // falls through to return true.
            val mixId = (streamAcquire.getStream(SteamType.MIX) as? StreamUserInfo)?.streamId
            if (mixId != null) {
                // The flag is cleared only on success, so a failed call leaves mixActive set and a
                // later isRecording retries.
                val success = delegate.setOverride(mixId, false)
                if (success) {
                    mixActive = false
                }
                AppMethodBeat.o(146084)
                return success
            }
        }
        AppMethodBeat.o(146084)
        return true
    }

    override fun isPlaying(): Boolean {
        AppMethodBeat.i(146078)
        // Already active: returns true without contacting the store again, so repeated calls are
        // cheap.
        if (mixActive) {
            AppMethodBeat.o(146078)
            return true
        }
        val mixId = (streamAcquire.getStream(SteamType.MIX) as? StreamUserInfo)?.streamId
        if (mixId != null) {
            if (delegate.setOverride(mixId, true)) {
                mixActive = true
                AppMethodBeat.o(146078)
                return true
            }
        }
        AppMethodBeat.o(146078)
        // Reached when there is no mix id or the store refused the override; mixActive stays
        // false.
        return false
    }

    override fun isInitialized(): Boolean {
        return false
    }

    override fun containsStream(streamId: String): Boolean {
        AppMethodBeat.i(146075)
        AppMethodBeat.o(146075)
        return false
    }

    override fun setStreamEnabled(streamId: String?, value: Boolean): Boolean {
        AppMethodBeat.i(146097)
        val mixId = (streamAcquire.getStream(SteamType.MIX) as? StreamUserInfo)?.streamId
        // All three must hold; for example, active with streamId "a" and mix id "b" gives false
        // without calling setFlag.
        val success = mixActive && !TextUtils.isEmpty(streamId) && TextUtils.equals(streamId, mixId)
        // The !! is reached only after isEmpty ruled out null.
        val result = if (success) delegate.setFlag(streamId!!, value) else false
        AppMethodBeat.o(146097)
        return result
    }

    override fun addStream(mixId: String?): Boolean {
        AppMethodBeat.i(146088)
        val actualId = (streamAcquire.getStream(SteamType.MIX) as? StreamUserInfo)?.streamId
        val success = !TextUtils.isEmpty(mixId) && TextUtils.equals(mixId, actualId)
        // Forwards the store's result but leaves mixActive unchanged.
        val result = if (success) delegate.setOverride(mixId!!, true) else false
        AppMethodBeat.o(146088)
        return result
    }

    override fun  removeStream(mixId: String?): Boolean {
        AppMethodBeat.i(146093)
        val actualId = (streamAcquire.getStream(SteamType.MIX) as? StreamUserInfo)?.streamId
        // A mismatched id or an inactive mix is treated as already removed, so the method returns
        // true.
        if (mixActive && !TextUtils.isEmpty(mixId) && TextUtils.equals(mixId, actualId)) {
            val success = delegate.setOverride(mixId!!, false)
            if (success) {
                mixActive = false
            }
            AppMethodBeat.o(146093)
            return success
        }
        AppMethodBeat.o(146093)
        return true
    }
}

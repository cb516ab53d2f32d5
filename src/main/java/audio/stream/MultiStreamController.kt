/*
 * Applies AudioFlagStore overrides to every remote stream at once for the MULTI session, with the
 * local stream handled separately. isPlaying calls addStream for each REMOTE stream, and
 * isRecording calls removeStream for each. The result is false if any single call failed, though
 * the loop still visits the rest. isInitialized and containsStream forward to setDefault, with
 * false for the local id and true for the given id. Ids are looked up from StreamProvider on every
 * call, and nothing is cached.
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

internal class MultiStreamController(
        private val delegate: AudioFlagStore,
        private val streamAcquire: StreamProvider
) : AudioSessionController {

    override val audioSession: AudioSession
        get() = AudioSession.MULTI

    override fun isRecording(): Boolean {
        AppMethodBeat.i(146113)
        var success = true
        // Only the List type is checked by as?, so each element is cast when iterated. A missing
        // or non-list value leaves streams null, and the method returns true.
        val streams = streamAcquire.getStream(SteamType.REMOTE) as? MutableList<StreamUserInfo>
        if (!streams.isNullOrEmpty()) {
            // every stream is handled, even after a failure
            for (stream in streams) {
                if (!removeStream(stream.streamId)) {
                    success = false
                }
            }
        }
        AppMethodBeat.o(146113)
        return success
    }

    override fun isPlaying(): Boolean {
        AppMethodBeat.i(146111)
        var success = true
        val streams = streamAcquire.getStream(SteamType.REMOTE) as? MutableList<StreamUserInfo>
        if (!streams.isNullOrEmpty()) {
            // every stream is handled, even after a failure
            for (stream in streams) {
                if (!addStream(stream.streamId)) {
                    success = false
                }
            }
        }
        AppMethodBeat.o(146111)
        return success
    }

    override fun isInitialized(): Boolean {
        AppMethodBeat.i(146107)
        // With no LOCAL stream, an empty id is passed to setDefault instead of null.
        val defaultId = (streamAcquire.getStream(SteamType.LOCAL) as? StreamUserInfo)?.streamId ?: ""
        val result = delegate.setDefault(defaultId, false)
        AppMethodBeat.o(146107)
        return result
    }

    override fun containsStream(streamId: String): Boolean {
        AppMethodBeat.i(146105)
        val result = delegate.setDefault(streamId, true)
        AppMethodBeat.o(146105)
        return result
    }

    override fun setStreamEnabled(streamId: String?, value: Boolean): Boolean {
        AppMethodBeat.i(146121)
        val localId = (streamAcquire.getStream(SteamType.LOCAL) as? StreamUserInfo)?.streamId
        // Cases: local id is true without touching the store; another non-empty id forwards to
        // setFlag; null or empty that differs from local is false. For example, null with local
        // "a" is false, while null with local null is true.
        val result = when {
            streamId != localId -> when {
                !streamId.isNullOrEmpty() -> delegate.setFlag(streamId, value)
                else -> false
            }
            else -> streamId == localId
        }
        AppMethodBeat.o(146121)
        return result
    }

    override fun addStream(streamId: String?): Boolean {
        AppMethodBeat.i(146115)
        val localId = (streamAcquire.getStream(SteamType.LOCAL) as? StreamUserInfo)?.streamId
        // Null, empty and the local id are skipped as successes, so the local stream never gets a
        // playback override.
        val result = if (streamId.isNullOrEmpty() || streamId == localId) true else delegate.setOverride(streamId, true)
        AppMethodBeat.o(146115)
        return result
    }

    override fun removeStream(streamId: String?): Boolean {
        AppMethodBeat.i(146117)
        // Unlike addStream, the local id is not skipped here, so removing it reaches the store.
        val result = if (streamId.isNullOrEmpty()) true else delegate.setOverride(streamId, false)
        AppMethodBeat.o(146117)
        return result
    }

}

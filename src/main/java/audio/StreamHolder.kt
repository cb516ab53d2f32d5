/*
 * Holds a main stream, a secondary stream and a stream list. getStream serves them by SteamType,
 * and setStream updates them. Values travel as Any?, so setStream casts them and ignores or clears
 * on mismatched types. The fields are protected and setStream is open, so subclasses can extend
 * both.
 */
package audio

import app.audio2.StreamUserInfo
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.sona.component.internel.audio.SteamType

open class StreamHolder() : StreamProvider {
    protected var primaryStream : StreamUserInfo? = null
    protected var secondaryStream : StreamUserInfo? = null
    protected var streamList : MutableList<StreamUserInfo>? = null

    override fun getStream(streamType: SteamType): Any? {
        AppMethodBeat.i(144612);
        val result = when(streamType) {
            SteamType.MAIN -> primaryStream
            SteamType.SECONDARY -> secondaryStream
            // Returns the held list object itself, so changes the caller makes to it show up here.
            SteamType.ALL -> streamList
            else -> null
        }
        AppMethodBeat.o(144612);
        return result
    }

    open fun setStream(streamType: SteamType, stream: Any?) {
        AppMethodBeat.i(144605);
        when (streamType) {
            // A value that is not a StreamUserInfo, including null, clears the slot.
            SteamType.MAIN -> primaryStream = stream as? StreamUserInfo
            SteamType.SECONDARY -> secondaryStream = stream as? StreamUserInfo
            SteamType.OVERWRITE -> {
                // Any MutableList is accepted without checking its elements, and the caller's list
                // itself is stored. A non-list clears the list.
                streamList = stream as? MutableList<StreamUserInfo>
            }
            SteamType.ADD -> {
                if (stream is MutableList<*>) {
                    if (streamList == null) {
                        streamList = mutableListOf()
                    }
                    streamList?.addAll((stream as MutableList<StreamUserInfo>))
                }
            }
            // removeAll drops every matching element, so [a, b, a] minus [a] gives [b]. A non-list
            // value is ignored.
            SteamType.DELETE -> {
                if (stream is MutableList<*>) {
                    if (streamList == null) {
                        streamList = mutableListOf()
                    }
                    streamList?.removeAll((stream as MutableList<StreamUserInfo>))
                }
            }
            else -> {}
        }
        AppMethodBeat.o(144605);
    }
}

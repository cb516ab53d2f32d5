/*
 * Keeps video chat stream info by SteamType: a list of StreamUserInfo plus a main stream and a sub
 * stream. setStream replaces these fields, appends to the list or removes from it, and getStream
 * reads them back as Any?, so callers must cast. Types that neither method handles are ignored on
 * write and read back as null.
 */
package app.videochat2

import app.audio.mix.StreamUserInfo
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.sona.component.internel.sonavideochat.consts.SteamType

internal open class StreamHolder {
    private var subStream: StreamUserInfo? = null
    private var mainStream: StreamUserInfo? = null
    private var streams: MutableList<StreamUserInfo>? = null
    open fun setStream(type: SteamType, stream: Any?) {
        AppMethodBeat.i(94391);

        when (type) {
            SteamType.STREAM_LIST -> {
                // A value that is not a list, including null, clears the field; a wrong type for
                // the main or sub stream clears that field the same way.
                streams = stream as? MutableList<StreamUserInfo>
            }
            SteamType.MAIN_STREAM -> {
                mainStream = stream as? StreamUserInfo
            }
            SteamType.SUB_STREAM -> {
                subStream = stream as? StreamUserInfo
            }
            // Appends the given streams, creating the list on first use
            SteamType.ADD_STREAM -> {
                if (stream is MutableList<*>) {
                    if (streams == null) {
                        streams = ArrayList()
                    }
                    streams?.addAll(stream as MutableList<(StreamUserInfo)>)
                }
            }
            // Removal also creates an empty list when none exists, so STREAM_LIST reads non-null
            // afterwards; an argument that is not a list changes nothing.
            SteamType.REMOVE_STREAM -> {
                if (stream is MutableList<*>) {
                    if (streams == null) {
                        streams = ArrayList()
                    }
                    streams?.removeAll(stream as MutableList<(StreamUserInfo)>)
                }
            }
            else -> {
            }
        }

        AppMethodBeat.o(94391);
    }

    open fun getStream(type: SteamType): Any? {
        AppMethodBeat.i(94394);
        val steam: Any? = when (type) {
            SteamType.STREAM_LIST -> {
                // Returns the held list itself, so changes made by the caller show up in later
                // reads.
                streams
            }
            SteamType.MAIN_STREAM -> {
                mainStream
            }
            SteamType.SUB_STREAM -> {
                subStream
            }
            else -> {
                null
            }
        }

        AppMethodBeat.o(94394);
        return steam
    }
}

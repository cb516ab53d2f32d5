/*
 * Single accessor that returns an untyped stream value for a SteamType.
 */
package audio

import com.velvatra.sona.component.internel.audio.SteamType

interface StreamProvider {

    /**
     * 自身作为数据源传递出去的数据流
     */
    fun getStream(streamType: SteamType): Any?
}

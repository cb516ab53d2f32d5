/*
 * Contract for entering a room as a Boolean stream, then setting it up and down.
 */
package com.zalvozo.basicroom.sona

import io.reactivex.Flowable

interface ISonaManager {
    fun enterRoom(roomId: String?, productCode: String, ext: Map<*, *>): Flowable<Boolean>

    fun setupRoom()

    fun setDownRoom()

}

package com.zalvozo.basicroom.sona

import app.reactive.Observable2

interface ISonaManager {
    /**
     * roomId may be null, and ext takes a map with any key and value types.
     */
    fun enterRoom(roomId: String?, productCode: String, ext: Map<*, *>): Observable2<Boolean>

    fun setupRoom()

    fun setDownRoom()

}

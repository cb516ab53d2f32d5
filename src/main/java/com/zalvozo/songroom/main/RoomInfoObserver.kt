package com.zalvozo.songroom.main

import com.zalvozo.songroom.entity.CRoomInfoModel

/**
 * <p>
 *
 * @Package com.zalvozo.songroom.main
 * @ClassName: RoomInfoObserver
 */
object RoomInfoObserver : Function1<CRoomInfoModel, Unit> {
    /**
     * One shared stateless instance serves every caller as a no-op listener.
     */
    override fun invoke(roomInfo: CRoomInfoModel) {
        // Room info updates need no handling here
    }
}

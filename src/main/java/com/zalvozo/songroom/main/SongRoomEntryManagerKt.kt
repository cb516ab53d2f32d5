/*
 * Extension properties on SongRoomEntryManager read room state from GaiaDataCenter on every
 * access. When the store instance or its entry is missing, each one falls back to a new default
 * object, so callers never receive null. playType is derived from the stored template config, and
 * roomRole is worked out from the current user's id and the room info.
 */
package com.zalvozo.songroom.main

import android.text.TextUtils
import com.zalvozo.songroom.entity.CRoomCreateModel
import com.zalvozo.songroom.entity.CRoomInfoModel
import com.zalvozo.songroom.entity.TemplateConfigVO
import com.zalvozo.songroom.model.PlayType
import com.zalvozo.songroom.model.RoomRole
import com.zalvozo.songroom.module.room.base.masterSeat
import com.zalvozo.songroom.usermanage.ChatRoomUserManager
import com.elralix.gaia.repository.GaiaDataCenter

/**
 * <p>
 *
 * @Package com.zalvozo.songroom.main
 * @ClassName: SongRoomEntryManagerKt
 */

val SongRoomEntryManager.cRoomCreateModel
    get(): CRoomCreateModel {
        return GaiaDataCenter.instance?.getData(CRoomCreateModel::class.java) ?: CRoomCreateModel()
    }

val SongRoomEntryManager.cRoomInfoModel
    get(): CRoomInfoModel {
        return GaiaDataCenter.instance?.getData(CRoomInfoModel::class.java) ?: CRoomInfoModel()
    }

val SongRoomEntryManager.templateConfigMode
    get(): TemplateConfigVO {
        return GaiaDataCenter.instance?.getData(TemplateConfigVO::class.java) ?: TemplateConfigVO()
    }

val SongRoomEntryManager.playType
    get(): PlayType {
        return PlayType.templateOf(templateConfigMode.playType)
    }

val SongRoomEntryManager.roomRole: RoomRole
    get() {
        val uid = ChatRoomUserManager.instance.myUid
        val masterSeatModel = cRoomInfoModel.masterSeat
        // The checks run in order: the master seat gives HOST, then any seat in seatList gives
        // GUEST. Otherwise a nonzero userWaitingType, such as 1, gives ENQUEUE, and 0 gives USER.
        if (TextUtils.equals(uid, masterSeatModel?.uid)) {
            return RoomRole.HOST
        } else {
            cRoomInfoModel.seatList?.forEach {
                if (TextUtils.equals(it.uid, ChatRoomUserManager.instance.myUid)) {
                    return RoomRole.GUEST
                }
            }
        }
        return if (cRoomInfoModel.userWaitingType != 0) {
            RoomRole.ENQUEUE
        } else RoomRole.USER
    }

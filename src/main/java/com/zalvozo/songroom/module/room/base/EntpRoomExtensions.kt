/*
 * Extension properties and functions give room elements and containers shortcuts to the room's
 * shared data. Each model is looked up by class through getData, and most model getters fall back
 * to a freshly built default when nothing is stored, so those never return null. The current
 * user's identity comes from the ChatRoomUserManager singleton, and role, ownership and admin
 * checks compare it against seats, the creator model and stored lists. Several checks read the
 * container held by the EntSongRoomMonitor singleton rather than the receiver, so they answer
 * false when no monitor or container exists.
 */
package com.zalvozo.songroom.module.room.base

import android.text.TextUtils

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.zalvozo.basicroom.gaia.RoomContainer
import com.zalvozo.basicroom.gaia.RoomElement
import com.zalvozo.basicroom.gaia.container
import com.zalvozo.songroom.entity.CRoomCreateModel
import com.zalvozo.songroom.entity.CRoomInfoModel
import com.zalvozo.songroom.entity.CRoomSeatModel
import com.zalvozo.songroom.entity.TemplateConfigVO
import com.zalvozo.songroom.im.attachment.SyncSongAttachment
import com.zalvozo.songroom.main.CRoomMessageList
import com.zalvozo.songroom.main.EntSongRoomContainer
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.main.HostModelList
import com.zalvozo.songroom.main.SuperAdminModelList
import com.zalvozo.songroom.main.TopOneModel
import com.zalvozo.songroom.model.MarqueeInfoDTO
import com.zalvozo.songroom.model.PlayType
import com.zalvozo.songroom.model.RoomRole
import com.zalvozo.songroom.model.SeatRole
import com.zalvozo.songroom.orderSong.EntSongOrderSongDialog
import com.zalvozo.songroom.usermanage.ChatRoomUserManager
import com.elralix.gaia.repository.GaiaDataCenter

/**
 * 当前roomId
 */
val RoomElement.roomId: String
    get() = container?.roomId.toString()

val RoomContainer.roomId: String
    get() = cRoomCreateModel.getRoomId()

/**
 * 当前用户uid
 */
val RoomElement.myUid: String?
    get() = ChatRoomUserManager.instance.myUid

/**
 * Ignores the container and reads the same user manager as the RoomElement version, so the two
 * always agree.
 */
val RoomContainer.myUid: String?
    get() = ChatRoomUserManager.instance.myUid

/**
 * 当前用户accId
 */
val RoomContainer.myAccId: String?
    get() = ChatRoomUserManager.instance.myAccId

/**
 * 房间创建信息
 */
val RoomElement.cRoomCreateModel: CRoomCreateModel
    get() = getData(
            CRoomCreateModel::class.java
    ) ?: CRoomCreateModel()

/**
 * When no create model is stored, a new one is built on each read and never stored, so changes
 * made to it are not kept.
 */
val RoomContainer.cRoomCreateModel: CRoomCreateModel
    get() = getData(
            CRoomCreateModel::class.java
    ) ?: CRoomCreateModel()

/**
 * 房间信息
 */
val RoomElement.cRoomInfoModel: CRoomInfoModel
    get() = getData(
            CRoomInfoModel::class.java
    ) ?: CRoomInfoModel()

val RoomContainer.cRoomInfoModel: CRoomInfoModel
    get() = getData(
            CRoomInfoModel::class.java
    ) ?: CRoomInfoModel()

/**
 * 主聊消息列表
 */
val RoomElement.cCRoomMessageList: CRoomMessageList?
    get() = getData(
            CRoomMessageList::class.java
    )

/**
 * 房间玩法
 */
val RoomElement.playType: PlayType
    get() = PlayType.templateOf(templateConfigVO.playType)

/**
 * 房间玩法
 */
val RoomContainer.playType: PlayType
    get() = PlayType.templateOf(templateConfigVO.playType)

/**
 * KS房间
 */
fun RoomElement.isKSongRoom(): Boolean = GaiaDataCenter.instance?.getData(
        TemplateConfigVO::class.java
)?.patternType == "SING_ROOM"

/**
 * KS房间
 */
fun RoomContainer.isKSongRoom(): Boolean = GaiaDataCenter.instance?.getData(
        TemplateConfigVO::class.java
)?.patternType == "SING_ROOM"

/**
 * 当前房间是否为"有效房间"
 */
fun RoomContainer.roomIsValid(): Boolean {
    // Validity rests only on the create model carrying a user model; room id and seats are not
    // consulted.
    return cRoomCreateModel.userModel != null
}

/**
 * 当前房间是否为自己的房间
 */
fun RoomContainer.isMyRoom(): Boolean {
    return cRoomCreateModel.userModel?.uid == myUid
}

/**
 * 当前房间是否为自己的房间
 */
fun RoomElement.isMyRoom(): Boolean {
    // Without a container, an element is never treated as being in the user's own room.
    return container?.isMyRoom() ?: false
}

/**
 * 当前房间是否为指定的房间
 */
fun RoomContainer.isCurrentRoom(roomId: String): Boolean {
    return cRoomCreateModel.getRoomId() == roomId
}

/**
 * 判断是否是自己的点歌
 */
fun RoomContainer.isMySong(): Boolean {
    // Song ownership is judged from the MarqueeInfoDTO in room data, comparing its uid with the
    // current user's uid.
    val info = getData(MarqueeInfoDTO::class.java)
    return info?.uid == myUid
}

/**
 * 判断是否是自己的点歌
 */
fun RoomElement.isMySong(): Boolean {
    val info = getData(MarqueeInfoDTO::class.java)
    return info?.uid == myUid
}

/**
 * 获取 EntSongRoomMonitor
 */
val RoomElement.chatRoomMonitor: EntSongRoomMonitor?
    get() = (getContainer() as? EntSongRoomContainer)?.chatRoomMonitor

/**
 * The cast only works when the container's context is a FragmentActivity; otherwise reading this
 * property throws.
 */
val RoomElement.fragmentManager: FragmentManager
    get() = (getContainer()?.context as FragmentActivity).supportFragmentManager

val RoomElement.templateConfigVO: TemplateConfigVO
    get() = getData(
            TemplateConfigVO::class.java
    ) ?: TemplateConfigVO()

val RoomContainer.templateConfigVO: TemplateConfigVO
    get() = getData(
            TemplateConfigVO::class.java
    ) ?: TemplateConfigVO()

/**
 * Roles are checked in order: HOST if the user sits on the master seat, GUEST if on any seat,
 * ENQUEUE if userWaitingType is nonzero, else USER. For example, an unseated user with
 * userWaitingType 1 gets ENQUEUE.
 */
val RoomContainer.roomRole: RoomRole
    get() {
        val myUid = ChatRoomUserManager.instance.myUid
        val masterSeatModel = cRoomInfoModel.masterSeat
        if (TextUtils.equals(myUid, masterSeatModel?.uid)) {
            return RoomRole.HOST
        }
        cRoomInfoModel.seatList?.run {
            forEach {
                if (TextUtils.equals(it.uid, ChatRoomUserManager.instance.myUid)) return RoomRole.GUEST
            }
        }
        if (cRoomInfoModel.userWaitingType != 0) return RoomRole.ENQUEUE

        return RoomRole.USER
    }

/**
 * Uses the same precedence as the container's roomRole, reading the room info through the
 * element's data.
 */
val RoomElement.myRoomRole: RoomRole
    get() {
        val myUid = ChatRoomUserManager.instance.myUid
        val masterSeatModel = cRoomInfoModel.masterSeat
        if (TextUtils.equals(myUid, masterSeatModel?.uid)) {
            return RoomRole.HOST
        }
        cRoomInfoModel.seatList?.run {
            forEach {
                if (TextUtils.equals(it.uid, ChatRoomUserManager.instance.myUid)) return RoomRole.GUEST
            }
        }
        if (cRoomInfoModel.userWaitingType != 0) return RoomRole.ENQUEUE

        return RoomRole.USER
    }

/**
 * Checks the monitor's container, not the receiver. It returns false for a null uid, a missing
 * monitor, or a null admin list.
 */
fun RoomContainer.isAdmin(uid: String?): Boolean {
    uid ?: return false
    return EntSongRoomMonitor.getInstance()?.container?.cRoomCreateModel?.adminAccList?.run {
        forEach {
            if (it.uid == uid) return true
        }
        return false
    } ?: false
}

fun RoomContainer.isCreator(uid: String?): Boolean {
    uid ?: return false
    return uid == cRoomCreateModel.userModel?.uid
}

/**
 * Returns the first seat whose seatType equals the master type, or null if there is none or the
 * list is null.
 */
val CRoomInfoModel.masterSeat: CRoomSeatModel?
    get() {
        seatList?.run {
            forEach {
                if (SeatRole.MASTER.seatType == it.seatType) return it
            }
        }
        return null
    }

/**
 * Returns the first seat held by uid; a null uid or seat list gives null.
 */
fun CRoomInfoModel.getSeatModelByUid(uid: String?): CRoomSeatModel? {
    uid ?: return null
    seatList?.run {
        forEach {
            if (it.uid == uid) return it
        }
    }
    return null
}

/**
 * Stamps the attachment with the current wall-clock time and sends it over the monitor's IM
 * channel. Nothing is sent if the monitor, manager or channel is missing.
 */
fun RoomElement.sendMusicCutMessage() {
    println("dev---sendMusicCutMessage")
    val message = SyncSongAttachment()
    message.stage = 5
    message.syncTimestamp = System.currentTimeMillis()
    EntSongRoomMonitor.getInstance()?.sonaManager?.imChannel?.sendMessage(message)
}

/**
 * 打开点歌弹窗并定位到指定页
 */
fun RoomElement.showSongOrder(index: Int) {
    val dialog = EntSongOrderSongDialog.newInstance()
    // The page index is set after creation and before showing, so the dialog opens on that page.
    dialog.setCurrentIndex(index)
    dialog.show(fragmentManager)
}

val EntSongRoomContainer.fragmentManager: FragmentManager
    get() = (context as FragmentActivity).supportFragmentManager


/**
 * Unlike roomRole, this has no ENQUEUE case, and a null uid is treated as USER.
 */
fun EntSongRoomContainer.getRoomRoleWithUid(uid: String?): RoomRole {
    uid ?: return RoomRole.USER
    val masterSeat = cRoomInfoModel.masterSeat
    if (TextUtils.equals(uid, masterSeat?.uid)) return RoomRole.HOST
    cRoomInfoModel.seatList?.run {
        find {
            TextUtils.equals(uid, it.uid)
        }?.run { return RoomRole.GUEST }
    }
    return RoomRole.USER
}


fun EntSongRoomContainer.isHost(uid: String?): Boolean {
    uid ?: return false
    // Looks up HostModelList in the monitor's container; any missing link in the chain gives
    // false.
    EntSongRoomMonitor.getInstance()?.container?.getData(HostModelList::class.java)?.list?.run {
        return find {
            it.uid == uid
        }?.let { true } ?: false
    }
    return false
}


fun EntSongRoomContainer.isSuperAdmin(uid: String?): Boolean {
    uid ?: return false
    // Same lookup pattern as isHost, using the stored SuperAdminModelList.
    return EntSongRoomMonitor.getInstance()?.container?.getData(SuperAdminModelList::class.java)?.list?.firstOrNull {
        it.uid == uid
    }?.let { true } ?: false
}

fun EntSongRoomContainer.isTopOne(uid: String?): Boolean {
    // Compares uid with the uid in the TopOneModel stored in the monitor's container.
    return EntSongRoomMonitor.getInstance()?.container?.getData(TopOneModel::class.java)?.uid == uid
}

fun EntSongRoomContainer.isPersonalRoom(): Boolean {
    // playType is derived from the stored template config's playType through PlayType.templateOf.
    return playType == PlayType.PERSONAL
}

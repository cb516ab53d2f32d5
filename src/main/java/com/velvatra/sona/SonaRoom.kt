/*
 * Enters a voice room in two stages: the server call returns RoomInfo, then assemble configures
 * the driver and adds an IM component and an audio component only when the room info calls for
 * them. The caller's callback is held in pending and answered once, either on the first component
 * failure or when every added component has reported ready. leaveRoom drops pending and the state
 * listener before tearing down the driver, so teardown never answers an earlier enter, and then it
 * tells the server.
 */
package com.velvatra.sona

import app.room.RequestCallback
import app.room.RoomEventListener
import app.sona.net.CallbackObserver
import app.sona.net.SonaRoomRepository
import app.user2.UserManager
import app.user3.RoomDriver
import com.bx.baseim.net.ApiException
import com.velvatra.sona.component.connection.netease.ChatRoomNeteaseConnection
import com.velvatra.sona.component.internel.audio.AudioComponentProxy
import com.velvatra.sona.data.ConnectSupplierEnum
import com.velvatra.sona.data.entity.RoomInfo
import com.velvatra.sona.driver.ComponentType
import com.velvatra.sona.report.ReportSender
import com.velvatra.sona.report.SonaReportEvent
import config.ConnectionConfig
import config.UserInfo

/**
 * A voice room: plugins are added first (each plugin interface names its slot), then the room is
 * entered on the server, which hands back the room's stream and message settings; the room's
 * message connection (the NIM chat room) and audio are set up from them, and enterRoom reports success once both are
 * ready. Leaving takes them down and tells the server.
 */
class SonaRoom {

    private val driver = RoomDriver()
    private var observer: RoomEventListener? = null
    private var roomInfo: RoomInfo? = null
    /**
     * The enter callback still waiting for components; null when no enter is in progress or the
     * callback has been answered.
     */
    private var pending: RequestCallback? = null

    fun <T> addPlugin(clazz: Class<T>): T? = driver.addPlugin(clazz)

    fun <T> getPlugin(clazz: Class<T>): T? = driver.getPlugin(clazz)

    /** Hears the room's events; null stops them. */
    fun observe(listener: RoomEventListener?) {
        observer = listener
    }

    fun getRoomId(): String? = roomInfo?.roomId

    fun enterRoom(bizRoomId: String?, productCode: String, password: String?, ext: Map<*, *>?, callback: RequestCallback?) {
        SonaRoomRepository.enterRoom2(bizRoomId, productCode, password, ext)
            .subscribeWith(object : CallbackObserver<RoomInfo>() {
                override fun onSuccess(info: RoomInfo?) {
                    if (info == null) {
                        // A success with no room info fails with 50000, the same code used for an
                        // unparsed error.
                        callback?.onFailed(50000, "进入房间失败")
                        return
                    }
                    assemble(info, callback)
                }

                override fun onFailure(e: Throwable?) {
                    // Only an ApiException with a numeric code passes that code on; any other
                    // error, or a code such as "E1", gives 50000.
                    val code = (e as? ApiException)?.code?.toIntOrNull() ?: 50000
                    callback?.onFailed(code, e?.message ?: "进入房间失败")
                }
            })
    }

    private fun assemble(info: RoomInfo, callback: RequestCallback?) {
        roomInfo = info
        val config = ConnectionConfig().apply {
            roomId = info.roomId
            bizRoomId = info.bizRoomId
            productCode = info.productCode
            streamConfig = info.streamConfig
            imConfig = info.imConfig
            neteaseRoomId = info.imConfig?.imRoomId?.get(ConnectSupplierEnum.NETEASE.value)
            mercuryRoomId = info.imConfig?.imRoomId?.get(ConnectSupplierEnum.MERCURY.value)
        }
        driver.provide(config)
        val user = UserManager.getInstance()
        driver.provide(UserInfo(user.uid, user.accId, user.nickname, user.avatar, user.accessToken))
        val waiting = HashSet<ComponentType>()
        // The room's messages come through the NIM chat room the server made for it.
        if (info.imConfig?.imSupplier == ConnectSupplierEnum.NETEASE.value && !config.neteaseRoomId.isNullOrEmpty()) {
            driver.addComponent(ComponentType.IM, ChatRoomNeteaseConnection(driver))
            waiting.add(ComponentType.IM)
        }
        if (info.streamConfig != null) {
            driver.addComponent(ComponentType.AUDIO, AudioComponentProxy())
            waiting.add(ComponentType.AUDIO)
        }
        // pending is set before the listener and before assembling, so states reported during
        // assembling are answered.
        pending = callback
        driver.stateListener = object : RoomDriver.ComponentStateListener {
            override fun onComponentState(type: ComponentType, ready: Boolean, message: String?) {
                // Once pending is cleared, later states, including those that follow a failure,
                // are ignored.
                val cb = pending ?: return
                if (!ready) {
                    pending = null
                    cb.onFailed(50002, message ?: "进入房间失败")
                    return
                }
                // With IM and AUDIO waiting, AUDIO ready leaves IM; IM ready then empties the set,
                // so the success is reported and sent.
                waiting.remove(type)
                if (waiting.isEmpty()) {
                    pending = null
                    SonaReportEvent.Builder().apply {
                        code(10001)
                        message("进入房间成功 roomId = ${info.roomId}")
                        level(3)
                    }.build().let { ReportSender.report(it) }
                    cb.onSuccess(info.roomId)
                }
            }
        }
        driver.assembling()
        // When no component was added, nothing will report, so success is given here without the
        // report event. If components became ready inside assembling, pending is already null and
        // the callback is not called twice.
        if (pending != null && waiting.isEmpty()) {
            pending = null
            callback?.onSuccess(info.roomId)
        }
    }

    fun leaveRoom(callback: RequestCallback?) {
        val info = roomInfo
        // Cleared first so that states raised by unassembling do not reach an enter callback.
        pending = null
        driver.stateListener = null
        driver.unAssembling()
        driver.clear()
        roomInfo = null
        // Without a room, the driver is still torn down, but the server is not called and 50001 is
        // returned.
        if (info == null) {
            callback?.onFailed(50001, "房间状态不对")
            return
        }
        SonaRoomRepository.leaveRoom2(info.roomId).subscribeWith(object : CallbackObserver<Boolean>() {
            override fun onSuccess(t: Boolean?) {
                callback?.onSuccess(info.roomId)
            }

            override fun onFailure(e: Throwable?) {
                callback?.onFailed(50003, e?.message ?: "退出房间失败")
            }
        })
    }
}

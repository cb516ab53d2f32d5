/*
 * Reacts to Sona manager events for the song room, mostly by passing them on to the room monitor,
 * the manager or the message centers. When the plugin loads, it sends the enter-room-ready request
 * and registers that request's observer with the manager. Kick and block events aimed at the
 * current user set the kicked flag and exit the room. Sound level reports drive the seat speaking
 * indicators.
 */
package com.zalvozo.songroom.main

import android.text.TextUtils
import app.audio2.AudioMixBuffer
import app.stream.RoomBase
import app.stream.SoundLevelInfoEntity as SoundLevelInfo
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.basicroom.sona.OnSonaManagerListener
import com.zalvozo.basicroom.util.ReportUtil
import com.zalvozo.songroom.api.ENTSongRoomApi
import com.zalvozo.songroom.entity.CRoomCreateModel
import com.zalvozo.songroom.helper.GangUpStoreHelper
import com.zalvozo.songroom.module.room.base.myUid
import com.elralix.gaia.message.GaiaMessageCenter
import com.elralix.gaia.repository.GaiaDataCenter

/**
 * @Description : SonaManager监听
 */
class SongRoomEntryListener(val manager: SongRoomEntryManager) : OnSonaManagerListener {

    override fun onSonaPluginLoadSuccess() {
        AppMethodBeat.i(37681)
        ReportUtil.loganRecord("SonaRoom 加载成功")
        val roomMonitor = EntSongRoomMonitor.getInstance()
        roomMonitor?.container?.dispatchMessage("MSG_SONA_PLUGIN_SUCCESS")
        // First the container is told that the plugin loaded. Then enter-room-ready is sent for
        // the stored room id, and the observer is registered with the manager after subscribing.
        val registerSonaSource =
            ENTSongRoomApi.enterRoomReady(GaiaDataCenter.instance?.getData(CRoomCreateModel::class.java)?.getRoomId(),false,"")
        val sonaPluginLoadObserver = SonaPluginLoadObserver()
        registerSonaSource.subscribeWith(sonaPluginLoadObserver)
        manager.register(sonaPluginLoadObserver)
        AppMethodBeat.o(37681)
    }

    /**
     * A failure is only logged, together with the monitor's hash code. No exit or retry happens
     * here.
     */
    override fun onSonaPluginLoadFailed() {
        AppMethodBeat.i(37684)
        val roomMonitor = EntSongRoomMonitor.getInstance()
        ReportUtil.loganRecord(
            "SonaRoom 加载失败",
            mapOf(
                "hashCode" to roomMonitor?.hashCode()
            )
        )

        AppMethodBeat.o(37684)
    }

    override fun onUserKick(roomBase: RoomBase?) {
        AppMethodBeat.i(37687)
        // Only a kick whose uid matches the current user's uid under TextUtils.equals sets the
        // kicked flag, then exits and closes the room.
        if (TextUtils.equals(roomBase?.uid, EntSongRoomMonitor.getInstance()?.container?.myUid)) {
            GangUpStoreHelper.instance.add("userKicked", true)
            EntSongRoomMonitor.getInstance()?.exitAndClose();
        }
        AppMethodBeat.o(37687)
    }

    override fun onUserBlockChange(uiStatue: Int, model: RoomBase?) {
        AppMethodBeat.i(37691)
        // Only a block with uiStatue 1 for the current user is handled; any other status is
        // ignored.
        if (uiStatue == 1 && TextUtils.equals(model?.uid, EntSongRoomMonitor.getInstance()?.container?.myUid)) {
            GangUpStoreHelper.instance.add("userKicked", true)
            EntSongRoomMonitor.getInstance()?.exitAndClose();
        }
        AppMethodBeat.o(37691)
    }

    override fun onRoomClose() {
        AppMethodBeat.i(37692)
        EntSongRoomMonitor.getInstance()?.container?.dispatchMessage("MSG_OWNER_CLOSE_ROOM")
        AppMethodBeat.o(37692)
    }

    override fun onActivityDestory() {
        AppMethodBeat.i(37685)
        ReportUtil.loganRecord("SonaRoom 加载失败 Activity已销毁")
        AppMethodBeat.o(37685)
    }


    /**
     * Disconnect, microphone interruption and connection or audio error events are ignored.
     */
    override fun onConnectDisconnect() {}

    override fun onMicrophoneInterrupt(isInterrupt: Boolean) {}

    override fun onConnectError(errorCode: Int) {}

    override fun onAudioError(errorCode: Int) {}

    override fun onAddAudioObserver() {
        AppMethodBeat.i(37694)
        manager.audioObserve()
        AppMethodBeat.o(37694)
    }

    override fun onAudioFrameDetected(buffer: AudioMixBuffer?) {
        AppMethodBeat.i(37702)
        // Each mixed audio buffer is forwarded as-is, and may be null.
        GaiaMessageCenter.instance?.dispatchMessage("MSG_GAME_AUDIO_FRAME",buffer)
        AppMethodBeat.o(37702)
    }

    override fun onSoundLevelInfo(infoList: List<SoundLevelInfo>?) {
        AppMethodBeat.i(37698)
        // A missing soundLevel counts as 0. For the current user, a level above 1 lights the seat
        // only when not muted, and the call also passes true and the level. For anyone else, any
        // level above 1 lights the seat. Examples: an own level of 0.5, or being muted, does
        // nothing; another user at 3.2 calls startSpeakBySeat(userId).
        infoList?.forEach {
            val soundLevel = it.soundLevel ?: 0f
            if (manager.isMyself(it.userId)) {
                if (manager.isMute().not() && soundLevel > 1) {
                    EntSongRoomMonitor.getInstance()?.startSpeakBySeat(it.userId, true, soundLevel)
                }
            } else {
                if (soundLevel > 1) {
                    EntSongRoomMonitor.getInstance()?.startSpeakBySeat(it.userId)
                }
            }
        }
        AppMethodBeat.o(37698)
    }

}

/*
 * Runs when the entry flow emits and finishes joining the room. It notifies the manager and
 * registers the IM handler. It enters the chat room using data read from GaiaDataCenter and adds
 * the music, audio and noise-suppression plugins to the Sona room. It also registers a close
 * callback that exits through the manager and clears the manager's handler. The emitted Boolean is
 * never read.
 */
package com.zalvozo.songroom.main

import io.reactivex.functions.Consumer
import app.floatwindow.model.ToggleConfig
import app.sona.net.CallbackObserver
import app.sona.plugin.AudioPlugin
import app.sona.plugin.MusicPlayerPlugin
import app.sona.plugin.NoiseSuppressionPlugin
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.entity.CRoomCreateModel
import com.zalvozo.songroom.entity.TemplateConfigVO
import com.zalvozo.songroom.im.EntSongMessageHandler
import com.elralix.gaia.repository.GaiaDataCenter

class RealJoinCallback(
    val roomMonitor: EntSongRoomMonitor,
    val manager: SongRoomEntryManager,
    val chatRoomMonitor: EntSongRoomMonitor,
    val entryModel: SongRoomEntryModel) : Consumer<Boolean> {

    override fun accept(t: Boolean) {
        AppMethodBeat.i(37623)
        manager.onEntrySuccess(chatRoomMonitor,entryModel)
        //消息处理器
        roomMonitor.registerIMMessageHandler(EntSongMessageHandler())

        // Room id and score come from the stored CRoomCreateModel. The pattern type falls back to
        // SING_ROOM when no TemplateConfigVO is stored.
        val e1 =
            roomMonitor.enterChatRoom(manager.activity,
                GaiaDataCenter.instance?.getData(CRoomCreateModel::class.java)?.getRoomId(),
                GaiaDataCenter.instance?.getData(TemplateConfigVO::class.java)?.patternType?: "SING_ROOM",
                mapOf("score" to GaiaDataCenter.instance?.getData(CRoomCreateModel::class.java)?.score),
                manager.listener)
        // The entry subscription is passed to manager.register. When enterChatRoom returns null,
        // nothing is subscribed or registered.
        e1?.subscribeWith(SongRoomEntryManager.EnterRoomApi(entryModel,manager))?.apply(manager::register)

        //注册MusicPlayerPlugin
        roomMonitor.sonaManager?.sonaRoom?.addPlugin(MusicPlayerPlugin::class.java)
        // The toggle config starts paused and is attached to the AudioPlugin once that plugin is
        // added.
        val audioPlugin =
            ToggleConfig(true, 500).apply { setPaused(true) }


        roomMonitor.sonaManager?.sonaRoom?.addPlugin(AudioPlugin::class.java)?.attach(audioPlugin)
        //注册噪音消除
        roomMonitor.sonaManager?.sonaRoom?.addPlugin(NoiseSuppressionPlugin::class.java)
        roomMonitor.registerOnChatRoomCloseCallback(object : OnChatRoomCloseCallback {
            override fun closeRoom() {
                AppMethodBeat.i(37598)
                // The exit result is not observed and a failed exit is ignored. Pending handler
                // messages are cleared right after.
                manager.exitChatRoom()?.subscribeWith(object : CallbackObserver<Boolean>() {})
                manager.handler.removeCallbacksAndMessages(null)
                AppMethodBeat.o(37598)
            }
        })
        AppMethodBeat.o(37623)
    }
}

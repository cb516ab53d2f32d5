/*
 * Defines the panel bound to element ID room/test, which inflates ent_song_layout_test and wires
 * five buttons: two pass a MicStatus to upDate, and three drive the room's AudioPlayerPlugin. Each
 * audio button walks EntSongRoomMonitor.instance, sonaManager, sonaRoom and getPlugin with safe
 * calls, so a click does nothing while any link in that chain is null.
 */
package com.zalvozo.songroom.main.board

import android.view.ViewGroup
import android.widget.Button
import com.zalvozo.basicroom.gaia.RoomElement
import com.zalvozo.songroom.R
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.main.MicStatus
import com.velvatra.sona.component.audio.IAudioPlayer
import com.elralix.gaia.elements.GaiaContainer
import com.elralix.gaia_annotation.GaiaBinder
import app.sona.plugin.AudioPlayerPlugin

@GaiaBinder(elementID = "room/test")
class EntTetBoard(container: GaiaContainer) : RoomElement(container) {

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * Ignores every room message; this element reacts only to button clicks.
     */
    override fun onReceiveMessage(msgType: Any, msg: Any?) {

    }

    override fun layoutId(): Int? = R.layout.ent_song_layout_test


    override fun initElement(rootView: ViewGroup?) {
        super.initElement(rootView)
        // Listeners are attached only when rootView is non-null; with a null root, no button is
        // wired.
        rootView?.apply {

            // Stop and start speaking differ only in the first MicStatus argument: true here,
            // false for the start button.
            findViewById<Button>(R.id.btn_stop_speak).setOnClickListener {
                upDate(MicStatus(true, false))
            }
            findViewById<Button>(R.id.btn_start_speak).setOnClickListener {
                upDate(MicStatus(false, false))
            }
            findViewById<Button>(R.id.btn_stop_play).setOnClickListener {
                // The plugin is looked up again on every click rather than cached, so each button
                // uses whatever the room holds at that moment.
                EntSongRoomMonitor.instance?.sonaManager?.sonaRoom?.getPlugin(AudioPlayerPlugin::class.java)?.pause()
            }
            findViewById<Button>(R.id.btn_resume_play).setOnClickListener {
                EntSongRoomMonitor.instance?.sonaManager?.sonaRoom?.getPlugin(AudioPlayerPlugin::class.java)?.resume()
            }
            findViewById<Button>(R.id.btn_start_play).setOnClickListener {
                // Starts playback of MP3_URL with the REMOTE play pattern.
                EntSongRoomMonitor.instance?.sonaManager?.sonaRoom?.getPlugin(AudioPlayerPlugin::class.java)
                    ?.play(
                        MP3_URL, IAudioPlayer.PlayPattern.REMOTE
                    )
            }
        }
    }


    companion object {
        const val MP3_URL =
            "http://music.163.com/song/media/outer/url?id=1901371647.mp3"
    }

}

/*
 * Drives the current-song panel. It binds a cut-song button and a toggle between the original
 * vocal and the other track. When marquee info arrives, the cut button is shown only to the room
 * owner or the current song's owner. A cut goes out as the MSG_CUT_MUSIC message, which
 * registerMessage subscribes this element to. onReceiveMessage then sends the end message and asks
 * songVM to cut the song. When cutSongLiveData later emits true, a cut message is sent to the
 * room.
 */
package com.zalvozo.songroom.main.board.music

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.basicroom.gaia.context
import com.zalvozo.songroom.R
import com.zalvozo.songroom.kotlin.visibleOrGone
import com.zalvozo.songroom.model.MarqueeInfoDTO
import com.zalvozo.songroom.module.room.base.roomId
import com.zalvozo.songroom.module.room.base.isMyRoom
import com.zalvozo.songroom.module.room.base.isMySong
import com.zalvozo.songroom.module.room.base.sendMusicCutMessage
import com.elralix.gaia.elements.GaiaContainer
import com.elralix.gaia_annotation.GaiaBinder
import com.velvatra.lux.utils.getString

/**
 * description:当前播放的歌曲组件
 */
@GaiaBinder(elementID = "room/music/container")
class EntMusicContainerElement(container: GaiaContainer) : EntBaseSingerElement(container) {

    var tvMusicCut: TextView? = null
    var tvMusicType: TextView? = null

    override fun initElement(rootView: ViewGroup?) {
        AppMethodBeat.i(51535)
        super.initElement(rootView)
        tvMusicCut = rootView?.findViewById(R.id.tv_music_cut)
        tvMusicType = rootView?.findViewById(R.id.tv_music_type)
        initClick()
        initObserver()

        addObserver(MarqueeInfoDTO::class.java) {
            AppMethodBeat.i(51496)
            // A null marquee leaves the button's visibility as it was.
            if (it != null) {
                if (isMyRoom() || isMySong()) {
                    tvMusicCut?.visibleOrGone(true)
                } else {
                    tvMusicCut?.visibleOrGone(false)
                }
            }
            AppMethodBeat.o(51496)
        }

        // Any existing observers are removed before observing again. Otherwise each initElement
        // call would add another observer, and one cut would send several cut messages. The
        // context must be an AppCompatActivity.
        songVM?.cutSongLiveData?.removeObservers(getContext() as AppCompatActivity)
        // 切歌结果为true时发送切歌消息
        songVM?.cutSongLiveData?.observe(getContext() as AppCompatActivity, Observer {
            AppMethodBeat.i(51512)
            if (it) {
                sendMusicCutMessage()
            }
            AppMethodBeat.o(51512)
        })
        AppMethodBeat.o(51535)
    }

    override fun registerMessage(): MutableList<Any> {
        AppMethodBeat.i(51540)
        val messages = arrayListOf<Any>("MSG_CUT_MUSIC")

        AppMethodBeat.o(51540)
        return messages
    }

    override fun onReceiveMessage(msgType: Any, msg: Any?) {
        AppMethodBeat.i(51544)
        if (msgType == "MSG_CUT_MUSIC") {
            sendMusicEndMessage()
            songVM?.cutSong(roomId)
        }
        AppMethodBeat.o(51544)
    }

    private fun initClick() {
        AppMethodBeat.i(51538)
        tvMusicCut?.setOnClickListener {
            AppMethodBeat.i(51477)
            // The permission is checked again at click time, because the visibility was set at the
            // last marquee update.
            if (isMyRoom() || isMySong()) {
                dispatchMessage("MSG_CUT_MUSIC")
                performTracker("ElementId-BC989G65")
            }
            AppMethodBeat.o(51477)
        }
        tvMusicType?.setOnClickListener {
            AppMethodBeat.i(51488)
            //切换原唱
            if (tvMusicType?.text == getString(R.string.ents_song_original)) {
                plugin?.setType(1)
                tvMusicType?.text = getString(R.string.ents_song_value)
                performTracker("ElementId-DG3D2C48")
            } else {
                plugin?.setType(2)
                tvMusicType?.text = getString(R.string.ents_song_original)
            }
            plugin?.refresh()
            AppMethodBeat.o(51488)
        }
        AppMethodBeat.o(51538)
    }

    private fun initObserver() {

    }
}

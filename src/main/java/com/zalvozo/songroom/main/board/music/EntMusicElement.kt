/*
 * Groups the music board under the id room/music. It lists four child element ids (lead, singer,
 * ready, container) and supplies the layout that hosts them. Initialization is left to
 * RoomGroupElement.
 */
package com.zalvozo.songroom.main.board.music

import android.view.ViewGroup
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.basicroom.gaia.RoomGroupElement
import com.zalvozo.songroom.R
import com.elralix.gaia.elements.GaiaContainer
import com.elralix.gaia_annotation.GaiaBinder

@GaiaBinder(elementID = "room/music")
class EntMusicElement(container: GaiaContainer) : RoomGroupElement(container) {

    override fun getGaiaElementIds(): List<String> {
            AppMethodBeat.i(51558)
            // The container id here matches the one bound by EntMusicContainerElement, which links
            // that element into this group.
            val ids = listOf("room/music/lead", "room/music/singer", "room/music/ready", "room/music/container")
            AppMethodBeat.o(51558)
            return ids
        }

    override fun layoutId(): Int? {
        AppMethodBeat.i(51560)
        AppMethodBeat.o(51560)
        return R.layout.ents_song_layout_music
    }

    override fun initElement(rootView: ViewGroup?) {
        AppMethodBeat.i(51562)
        super.initElement(rootView)
        AppMethodBeat.o(51562)
    }

}

package com.zalvozo.songroom.main.board.header

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zalvozo.basicroom.gaia.RoomGroupElement
import com.zalvozo.songroom.R
import com.zalvozo.songroom.kotlin.visibleOrGone
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.module.room.base.isKSongRoom
import com.elralix.gaia.elements.GaiaContainer
import com.elralix.gaia_annotation.GaiaBinder

@GaiaBinder(elementID = "songroom/Header")
class HeaderBoard(container: GaiaContainer) : RoomGroupElement(container) {

    /**
     * Built lazily from the container's context. It fills the width and wraps the height of the
     * child header elements.
     */
    private val headerLayout: FrameLayout by lazy {
        FrameLayout(container.context).apply {
            layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun elementView(): View {
        return headerLayout
    }

    override fun getGaiaElementIds(): List<String> {
        return listOf(
                "songroom/Header/main", "room/pk/header"
        )
    }

    /**
     * Both views are looked up inside headerLayout, so a missing child gives null and its toggle
     * is skipped.
     */
    override fun initElement(rootView: ViewGroup?) {
        super.initElement(rootView)
        val clPkHeader: ViewGroup? = headerLayout.findViewById(R.id.clPkHeader)
        val llSingRoot: ViewGroup? = headerLayout.findViewById(R.id.llSingRoot)

        val entSongRoomMonitor = EntSongRoomMonitor.getInstance()
        val roomContainer = entSongRoomMonitor?.container
        //是否是K歌房
        val isKSongRoom = roomContainer?.isKSongRoom()
        // The sing layout shows only for a confirmed K-song room. A null monitor, a null container
        // or a null result all fall back to the PK header.
        if (roomContainer != null && isKSongRoom == true) {
            clPkHeader?.run {
                visibleOrGone(false)
            }
            llSingRoot?.run {
                visibleOrGone(true)
            }
        } else {
            clPkHeader?.run {
                visibleOrGone(true)
            }
            llSingRoot?.run {
                visibleOrGone(false)
            }
        }
    }
}

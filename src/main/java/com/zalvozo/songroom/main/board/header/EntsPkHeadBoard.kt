package com.zalvozo.songroom.main.board.header

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalvozo.basicroom.gaia.RoomElement
import com.zalvozo.basicroom.gaia.context
import com.zalvozo.songroom.R
import com.zalvozo.songroom.model.MatchMessageDTO
import com.elralix.gaia.elements.GaiaContainer
import com.elralix.gaia.repository.GaiaDataCenter
import com.elralix.gaia_annotation.GaiaBinder
import app.text2.StatusBarUtil

@GaiaBinder(elementID = "room/pk/header")
class EntsPkHeadBoard(container: GaiaContainer) : RoomElement(container) {

    var songName: TextView? = null
    var singerName: TextView? = null

    override fun initElement(rootView: ViewGroup?) {
        super.initElement(rootView)
        val hostMatchDTO = GaiaDataCenter.instance?.getData(MatchMessageDTO::class.java)

        songName = rootView?.findViewById(R.id.tvSongName)
        singerName = rootView?.findViewById(R.id.tvSingerName)


        // The top margin is set to the status bar height so the header content sits just below the
        // status bar.
        val root: ConstraintLayout? = rootView?.findViewById(R.id.clPkHeader)
        var layoutParams = root?.getLayoutParams() as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(getContext())
        root?.setLayoutParams(layoutParams)

        setUI(hostMatchDTO)
    }

    /**
     * Does nothing when there is no MatchMessageDTO. For example, musicName "Song" is shown as
     * 《Song》.
     */
    private fun setUI(hostMatchDTO: MatchMessageDTO?) {
        hostMatchDTO?.let {
            songName?.run {
                text = "《${hostMatchDTO.musicName}》"
            }
            singerName?.run {
                text = hostMatchDTO.singerName
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.ents_pk_header

    }

    override fun onReceiveMessage(msgType: Any, msg: Any?) {

    }
}

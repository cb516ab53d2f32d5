/*
 * Shows the room's background image behind the rest of the board. initElement builds a full-size,
 * center-cropped ImageView inside the given root view, subscribes to room-info updates and then
 * loads the background the room currently has. Every later CRoomInfoModel update goes through the
 * same changeBackgroundUrl path. onDestroy drops that subscription.
 */
package com.zalvozo.songroom.main.board.background

import android.graphics.Color
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.bumptech.glide.load.DecodeFormat
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.basicroom.gaia.RoomElement
import com.zalvozo.songroom.R
import com.zalvozo.songroom.entity.CRoomInfoModel
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.module.room.base.cRoomInfoModel
import com.zalvozo.songroom.module.room.base.playType
import com.elralix.gaia.elements.GaiaContainer
import com.elralix.gaia_annotation.GaiaBinder

import com.bumptech.glide.Glide as ImageLoader
import com.zalvozo.basicroom.gaia.container
import com.zalvozo.basicroom.gaia.context

import io.reactivex.disposables.CompositeDisposable

@GaiaBinder(elementID = "songroom/background")
class BackgroundElement(container: GaiaContainer) : RoomElement(container) {

    /**
     * Created in initElement; changeBackgroundUrl loads images into it, so it has to be set before
     * any load runs.
     */
    private lateinit var mBgView: ImageView
    private val composite = CompositeDisposable()

    /**
     * Handles each CRoomInfoModel update; a null model gives a null URL, which falls back to the
     * bundled drawable.
     */
    private val observer: (CRoomInfoModel?) -> Unit = {
        AppMethodBeat.i(41677);
        changeBackgroundUrl(it?.backgroundImage)
        AppMethodBeat.o(41677);
    }

    override fun initElement(rootView: ViewGroup?) {
        AppMethodBeat.i(41691);
        container?.let { c ->
            c.context?.let {
                mBgView = ImageView(it)
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                mBgView.scaleType = ImageView.ScaleType.CENTER_CROP
                rootView?.addView(mBgView, params)

                // Registers for room-info changes, then loads the value read from the monitor.
                // With no monitor, container or model the URL is null and the default drawable is
                // used.
                addObserver(CRoomInfoModel::class.java, observer)
                val roomInfo = EntSongRoomMonitor.getInstance()?.container?.cRoomInfoModel
                val bgUrl = roomInfo?.backgroundImage
                changeBackgroundUrl(bgUrl)
            }
        }
        AppMethodBeat.o(41691);
    }

    override fun onReceiveMessage(msgType: Any, msg: Any?) {
        AppMethodBeat.i(41693);

        AppMethodBeat.o(41693);
    }

    override fun onDestroy() {
        AppMethodBeat.i(41696);
        composite.clear()
        // The room-info observer is removed before super.onDestroy runs.
        removeObserver(CRoomInfoModel::class.java)
        super.onDestroy()
        AppMethodBeat.o(41696);
    }

    /**
     * Picks the image source from the type and content of url. Only a non-empty String is loaded
     * as an image URL. Null, an empty String or any non-String value load R.drawable.ents_room_bg
     * instead. Both paths decode as ARGB_8888, and without a context nothing is loaded.
     */
    private fun changeBackgroundUrl(url: Any?) {
        AppMethodBeat.i(41702);
        context?.let {
            if (url is String && !TextUtils.isEmpty(url)) {
                ImageLoader.with(it).load(url).format(DecodeFormat.PREFER_ARGB_8888).into(mBgView)
            } else {
                ImageLoader.with(it).load(getBackgroundRes()).format(DecodeFormat.PREFER_ARGB_8888).into(mBgView)
            }
        }
        AppMethodBeat.o(41702);
    }

    /**
     * 背景设置
     */
    private fun getBackgroundRes(): Int {
        AppMethodBeat.i(41704);
        playType
        // The same drawable is returned in every case; changeBackgroundUrl uses it as the
        // fallback.
        val resId = R.drawable.ents_room_bg
        AppMethodBeat.o(41704);
        return resId
    }

    private fun defaultActivityRoomBg() {
        AppMethodBeat.i(41705);
        mBgView.setBackgroundColor(Color.parseColor("#FF150A57"))
        AppMethodBeat.o(41705);
    }
}

/*
 * Binds each queued song in a room to a row, showing its name, singers and the nickname and avatar
 * of the user who added it, plus an optional action icon on the right. The caller passes the
 * current song through setCurrentMusic; any row whose musicId equals it swaps its queue number for
 * an animated "playing" image. All rows share one animated drawable held in waveAPNGDrawable,
 * which startSingAnimation creates once and reuses. Long clicks on the row root and clicks on
 * ivRight are registered so the adapter's child listeners receive them.
 */
package com.zalvozo.songroom.orderSong.adapter

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.TextView
import app.adapter3.BaseViewHolder
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.kotlin.visibleOrGone
import com.zalvozo.songroom.model.CurrentMusicDTO
import com.zalvozo.songroom.model.RoomMusicInfoDTO
import com.zalvozo.songroom.util.FormatUtils
import com.velvatra.adapter.BaseQuickAdapter
import com.elralix.ui.widget.yppmageview.YppImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback
import com.github.penfeizhou.animation.apng.APNGDrawable as ApngDrawable

class AlreadyOrderAdapter :
    BaseQuickAdapter<RoomMusicInfoDTO, BaseViewHolder>(R.layout.ents_item_already_order) {
    /**
     * Used only by convert's musicId comparison. While it is null, a row counts as current only if
     * its own musicId is also null or the item is null.
     */
    private var mCurrentMusicInfo: CurrentMusicDTO? = null //当前演唱者歌曲
    /**
     * Builds a new drawable from the raw resource with the view's context on every call.
     * startSingAnimation calls it only while waveAPNGDrawable is still null.
     */
    fun getLocalWave(view: View): ApngDrawable {
        AppMethodBeat.i(72025);

        val apngDrawable = ApngDrawable.fromResource(view.context, R.raw.ents_apng_playing);

        AppMethodBeat.o(72025);
        return apngDrawable;
    }

    fun setCurrentMusic(currentMusicInfoDTO: CurrentMusicDTO?) {
        mCurrentMusicInfo = currentMusicInfoDTO;
    }

    /**
     * One instance shared across all rows, so binding the current row again reuses the same
     * animation.
     */
    private var waveAPNGDrawable: ApngDrawable? = null

    /**
     * 开始唱歌了动画
     */
    fun startSingAnimation(view: YppImageView) {
        AppMethodBeat.i(72024);
        // The first call creates the drawable. Later calls return early while it is running, so
        // rebinding the playing row does not restart the animation.
        if (waveAPNGDrawable == null) {
            waveAPNGDrawable =
                getLocalWave(
                    view
                )
        } else if (waveAPNGDrawable?.isRunning == true) {
            AppMethodBeat.o(72024);
            return;
        }
        waveAPNGDrawable?.reset()
        waveAPNGDrawable?.setAutoPlay(false)
        waveAPNGDrawable?.setLoopLimit(-1)
        // Callbacks would pile up on the shared drawable each time it restarts, so the old ones
        // are cleared before one is registered.
        waveAPNGDrawable?.clearAnimationCallbacks()
        waveAPNGDrawable?.registerAnimationCallback(object : AnimationCallback() {
            override fun onAnimationStart(drawable: Drawable?) {}
            // The view hidden here is the one passed to this particular call, captured by the
            // callback.
            override fun onAnimationEnd(drawable: Drawable?) {
                AppMethodBeat.i(72021);
                waveAPNGDrawable?.stop()
                view.visibility = View.GONE
                AppMethodBeat.o(72021);
            }
        })
        view.setImageDrawable(waveAPNGDrawable)
        waveAPNGDrawable?.start()

        AppMethodBeat.o(72024);
    }

    override fun convert(
        holder: BaseViewHolder, item: RoomMusicInfoDTO?
    ) {
        AppMethodBeat.i(72022);
        Log.e("Dev", item.toString())
        val tvMusicName = holder.getView<TextView>(R.id.tvMusicName) //歌名
        val tvSinger = holder.getView<TextView>(R.id.tvSinger) //歌手
        val tvNumber = holder.getView<TextView>(R.id.tvNumber) //序号
        val userAvatar = holder.getView<YppImageView>(R.id.userAvatar) //头像
        val userName = holder.getView<TextView>(R.id.userName) //昵称
        val ivRight = holder.getView<YppImageView>(R.id.ivRight) //加速 up
        val ivSinging = holder.getView<YppImageView>(R.id.ivSinging) //播放中

        if (null != item) {
            tvMusicName?.text = item.musicName
            // A null result from formatSingers becomes an empty string, so the prefix still shows
            // on its own.
            tvSinger?.text = "原唱: " + (FormatUtils.formatSingers(item.singerNameList) ?: "")
            userName?.text = item.musicAddUserNickname
            userAvatar?.load(item.musicAddUserAvatar)
        }
        // Recycled holders may still carry an icon from an earlier item, and only some branches
        // below load a new one.
        ivRight?.setImageDrawable(null)
        // canMoveToTop is checked before canCutMusic. For example, an item allowed to move up
        // shows the upgrade icon only at layoutPosition 2 or later, so at positions 0 and 1 it
        // gets no icon.
        if (item?.canMoveToTop == true) {//加速
            if (holder.layoutPosition >= 2) {//插队
                ivRight?.load(R.drawable.ents_icon_upgrade)
            }
        } else if (item?.canCutMusic == true) {
            if (holder.layoutPosition == 0) {   //切歌
                ivRight?.load(R.drawable.ents_icon_change_song)
            }
        }
        if (item?.musicId == mCurrentMusicInfo?.musicId) { //是否是当前演唱者歌曲
            ivSinging?.visibleOrGone(true)
            tvNumber?.visibleOrGone(false)
            startSingAnimation(ivSinging)
        } else {
            // For example, layoutPosition 3 shows "4", unless the item is the user's own song.
            if (item?.isMySong == true) { //是否是我的歌曲
                tvNumber?.text = "我"
            } else {
                tvNumber?.text = "${holder.layoutPosition + 1}"
            }
            tvNumber?.visibleOrGone(true)
            ivSinging?.visibleOrGone(false)
        }
        holder.addOnLongClickListener(R.id.root)
        holder.addOnClickListener(R.id.ivRight)
        AppMethodBeat.o(72022);
    }


}

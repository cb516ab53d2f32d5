/*
 * Binds one race row in a list: it reads a RaceListDTO out of the list item, resets the row's
 * text, colors and join-button style to defaults, then changes them according to userRaceStatus.
 * For statuses 3 and 4 it starts a CountDownTimer that writes the remaining time into tv_time_s.
 * The timer is stored as that view's tag so that the next bind of the same recycled holder can
 * cancel it first. Clicking the row opens the race's link URL through Navigator.
 */
package com.zalvozo.songroom.module.home.adapter

import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import app.adapter3.BaseViewHolder
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.model.RaceListDTO
import com.zalvozo.songroom.util.TimeUtils
import com.velvatra.lux.utils.getColor
import com.velvatra.lux.utils.getString
import com.elralix.ui.widget.yppmageview.YppImageView
import router.Navigator
import ui.adapter2.ItemViewDelegate
import listitem.ListItem
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * K歌的adapter
 */
class ListKSongDelegate : ItemViewDelegate<ListItem<*>> {
    override fun getLayoutId(): Int {
        return R.layout.ents_list_k_song_item_layout
    }

    //绑定数据convert
    override fun convert(holder: BaseViewHolder, item: ListItem<*>?, position: Int) {
        AppMethodBeat.i(63541);
        // A null item or null data returns early, and AppMethodBeat.o is still called first so
        // every i call is matched by an o call.
        if (item == null || item.data == null) {
            AppMethodBeat.o(63541);
            return
        }
        // The safe cast yields null when data is another type, and let then skips all binding, so
        // the row keeps whatever an earlier bind left in it.
        var raceListDTO = item.data as? RaceListDTO
        raceListDTO?.let {
            var tvTagStatus = holder.getView<TextView>(R.id.tv_race_status)
            // The timer below captures this flag so the text turns red only on the first tick
            // under two minutes, not on every later tick.
            var changeStatus = true
            var tvSongJoin = holder.getView<TextView>(R.id.tv_song_join)
            val ivBg = holder.getView<YppImageView>(R.id.iv_bg)

            // The join button's color and background are reset on every bind because a recycled
            // holder may still carry the grey or highlighted style from the status 1 or 4 branch.
            tvSongJoin.setText(it.userRaceStatusDesc)
            tvSongJoin.setTextColor(getColor(R.color.ents_normal_text_color))
            tvSongJoin.setBackgroundResource(R.drawable.ents_k_song_item_normal_btn_bg)
            var tvTitle = holder.getView<View>(R.id.tv_title) as TextView
            tvTitle.setText(it.raceName)
            var tvTime = holder.getView<TextView>(R.id.tv_time)
            val tvTimeS=holder.getView<TextView>(R.id.tv_time_s)
            (tvTimeS?.getTag(R.id.tv_time_s) as? CountDownTimer)?.cancel()
            tvTimeS?.setText("")
            tvTimeS?.setTextColor(getColor(R.color.ents_normal_text_color))
            val ivLeftBg = holder.getView<YppImageView>(R.id.iv_left_bg)
            val tvHint = holder.getView<View>(R.id.tv_hint) as TextView
            tvHint.setText("${it.raceSize}人PK晋级")
            holder.getView<YppImageView>(R.id.iv_tag).load(it.catIcon)
            var tvTag = holder.getView<TextView>(R.id.tv_tag)
            var clKsong = holder.getView<ConstraintLayout>(R.id.cl_ksong)
            tvTag.setText(it.showRewardDesc)
            // showRewardColour must be a string that Color.parseColor accepts, such as "#RRGGBB",
            // or this call throws.
            tvTag.setTextColor(Color.parseColor(it.showRewardColour))
            tvTime.setText(getString(R.string.ents_pk_un_start))
            // The left background and the status tag are shown only when tagDesc has non-blank
            // text.
            if (!it.tagDesc.isNullOrBlank()) {
                ivLeftBg.setVisibility(View.VISIBLE)
                tvTagStatus.setVisibility(View.VISIBLE)
                tvTagStatus.setText(it.tagDesc)
            } else {
                ivLeftBg.setVisibility(View.GONE)
                tvTagStatus.setVisibility(View.GONE)
            }
            ivBg?.load(it.raceIcon)
            // A null userRaceStatus gives a null status, which matches no branch, as does any
            // other unlisted value; in both cases the defaults set above remain.
            when (val status = it.userRaceStatus?.toInt()) {
                //未开始
                2 -> {
                    tvSongJoin.setEnabled(true)
                    // The start time is shown only when showStartTime is present; otherwise the
                    // label set earlier stays and tv_time_s stays empty.
                    if (it.showStartTime != null) {
                        tvTime.setText(getString(R.string.ents_pk_start))
                        tvTimeS?.setText(it.showStartTime)
                    }
                }
                //等级不够
                1 -> {
                    tvSongJoin.setTextColor(getColor(R.color.ents_999999))
                    tvSongJoin.setEnabled(false)
                }
                // 开始
                3, 4 -> {
                    tvTime.setText(getString(R.string.ents_pk_un_start))
                    tvSongJoin.setEnabled(true)
                    tvTimeS.setTextColor(getColor(R.color.ents_normal_text_color))
                    //马上开始的背景色特殊处理
                    if (status == 4) {
                        tvSongJoin.setTextColor(getColor(R.color.white))
                        tvSongJoin.setBackgroundResource(R.drawable.ents_k_song_item_btn_bg)
                    }
                    val startTimeCountdown = it.startTimeCountdown
                    if (startTimeCountdown != null) {
                        // startTimeCountdown is used as the total length in milliseconds, and the
                        // timer ticks every 1000 ms.
                        var sdt = object : CountDownTimer(startTimeCountdown.toInt().toLong(), 1000) {
                            override fun onFinish() {
                                AppMethodBeat.i(63517);
                                cancel()
                                tvTimeS?.setText("00:00:00")
                                AppMethodBeat.o(63517);
                            }

                            override fun onTick(millisUntilFinished: Long) {
                                AppMethodBeat.i(63520);
                                println("----wz$millisUntilFinished---")
                                // For example, 119500 ms gives 119 s, which is under 120, so the
                                // text turns red; 120000 ms gives 120 s, so the color does not
                                // change.
                                if (millisUntilFinished / 1000 < 120) {
                                    if (changeStatus) {
                                        changeStatus = false
                                        tvTimeS.setTextColor(getColor(R.color.ents_fe5152))
                                    }
                                }
                                tvTimeS?.setText(TimeUtils.seconds2String(millisUntilFinished))
                                AppMethodBeat.o(63520);
                            }
                        }
                        sdt.start()
                        // The timer is tagged under the same key that the cancel call at the top
                        // of convert reads.
                        tvTimeS?.setTag(R.id.tv_time_s, sdt)
                    }
                }
            }
            // The listener captures this row's DTO, and each bind replaces the previous listener,
            // so a reused holder opens the current race's URL.
            clKsong.setOnClickListener { _ ->
                Navigator.go(it.userRaceStatusLinkUrl)
            }
        }
        AppMethodBeat.o(63541);
    }

}

/*
 * Binds recommended songs to rows with a name, the singers and one action button. The button's
 * text, colour and background depend on the item's select flag: the "already ordered" style at
 * half opacity, or the "want to sing" style at full opacity. Taps on the button are registered for
 * the adapter's child click listener.
 */
package com.zalvozo.songroom.orderSong.adapter

import android.widget.TextView
import app.adapter3.BaseViewHolder
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.model.MusicInfoDTO
import com.zalvozo.songroom.util.FormatUtils
import com.velvatra.adapter.BaseQuickAdapter
import com.velvatra.lux.utils.getColor
import com.velvatra.lux.utils.getString

class GuessULikeAdapter : BaseQuickAdapter<MusicInfoDTO, BaseViewHolder>(R.layout.ents_item_guess_like) {
    override fun convert(holder: BaseViewHolder, item: MusicInfoDTO?) {
        AppMethodBeat.i(72029);
        val tvMusicName = holder.getView<TextView>(R.id.tvMusicName) //歌名
        val tvSignerName = holder.getView<TextView>(R.id.tvSignerName) //歌手
        val tvBtn = holder.getView<TextView>(R.id.tvBtn) //按钮
        // A null item leaves the recycled row's texts and button as they were. Only the click
        // registration below still runs.
        item?.let {
            tvMusicName?.text = it.musicName
            tvSignerName?.text = FormatUtils.formatSingers(item.singerNameList)
            // Both branches set all three button properties, so a recycled row never keeps the
            // other state's style.
            if (it.select) {
                tvBtn?.text = getString(R.string.ents_already_order)
                tvBtn?.setTextColor(getColor(R.color.white_50))
                tvBtn?.setBackgroundResource(R.drawable.ents_gradient_009ff1_to_e30c7b_radius_22_alpha_50)
            } else {
                tvBtn?.text = getString(R.string.ents_i_want_sing)
                tvBtn?.setTextColor(getColor(R.color.white))
                tvBtn?.setBackgroundResource(R.drawable.ents_gradient_009ff1_to_e30c7b_radius_22_alpha_100)
            }
        }
        holder.addOnClickListener(R.id.tvBtn)
        AppMethodBeat.o(72029);
    }
}

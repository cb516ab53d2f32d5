/*
 * Shows search suggestion strings and highlights the current keyword inside each one, using
 * KeyWordUtil with a fixed colour. The keyword set through setKeyWord applies to rows bound after
 * that call.
 */
package com.zalvozo.songroom.orderSong.adapter

import android.widget.TextView
import app.adapter3.BaseViewHolder
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.util.KeyWordUtil
import com.velvatra.adapter.BaseQuickAdapter
import com.velvatra.lux.utils.getColor

class SearchContentAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.ents_item_search_content) {
    var mKeyword: String = "" //内容
    fun setKeyWord(keyword: String) {
        AppMethodBeat.i(72039);
        mKeyword = keyword
        AppMethodBeat.o(72039);
    }

    override fun convert(holder: BaseViewHolder, item: String?) {
        AppMethodBeat.i(72037);
        val contentView = holder.getView<TextView>(R.id.tvContent)
        // A null item gives null text, which clears the recycled row instead of showing an old
        // suggestion.
        val mSpannableString = item?.let {
            KeyWordUtil.matcherSearchTitle(getColor(R.color.ents_5AFFC5), item, mKeyword)
        }
        contentView?.text = mSpannableString
        AppMethodBeat.o(72037);
    }
}

/*
 * Binds a section title row from a MoreSchemeDTO by setting the title and the "more" text. When
 * the title is exactly "K歌赛" the icon goes in the right image view, and otherwise it goes in the
 * left one. Tapping the "more" area opens the scheme and, for every title except "K歌赛", also
 * records a click event.
 */
package com.zalvozo.songroom.module.home.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.adapter3.BaseViewHolder
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.model.MoreSchemeDTO
import com.elralix.ui.widget.yppmageview.YppImageView
import router.Navigator
import track.Tracker
import ui.adapter2.ItemViewDelegate
import listitem.ListItem

class ListTitleDelegate : ItemViewDelegate<ListItem<*>> {
    override fun getLayoutId(): Int {
        return R.layout.ents_list_title_item_layout
    }

    override fun convert(holder: BaseViewHolder, item: ListItem<*>?, position: Int) {
        AppMethodBeat.i(63660);
        // A null item or null data returns early, and AppMethodBeat.o is called first so the i/o
        // pair stays balanced.
        if (item == null || item.data == null) {
            AppMethodBeat.o(63660);
            return
        }
        // Data of another type casts to null, and let then skips binding.
        var moreSchemeDTO = item.data as? MoreSchemeDTO
        moreSchemeDTO?.let {
            var ivLeft = holder.getView<YppImageView>(R.id.iv_left)
            var ivRight = holder.getView<YppImageView>(R.id.iv_right)
            var tvTile = holder.getView<TextView>(R.id.tv_tile)
            var tvMore = holder.getView<TextView>(R.id.tv_more_title)
            tvMore.setText(it.desc)
            tvTile?.setText(it.title)

            // This is an exact string comparison, and exactly one of the two icon views ends up
            // visible.
            if (it.title == "K歌赛") {
                ivRight.load(it.icon)
                ivLeft.setVisibility(View.GONE)
                ivRight.setVisibility(View.VISIBLE)
            } else {
                ivLeft.load(it.icon)
                ivLeft.setVisibility(View.VISIBLE)
                ivRight.setVisibility(View.GONE)
            }
            var llMore = holder.getView<LinearLayout>(R.id.ll_more)
            // The title check runs when the view is clicked, against the DTO captured in this
            // bind.
            llMore.setOnClickListener { _ ->
                if (it.title != "K歌赛") {
                    performTracker()
                }
                Navigator.go(it.scheme)
            }
        }
        AppMethodBeat.o(63660);
    }

    private
    fun performTracker() {
        AppMethodBeat.i(63663);
        // This sends a click event with fixed page and element ids and an empty parameter map.
        Tracker.trackClick("PageId-HF5GBE96", "ElementId-6B6767HA", HashMap())
        AppMethodBeat.o(63663);
    }
}

/*
 * Binds the header row of the home list. Three HeaderTagView slots are hidden first, then filled
 * in order from the item's list of TopBannerDTO. Each filled slot gets a click listener that sends
 * a tracking event chosen by the banner's description.
 */
package com.zalvozo.songroom.module.home.adapter

import app.adapter3.BaseViewHolder
import android.view.View
import com.zalvozo.songroom.R
import com.zalvozo.songroom.model.TopBannerDTO
import com.zalvozo.songroom.widget.HeaderTagView
import ui.adapter2.ItemViewDelegate
import listitem.ListItem
import track.Tracker
import app.text2.setVisible

internal class HeaderTagDelegate : ItemViewDelegate<ListItem<*>?> {

    /**
     * Every tracking event uses the same page id and an empty extra map.
     */
    private fun performTracker(elementId: String) {
        Tracker.track(
            "PageId-HF5GBE96",
            elementId,
            HashMap<String, Any>()
        )
    }

    private fun tracker(item: TopBannerDTO) {
        // Only the first matching keyword is checked and tracked. A null description, or one with
        // neither keyword, sends nothing.
        if (item.desc?.contains("签到") == true) {
            performTracker("ElementId-D5GAF89G")
        } else if (item.desc?.contains("邀请") == true) {
            performTracker("ElementId-53E9DBGB")
        }
    }

    override fun convert(holder: BaseViewHolder, item: ListItem<*>?, position: Int) {
        // This returns before the slots are hidden, so a recycled holder keeps its previous tags.
        if (item == null || item.data == null) return

        // If the data is not a List, tags is null and all three slots stay invisible.
        val tags = item.data as? List<*>
        val tag1 = holder.getView<HeaderTagView>(R.id.tag1)
        val tag2 = holder.getView<HeaderTagView>(R.id.tag2)
        val tag3 = holder.getView<HeaderTagView>(R.id.tag3)
        // INVISIBLE keeps the layout space of unused slots and clears tags left over from a
        // recycled holder.
        tag1.visibility = View.INVISIBLE
        tag2.visibility = View.INVISIBLE
        tag3.visibility = View.INVISIBLE
        tags?.forEachIndexed { index, tagInfoObj ->
            val tagInfo = tagInfoObj as TopBannerDTO
            // Indexes past 2 match no branch. For example, five banners show only the first three.
            when (index) {
                0 -> {
                    tag1.setVisible(true)
                    tag1.setInfo(tagInfo)
                    tag1.setOnClickListener {
                        tracker(tagInfo)
                    }
                }
                1 -> {
                    tag2.setVisible(true)
                    tag2.setInfo(tagInfo)
                    tag2.setOnClickListener {
                        tracker(tagInfo)
                    }
                }
                2 -> {
                    tag3.setVisible(true)
                    tag3.setInfo(tagInfo)
                    tag3.setOnClickListener {
                        tracker(tagInfo)
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ents_header_tag_item_layout
    }

}

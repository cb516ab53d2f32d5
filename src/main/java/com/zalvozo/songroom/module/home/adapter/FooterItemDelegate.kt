/*
 * Supplies the footer tip layout for the home list and binds nothing to it.
 */
package com.zalvozo.songroom.module.home.adapter

import app.adapter3.BaseViewHolder
import com.zalvozo.songroom.R
import ui.adapter2.ItemViewDelegate
import listitem.ListItem

internal class FooterItemDelegate : ItemViewDelegate<ListItem<*>?> {
    override fun getLayoutId(): Int {
        return R.layout.ents_crop_foot_tip
    }

    override fun convert(holder: BaseViewHolder, item: ListItem<*>?, position: Int) {
        //no-op
    }
}

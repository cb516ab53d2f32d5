package com.zalvozo.songroom.module.home.adapter

import android.view.View
import app.adapter3.BaseViewHolder
import com.zalvozo.songroom.R
import com.zalvozo.songroom.databinding.EntsListRecommendItemLayoutBinding
import com.zalvozo.songroom.model.SingRoomRecommendDTO
import listitem.ListItem
import router.Navigator
import ui.adapter2.ItemViewDelegate

/**
 * A recommended room on the karaoke home: its title, the owner's avatar, the song being sung and
 * how many are in the room. A tap opens the room through its scheme.
 */
class ListRecommendDelegate : ItemViewDelegate<ListItem<*>> {

    override fun getLayoutId(): Int = R.layout.ents_list_recommend_item_layout

    override fun convert(holder: BaseViewHolder, item: ListItem<*>?, position: Int) {
        val room = item?.data as? SingRoomRecommendDTO ?: return
        val binding = EntsListRecommendItemLayoutBinding.bind(holder.itemView)
        binding.tvTitle.text = room.roomTitle
        binding.tvCount.text = "${room.roomCount ?: 0}人"
        binding.ivSingerAv.load(room.avatar)
        val music = room.singRoomMusic
        if (music?.musicName.isNullOrEmpty()) {
            binding.tvTag.visibility = View.GONE
        } else {
            binding.tvTag.visibility = View.VISIBLE
            binding.tvTag.text = "${music?.prefix ?: ""}${music?.musicName}"
        }
        binding.userListView.visibility = View.GONE
        binding.clRecommend.setOnClickListener {
            Navigator.go(room.scheme)
        }
    }
}

/*
 * Shows one emoji category as a four-column grid of images and forwards taps to the selection
 * listener inherited from EmojiBaseFragment. newInstance stores the category in a plain field
 * before the fragment is shown. onCreateView then builds the grid, spaces its columns, creates the
 * adapter that loads each IEmojiBean's icon, and registers the click handler. It fills the adapter
 * from the category's list and finally calls the base setupRecyclerView hook. Taps on data that is
 * not an IEmojiBean are logged and ignored.
 */
package com.bx.im.emoji.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.OnItemClickListener
import adapter.setDataWithDefaults
import com.bx.core.base.list.adapter.BXBaseAdapter
import com.bx.core.base.list.adapter.BaseHolder
import com.bx.im.emoji.container.entity.IEmojiBean
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.lux.utils.getDimensionPixelSize
import app.decoration.ListEvent
import app.text2.DensityUtils
import im.R
import logging.Logger2
import app.emoji.model.EmojiTab
import app.text2.dp2px

class GifImgEmojiFragment : EmojiBaseFragment() {
    private var emojiCategory: EmojiTab? = null

    private val spanCount = 4
    private val itemClickListener = object : OnItemClickListener {
        override fun onItemClick(holder: BaseHolder, itemData: Any) {
            getListener()?.let {
                if (itemData !is IEmojiBean) {
                    Logger2.e("GifImg", "item click data err:$itemData")
                } else {
                    // The !! throws NullPointerException if the category or its officialType is
                    // null.
                    it.onEmojiClick(emojiCategory?.officialType!!, itemData,emojiCategory)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.im_layout_emoji_select_fragment, container, false)
        val recyclerView = root.findViewById<RecyclerView>(R.id.rv_emotion)
        val gridLayoutManager = GridLayoutManager(activity, spanCount)
        recyclerView.layoutManager = gridLayoutManager
        val padding = 12.dp2px()
        recyclerView.setPadding(padding, 9.dp2px(), padding, 9.dp2px())
        // Gap between columns so that the fixed-width items spread over the screen width
        val space =
        (DensityUtils.getScreenWidth() - spanCount * getDimensionPixelSize(R.dimen.im_emoji_select_scale_width) - padding * 2) / (spanCount - 1) 

        recyclerView.addItemDecoration(
            ListEvent(spanCount,space,space
            ))
        // The receiver is the row's BaseHolder. The nullable cast skips rows without an emojiImage
        // view, and the placeholder is shown both while loading and on error.
        val viewHolder: BaseHolder.(IEmojiBean, Int) -> Unit = { itemData, _ ->
            (getView<View>(R.id.emojiImage) as YppImageView?)?.apply {
                placeholder(R.drawable.im_emoji_placeholder).error(R.drawable.im_emoji_placeholder).load(itemData.getIconPath())
            }
        }
        // Each item is cast to IEmojiBean when bound, so data of any other type throws
        // ClassCastException.
        setAdapter(BXBaseAdapter(R.layout.im_layout_emoji_gif_f_img) { data, pos -> viewHolder(this, data as IEmojiBean, pos) })
        getAdapter()?.setOnItemClickListener(itemClickListener)
        getAdapter()?.setDataWithDefaults(emojiCategory?.emojiList)
        recyclerView.adapter = getAdapter()
        // Called after the adapter is attached, so an override sees a fully configured
        // RecyclerView.
        setupRecyclerView(recyclerView, spanCount)
        return root
    }

    companion object {
        /**
         * extMap becomes the fragment arguments, but the category is held only in the instance
         * field, not in the bundle.
         */
        fun newInstance(emojiCategory: EmojiTab, extMap: Bundle?): GifImgEmojiFragment {
            val instance = GifImgEmojiFragment()
            instance.arguments = extMap
            instance.emojiCategory = emojiCategory
            return instance
        }
    }
}

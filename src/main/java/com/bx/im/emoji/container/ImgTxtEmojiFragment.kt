/*
 * Shows one emoji category as a four-column grid of icon-and-caption cells and reports taps on
 * remote emojis to the fragment's listener. newInstance stores the EmojiTab on the fragment.
 * onCreateView builds a BXBaseAdapter over that tab's emojiList, and a binder fills each cell
 * while the shared itemClickListener handles taps. Each method first asks PatchDispatcher, and
 * when it reports the call as supported the method returns at once, using the patched result where
 * a value is expected. Otherwise the body runs between a matching AppMethodBeat.i and
 * AppMethodBeat.o pair.
 */
package com.bx.im.emoji.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import adapter.OnItemClickListener
import adapter.setDataWithDefaults
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.emoji.model.EmojiTab
import app.im.DrawableRes2
import app.im.LayoutResIds
import app.im.ViewIds
import logging.Logger2
import app.media4.ImageLoader2
import app.text2.setVisible
import app.text2.setVisibleWithCallback
import com.bx.core.base.list.adapter.BXBaseAdapter
import com.bx.core.base.list.adapter.BaseHolder
import com.bx.im.emoji.container.entity.IEmojiBean
import com.bx.im.model.EmojiBean
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.avenger.base.PatchDispatcher

class ImgTxtEmojiFragment : EmojiBaseFragment() {

    /**
     * Column count, used both for the GridLayoutManager and for setupRecyclerView so that the two
     * agree.
     */
    private val spanCount: Int
    private val itemClickListener: OnItemClickListener
    /**
     * Set only by newInstance, so it stays null for an instance created any other way.
     */
    private var emojiCategory: EmojiTab? = null

    init {
        AppMethodBeat.i(151411)
        spanCount = 4
        // Created once per fragment and attached to each adapter that onCreateView builds.
        itemClickListener = object : OnItemClickListener {
            override fun onItemClick(holder: BaseHolder, itemData: Any) {
                if (PatchDispatcher.dispatch(arrayOf(holder, itemData), this, false, 850, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(151378)
                // With no listener attached, taps do nothing beyond the tracing calls.
                if (this@ImgTxtEmojiFragment.listener != null) {
                    // Data that is not an IEmojiBean is logged and dropped.
                    if (itemData !is IEmojiBean) {
                        Logger2.e("sticker", "sticker item click data err:$itemData")
                        // AppMethodBeat.o is called before this early return so that every i call
                        // still has its matching o.
                        AppMethodBeat.o(151378)
                        return
                    }
                    val emojiBean = itemData
                    // Only remote emojis are reported to the listener
                    if (!emojiBean.isLocal) {
                        // The !! requires emojiCategory to be set and its officialType to be
                        // non-null here; the tapped bean and the whole category are passed along
                        // with it.
                        this@ImgTxtEmojiFragment.listener?.onEmojiClick(
                            emojiCategory?.officialType!!,
                            emojiBean,
                            emojiCategory
                        )
                    }
                }
                AppMethodBeat.o(151378)
            }
        }
        AppMethodBeat.o(151411)
    }

    companion object {

        /**
         * Factory that passes extMap as the fragment arguments and keeps the category reference
         * directly on the instance.
         */
        fun newInstance(emojiCategory: EmojiTab, extMap: Bundle?): ImgTxtEmojiFragment {
            val result = PatchDispatcher.dispatch(arrayOf<Any?>(emojiCategory, extMap), this, false, 849, 0)
            val emojiFragment = if (result.isSupported) {
                // When the patch handles the call, its result is cast and returned in place of a
                // newly built fragment.
                result.result as ImgTxtEmojiFragment
            } else {
                AppMethodBeat.i(151364)
                val emojiFragment = ImgTxtEmojiFragment()
                emojiFragment.arguments = extMap
                emojiFragment.emojiCategory = emojiCategory
                AppMethodBeat.o(151364)
                emojiFragment
            }
            return emojiFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val result = PatchDispatcher.dispatch(
            arrayOf<Any?>(inflater, container, savedInstanceState),
            this,
            false,
            853,
            0
        )
        if (result.isSupported) {
            return result.result as View?
        }

        AppMethodBeat.i(151410)

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val root = inflater.inflate(LayoutResIds.D, container, false)
        val rv = root.findViewById(ViewIds.d1) as RecyclerView
        val layoutManager = GridLayoutManager(activity, spanCount)

        rv.layoutManager = layoutManager
        // Cell binder that the adapter calls for each position, after the adapter's data has been
        // cast to IEmojiBean.
        val viewHolder = object : (BaseHolder, IEmojiBean, Int) -> Unit {
            override fun invoke(holder: BaseHolder, bean: IEmojiBean, position: Int) {
                if (PatchDispatcher.dispatch(
                        arrayOf<Any>(holder, bean, position),
                        this,
                        false,
                        852,
                        0
                    ).isSupported
                ) {
                    return
                }

                AppMethodBeat.i(151397)
                val icon = holder.getView<View>(ViewIds.O5) as YppImageView?
                val title = holder.getView<View>(ViewIds.N5) as TextView?
                title?.setText(bean.des)

                // Local emojis load from app assets by iconPath. Remote ones load through the
                // image view, with the same drawable used as both placeholder and error image.
                if (bean.isLocal) {
                    ImageLoader2.getInstance().loadAsset(bean.iconPath, icon)
                } else {
                    icon?.placeholder(DrawableRes2.f)?.error(DrawableRes2.f)?.load(bean.iconPath)
                }

                if (bean is EmojiBean) {
                    // The badge is shown only when badgeIcon is non-blank, and the callback loads
                    // badgeIcon into the badge view.
                    val mark = holder.getView<View>(ViewIds.T8) as YppImageView?
                    mark?.setVisibleWithCallback(!bean.badgeIcon.isNullOrBlank(), object : (YppImageView) -> Unit {
                        override fun invoke(view: YppImageView) {
                            if (PatchDispatcher.dispatch(arrayOf<Any>(view), this, false, 851, 0).isSupported) {
                                return
                            }
                            AppMethodBeat.i(151390)
                            view.load(bean.badgeIcon)
                            AppMethodBeat.o(151390)
                        }
                    })
                    val lock1 = holder.getView<View>(ViewIds.i4)
                    // Both lock views follow one rule: they are visible only when isLocked equals
                    // 1, so 0 or any other value hides them.
                    lock1?.let { setVisible(it, bean.isLocked == 1) }
                    val lock2 = holder.getView<View>(ViewIds.h4)
                    lock2?.let { setVisible(it, bean.isLocked == 1) }
                } else {
                    // Beans that are not EmojiBean carry no badge or lock data, so all three views
                    // are hidden explicitly. RecyclerView reuses holders, and a cell bound earlier
                    // to a locked EmojiBean would otherwise keep its lock and badge showing.
                    holder.getView<View>(ViewIds.i4)?.run {
                        setVisible(this, false)
                    }
                    holder.getView<View>(ViewIds.h4)?.run {
                        setVisible(this, false)
                    }
                    (holder.getView<View>(ViewIds.T8) as YppImageView?)?.run {
                        setVisible(this, false)
                    }
                }
                AppMethodBeat.o(151397)
            }
        }

        // Stored in the inherited adapter field, which replaces any adapter from an earlier view
        // of this fragment.
        this.adapter = BXBaseAdapter(LayoutResIds.z) { data, pos -> viewHolder(this, data as IEmojiBean, pos) }
        this.adapter?.setOnItemClickListener(itemClickListener)

        // Fills the adapter from the category that newInstance set.
        this.adapter?.setDataWithDefaults(emojiCategory?.emojiList)
        rv.adapter = this.adapter

        // Runs after the adapter is attached, using the same column count as the layout manager.
        setupRecyclerView(rv, spanCount)

        AppMethodBeat.o(151410)
        return root
    }

    /**
     * Adds only AppMethodBeat tracing around the base teardown.
     */
    override fun onDestroyView() {
        AppMethodBeat.i(151416)
        super.onDestroyView()
        AppMethodBeat.o(151416)
    }
}

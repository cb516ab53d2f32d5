/*
 * Shows one emoji category in a four-column grid with an "add" entry first, and passes taps on to
 * the fragment's listener. While rows are bound, every badge whose red dot is shown is put in one
 * shared list. When the page becomes visible (onResume, or onHiddenChanged(false)),
 * markRedDotsRead turns those dots off in RedDotManager and sets needsRefresh. When it is paused
 * or hidden, refreshAdapterIfNeeded redraws the grid once. category is only set in newInstance,
 * which also inserts the add entry before onCreateView reads category.emojiList.
 */
package com.bx.im.emoji.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import adapter.OnItemClickListener
import adapter.setDataWithDefaults
import com.bx.core.base.list.adapter.BXBaseAdapter
import com.bx.core.base.list.adapter.BaseHolder
import com.bx.im.emoji.container.entity.IEmojiBean
import com.bx.im.model.EmojiBean
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.lib.reddot.RedDotInfo
import com.velvatra.lib.reddot.view.BadgeView

import app.emoji.model.EmojiTab
import app.im.DrawableRes2
import app.im.LayoutResIds
import app.im.ViewIds
import reddot.RedDotManager

class PersonalCollectEmojiFragment : EmojiBaseFragment() {
    private var category: EmojiTab? = null
    /**
     * Used for both GridLayoutManager and setupRecyclerView, so the layout and the base-class
     * setup agree on four columns.
     */
    private val spanCount = 4
    /**
     * Created on first access and then kept for the fragment's life; it starts empty unless
     * PatchDispatcher reports isSupported and supplies its own list.
     */
    private val redDotInfos by lazy {
        AppMethodBeat.i(151475)
        val result = PatchDispatcher.dispatch(arrayOf(), this, false, 860, 0)
        val list: MutableList<RedDotInfo> = if (result.isSupported) {
            result.result as MutableList<RedDotInfo>
        } else {
            AppMethodBeat.i(151477)
            val arrayList = ArrayList<RedDotInfo>()
            AppMethodBeat.o(151477)
            arrayList
        }
        AppMethodBeat.o(151475)
        list
    }

    /**
     * Each read returns the same lazy list, so additions made during binding and the clear in
     * markRedDotsRead act on one shared collection.
     */
    private val redDotInfoList: MutableList<RedDotInfo>
        get() {
            val result = PatchDispatcher.dispatch(arrayOf(), this, false, 861, 0)
            if (result.isSupported) return result.result as MutableList<RedDotInfo>

            AppMethodBeat.i(151499)
            val result2 = redDotInfos
            AppMethodBeat.o(151499)
            return result2
        }

    // Set once shown red dots were cleared, so the list is redrawn when leaving the page
    private var needsRefresh = false

    private val itemClickListener = object : OnItemClickListener {
        override fun onItemClick(holder: BaseHolder, itemData: Any) {
            if (PatchDispatcher.dispatch(arrayOf(holder, itemData), this, false, 858, 0).isSupported)
                return
            AppMethodBeat.i(151458)
            // The official type comes from the category's officialType, and the category itself
            // goes to the listener with the tapped item.
            if (listener != null && itemData is IEmojiBean) {
                listener?.onEmojiClick(itemData.getOfficialType(category?.officialType!!), itemData, category)
            }
            AppMethodBeat.o(151458)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val result = PatchDispatcher.dispatch(arrayOf(inflater, container, savedInstanceState), this, false, 861, 1)
        if (result.isSupported) return result.result as View?

        AppMethodBeat.i(151506)
        val view = inflater.inflate(LayoutResIds.fragmentPersonalCollectEmoji, container, false)
        val recyclerView = view.findViewById<RecyclerView>(ViewIds.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(activity, spanCount)
        // Runs for each bound item; getView looks up views inside the row being bound, and the
        // name label is always hidden in this grid.
        this.adapter = BXBaseAdapter(LayoutResIds.itemEmoji, { beanData, position ->
            val bean = beanData as IEmojiBean
            if (PatchDispatcher.dispatch(arrayOf(this, bean, position), this@PersonalCollectEmojiFragment, false, 859, 0).isSupported)
                return@BXBaseAdapter
            AppMethodBeat.i(151470)
            val imageView = getView<YppImageView>(ViewIds.emojiImage)
            getView<TextView>(ViewIds.emojiName)?.visibility = View.GONE
            // Only items with a badge id touch the badge view, and only a dot that is currently
            // shown is queued for the next markRedDotsRead.
            if (!bean.badgeId.isNullOrEmpty()) {
                getView<BadgeView>(ViewIds.badgeView)?.apply {
                    badgeId = bean.badgeId
                    val redDotInfo = RedDotManager.getInstance().getRedDotInfo(badgeId)
                    if (redDotInfo?.show == true) {
                        redDotInfoList.add(redDotInfo)
                    }
                }
            }
            // Type 1 marks the add entry set up in newInstance and gets a local drawable; other
            // items load iconPath, with the placeholder used while loading and on error.
            if (bean.type == 1) {
                imageView?.load(DrawableRes2.addEmoji)
            } else {
                imageView?.placeholder(DrawableRes2.emojiPlaceholder)
                        ?.error(DrawableRes2.emojiPlaceholder)
                        ?.load(bean.iconPath)
            }
            AppMethodBeat.o(151470)
        })
        this.adapter?.setOnItemClickListener(itemClickListener)
        // This list already holds the add entry at index 0, put there by newInstance.
        this.adapter?.setDataWithDefaults(category?.emojiList)
        recyclerView.adapter = this.adapter
        setupRecyclerView(recyclerView, spanCount)
        AppMethodBeat.o(151506)
        return view
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (PatchDispatcher.dispatch(arrayOf(hidden), this, false, 861, 4).isSupported) return

        AppMethodBeat.i(151511)
        super.onHiddenChanged(hidden)
        // Dots are turned off in the manager while the page is visible, but the grid is redrawn
        // only once the page is hidden or paused.
        if (!hidden) {
            markRedDotsRead()
        } else {
            refreshAdapterIfNeeded()
        }
        AppMethodBeat.o(151511)
    }

    override fun onPause() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 861, 3).isSupported) return

        AppMethodBeat.i(151509)
        super.onPause()
        refreshAdapterIfNeeded()
        AppMethodBeat.o(151509)
    }

    fun markRedDotsRead() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 861, 5).isSupported) return

        AppMethodBeat.i(151513)
        this.redDotInfoList.forEach {
            // needsRefresh becomes true only if at least one dot was queued, so an empty list
            // leaves the flag as it was.
            RedDotManager.getInstance().setShow(it.id, false)
            needsRefresh = true
        }
        // Emptying the list means a second call, such as onHiddenChanged after onResume, does
        // nothing until binding queues dots again.
        this.redDotInfoList.clear()
        AppMethodBeat.o(151513)
    }

    fun refreshAdapterIfNeeded() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 861, 6).isSupported) return

        AppMethodBeat.i(151516)
        // With a null activity both comparisons are false, so nothing is redrawn and needsRefresh
        // stays true for a later call.
        if (needsRefresh && activity?.isFinishing == false && activity?.isDestroyed == false) {
            adapter?.notifyDataSetChanged()
            needsRefresh = false
        }
        AppMethodBeat.o(151516)
    }

    override fun onResume() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 861, 2).isSupported) return

        AppMethodBeat.i(151507)
        super.onResume()
        markRedDotsRead()
        AppMethodBeat.o(151507)
    }

    override fun onDestroyView() {
        AppMethodBeat.i(151525)
        super.onDestroyView()
        AppMethodBeat.o(151525)
    }

    companion object {

        /**
         * Example: a tab whose emojiList is [A(type 0), B] becomes [ADD, A, B]; a null list
         * becomes [ADD]; a list already starting with a type-1 item is left as it is.
         */
        fun newInstance(emojiCategory: EmojiTab, extMap: Bundle?): PersonalCollectEmojiFragment {
            val result = PatchDispatcher.dispatch(arrayOf(emojiCategory, extMap), this, false, 857, 0)
            if (result.isSupported) return result.result as PersonalCollectEmojiFragment

            AppMethodBeat.i(151450)
            val instance = PersonalCollectEmojiFragment().apply {
                arguments = extMap
                category = emojiCategory
                // EmojiBean.ADD is one shared object, and its type is set to 1 on each call so the
                // bind code draws it as the add entry.
                EmojiBean.ADD.apply {
                    type = 1
                }.let { addIcon ->
                    if (category == null) category = object : EmojiTab() {}
                    // A missing list becomes an empty one. An empty list still gets the add
                    // entry below.
                    if (category?.emojiList == null) {
                        category?.emojiList = arrayListOf()
                    }
                    // Put the "add" entry in front unless the list already starts with one
                    if (category?.emojiList?.isEmpty()!! ||
                            category?.emojiList?.get(0)?.type != 1) {
                        // Inserts into the caller's own EmojiTab list, so a later newInstance with
                        // the same tab finds the add entry first and adds nothing.
                        category?.emojiList?.add(0, addIcon)
                    }
                }
            }
            AppMethodBeat.o(151450)
            return instance
        }
    }
}

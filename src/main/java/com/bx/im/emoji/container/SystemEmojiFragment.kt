/*
 * Shows a grid of recently used emojis sized to the screen width and reports taps to listener.
 * onCreateView computes columns and side padding, builds a grid whose span lookup gives emoji
 * icons one cell and other rows the full width, and registers a binder per item type before
 * loading IMEmojiManager.recentEmojis. The list reloads on every resume and on each
 * "emotion_action" TagEvent. Bus registration lasts from onCreate to onDestroy. Tapping an emoji
 * forwards its text and saves it as recent.
 */
package com.bx.im.emoji.container

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.LayoutItem
import adapter.OnItemClickListener
import app.im.DimenRes2
import app.im.LayoutResIds
import app.im.ViewIds
import app.im.emoji2.EmptyItem
import app.im.emoji2.TextAssetItem
import app.im.emoji2.TextItem
import app.im.emoji2.TitleItem
import app.im.event.TagEvent
import com.bx.core.base.list.adapter.BXBaseAdapter
import com.bx.core.base.list.adapter.BaseHolder
import com.bx.im.resource.manager.IMEmojiManager
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.lux.utils.getDimensionPixelSize
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus as EventHub
import app.text2.DensityUtils

class SystemEmojiFragment : EmojiBaseFragment() {
    /**
     * Column count; 7 holds only until updateSpanCount runs.
     */
    private var spanCount = 7
    var horizontalPadding = 0

    companion object {

        fun newInstance(extMap: Bundle?): SystemEmojiFragment {
            AppMethodBeat.i(151529)
            val fragment = SystemEmojiFragment()
            fragment.setArguments(extMap)
            AppMethodBeat.o(151529)
            return fragment
        }
    }

    /**
     * Integer division drops the remainder, which is split as padding. Example: width 1080 and
     * item 140 give 7 columns, 1080 - 980 = 100 left over, so 50 px per side. The column count is
     * also passed to IMEmojiManager as the recent maximum.
     */
    fun updateSpanCount() {
        AppMethodBeat.i(151585)
        val available = DensityUtils.getScreenWidth()
        val itemSize = getDimensionPixelSize(DimenRes2.emojiItemWidth)
        spanCount = (available / itemSize)
        horizontalPadding = (available - (itemSize * spanCount)) / 2
        IMEmojiManager.setRecentMaxCount(spanCount)
        AppMethodBeat.o(151585)
    }

    fun refreshEmojis() {
        AppMethodBeat.i(151597)
        // Before onCreateView has set the adapter, both calls are no-ops.
        adapter?.setData(IMEmojiManager.recentEmojis)
        adapter?.notifyDataSetChanged()
        AppMethodBeat.o(151597)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppMethodBeat.i(151598)
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy.
        EventHub.getDefault().register(this)
        AppMethodBeat.o(151598)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AppMethodBeat.i(151590)
        val view = inflater.inflate(LayoutResIds.fragmentSystemEmoji, container, false)
        var rv = view.findViewById<RecyclerView>(ViewIds.recyclerView)
        // Must run before the padding and the layout manager, since both read its results.
        updateSpanCount()
        rv.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        var manager = GridLayoutManager(getContext(), spanCount)
        manager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                AppMethodBeat.i(151543)
                // Emoji items take one cell, every other row spans the whole width
                val item = adapter?.data?.get(position)
                // A null item, when there is no adapter or data, also gets the full width.
                val spanCount = if (item !is TextAssetItem) this@SystemEmojiFragment.spanCount else 1
                AppMethodBeat.o(151543)
                return spanCount
            }
        })
        rv.setLayoutManager(manager)

        var adapter = BXBaseAdapter()
        adapter.registerItemType(TitleItem::class.java, LayoutItem<TitleItem>(LayoutResIds.itemEmojiTitle) { holder, item, _ ->
            AppMethodBeat.i(151558)
            val tv = holder.getView<TextView>(ViewIds.emojiTitle)
            tv?.text = item.title
            AppMethodBeat.o(151558)
        })

        // One binder serves both TextAssetItem and TextItem, drawing the icon from
        // IMEmojiManager.getEntryDrawable.
        val assetBinder = LayoutItem<TextAssetItem>(LayoutResIds.itemEmojiIcon) { holder, item, _ ->
            AppMethodBeat.i(151571)
            val icon = holder.getView<ImageView>(ViewIds.emojiIcon)
            icon?.setImageDrawable(IMEmojiManager.getEntryDrawable(item))
            AppMethodBeat.o(151571)
        }
        adapter.registerItemType(TextAssetItem::class.java, assetBinder)
        adapter.registerItemType(TextItem::class.java, assetBinder)
        // EmptyItem has a layout but no bind block.
        adapter.registerItemType(EmptyItem::class.java, LayoutItem<EmptyItem>(LayoutResIds.itemEmpty))
        // The local adapter shadows the property, so after it is stored the remaining calls go
        // through this.adapter.
        setAdapter(adapter)
        this.adapter?.setOnItemClickListener(itemClickListener)
        this.adapter?.setData(IMEmojiManager.recentEmojis)
        rv.setAdapter(this.adapter)
        AppMethodBeat.o(151590)
        return view
    }

    override fun onDestroy() {
        AppMethodBeat.i(151600)
        super.onDestroy()
        EventHub.getDefault().unregister(this)
        AppMethodBeat.o(151600)
    }

    override fun onResume() {
        AppMethodBeat.i(151592)
        super.onResume()
        // Reloads on every resume so recents saved while paused show up.
        refreshEmojis()
        AppMethodBeat.o(151592)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateEmojis(event: TagEvent?) {
        AppMethodBeat.i(151602)
        // ThreadMode.MAIN delivers this on the main thread, where the adapter may be touched.
        // TextUtils.equals tolerates null, so a null event or tag gives no refresh.
        if (TextUtils.equals(event?.tag, "emotion_action")) {
            refreshEmojis()
        }
        AppMethodBeat.o(151602)
    }

    override fun onDestroyView() {
        AppMethodBeat.i(151611)
        super.onDestroyView()
        AppMethodBeat.o(151611)
    }

    private val itemClickListener = object : OnItemClickListener {
        override fun onItemClick(holder: BaseHolder, data: Any) {
            AppMethodBeat.i(151539)
            // Only TextAssetItem taps with non-empty text and a set listener count; titles and
            // empty cells are ignored. The listener is told before the emoji is saved as recent.
            if (data is TextAssetItem && listener != null && !TextUtils.isEmpty(data.text)) {
                listener?.onEmojiSelected(data.text)
                IMEmojiManager.saveRecentEmoji(data)
            }
            AppMethodBeat.o(151539)
        }
    }
}

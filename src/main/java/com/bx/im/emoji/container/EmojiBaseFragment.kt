/*
 * Base fragment for emoji tab pages. It holds the adapter and selection listener that subclasses
 * set up and read back through the accessors, plus a lazily built preview popup and spacing value.
 * setupRecyclerView and bindViewPager are override points whose bodies here are empty. When the
 * view is destroyed, the adapter's item click listener is cleared, so the adapter stops calling
 * into a handler owned by the destroyed view.
 */
package com.bx.im.emoji.container

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bx.core.base.list.adapter.BXBaseAdapter
import com.elralix.ui.widget.yppmageview.YppImageView
import im.R
import app.emoji.listener.EmojiSelectListener
import app.text2.dp2px

open class EmojiBaseFragment : Fragment() {
    private val popSpace by lazy { 12.dp2px() }

    /**
     * The fragment's context is read on first access, so the first use has to happen while the
     * fragment is attached.
     */
    private val pop by lazy { PreviewPopupWindow(context) }
    // Read and set by the tab fragments as well as through the accessors below.
    @JvmField
    protected var adapter: BXBaseAdapter? = null
    @JvmField
    protected var listener: EmojiSelectListener? = null
    fun getAdapter() = adapter

    open fun getListener() = listener

    fun setupRecyclerView(rv: RecyclerView, spanCount: Int) {
    }

    fun setAdapter(adapter: BXBaseAdapter?) {
        this.adapter = adapter
    }

    open fun setListener(listener: EmojiSelectListener?) {
        this.listener = listener
    }

    open fun bindViewPager(pager: ViewPager?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter can outlive the view, so its click listener is detached here.
        adapter?.setOnItemClickListener(null)
    }

    /**
     * The content is inflated without a parent, so the 128 by 135 dp size is passed to the
     * PopupWindow explicitly and converted to pixels.
     */
    class PreviewPopupWindow(context: Context?) :
            PopupWindow(
                    LayoutInflater.from(context).inflate(R.layout.im_layout_emoji_gif_preview, null),
                    128.dp2px(),
                    135.dp2px(),
            ) {

        /**
         * Both views are looked up in the inflated content on first access and then cached.
         */
        private val previewPopBg by lazy { contentView.findViewById<FrameLayout>(R.id.background) }
        private val previewPopImg by lazy { contentView.findViewById<YppImageView>(R.id.previewImage) }

        init {
            isOutsideTouchable = true
        }
    }
}

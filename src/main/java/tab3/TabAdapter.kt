/*
 * Renders a RecyclerView list of tabs from tabInfoList, styling each row from tabParams and
 * marking rows whose TabItem.selected is true. A row click only reports its position to listener;
 * selection changes in selectTab, which flips the selected flags, posts a "refreshTag" payload for
 * the old and new rows and scrolls the list. Payload binds go through bindTabPartial to
 * updateTabState, which restyles only the selection look, while plain binds rerun bindTab.
 * selectedPosition is read by selectTab but written only by updateTabState when a selected row is
 * bound. tabParams must be assigned before the first bind.
 */
package tab3

import app.meta.CollectionUtils

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.lib.reddot.view.BadgeView
import com.velvatra.lux.component.tab.title.SimplePagerTitleView

import androidx.core.content.ContextCompat

import resourceid.ColorRes2
import resourceid.IdRes2
import resourceid.LayoutRes2

import ui.tab3.TabSelectListener

/**
 * Subclasses can override bindTab, bindTabPartial and createTabHolder; the RecyclerView callbacks
 * below only delegate to them.
 */
open class TabAdapter(var context: Context, var tabInfoList: ArrayList<TabItem?>) :
    RecyclerView.Adapter<TabAdapter.TabViewHolder>() {
    init {
        AppMethodBeat.i(58651)
        AppMethodBeat.o(58651)
    }

    /**
     * lateinit: bindTab reads it, so binding before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tabParams: TabParams

    /**
     * Receives the clicked position; while null, clicks do nothing.
     */
    var listener: TabSelectListener? = null
    /**
     * Starts at 0; selectTab clears the flag of the item at this index before setting the new one.
     */
    var selectedPosition: Int = 0
    /**
     * While null, or without a LinearLayoutManager, centerItem returns without scrolling.
     */
    var recyclerView: RecyclerView? = null

    override fun getItemCount(): Int {
        AppMethodBeat.i(58624)
        val i = tabInfoList.size
        AppMethodBeat.o(58624)
        return i
    }

    /**
     * Scrolls vertically by the top edge of a child picked by how far position lies from the
     * middle visible item. Example: visible items 2..8 give centerPosition 5; for position 7 the
     * distance is 2, so child 2 is read, and with its top at 240 the list calls scrollBy(0, 240);
     * for position 3 it calls scrollBy(0, -240).
     */
    fun centerItem(position: Int) {
        AppMethodBeat.i(58650)
        //获取当前显示item的索引
        val linearLayoutManager = recyclerView?.layoutManager as? LinearLayoutManager
        // -1 stands for no laid-out item or no usable layout manager, and either case aborts
        // below.
        val firstDisplayPosition = linearLayoutManager?.findFirstVisibleItemPosition() ?: -1
        val lastDisplayPosition = linearLayoutManager?.findLastVisibleItemPosition() ?: -1
        if (firstDisplayPosition < 0 || lastDisplayPosition < 0) {
            AppMethodBeat.o(58650)
            return
        }
        //中间item的索引值
        val centerPosition =
            (lastDisplayPosition + firstDisplayPosition) / 2

        //目标位置与中间item相隔的个数
        val offsetPosition: Int = (centerPosition - position)
        val distance = Math.abs(offsetPosition)
        // getChildAt indexes attached child views, not adapter positions, and gives null past the
        // last child, which makes offset 0 and the scroll a no-op.
        val targetChild: View? = recyclerView?.getChildAt(distance)
        //获取该item的顶部偏移，没有则为0
        val offset: Int = targetChild?.top ?: 0
        if (position < centerPosition) {
            recyclerView?.scrollBy(0, -offset)
        } else {
            recyclerView?.scrollBy(0, offset)
        }
        AppMethodBeat.o(58650)
    }

    /**
     * Full bind: applies colours and sizes from tabParams, sets the title (empty when the item or
     * its title is null) and badge id, applies the selection look, then installs fresh listeners
     * that capture this bind's position.
     */
    open fun bindTab(holder: TabViewHolder, position: Int) {
        AppMethodBeat.i(58627)
        holder.titleView.setNormalColor(tabParams.normalColor)
        holder.titleView.setSelectedColor(tabParams.selectedColor)
        // normalSize is applied here as a pixel text size.
        holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabParams.normalSize.toFloat())
        holder.titleView.setSelectedSize(tabParams.selectedSize)
        holder.titleView.setNormalSize(tabParams.normalSize)
        holder.titleView.text = tabInfoList[position]?.title ?: ""
        holder.badgeView.setBadgeId(tabInfoList[position]?.badgeId)

        // 初始状态设置
        updateTabState(holder, position)

        // A badge that appears on the tab currently marked selected is hidden again, reading
        // tabInfoList at the position captured when this row was bound.
        holder.badgeView.setBadgeVisibleChangeListener(object : BadgeView.BadgeVisibleChangeListener {
            override fun onVisibleChange(visible: Boolean) {
                AppMethodBeat.i(58603)
                if (!visible) {
                    AppMethodBeat.o(58603)
                    return
                }
                val recruitTab: TabItem? = tabInfoList[position]
                if (recruitTab != null && recruitTab.selected) {
                    holder.badgeView.hide()
                }
                AppMethodBeat.o(58603)
            }
        })

        // The click does not change selection by itself; the listener decides.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                AppMethodBeat.i(58609)
                listener?.onTabSelect(position)
                AppMethodBeat.o(58609)
            }
        })

        AppMethodBeat.o(58627)
    }

    /**
     * A non-empty payload list, such as the "refreshTag" from selectTab, restyles selection only
     * and keeps the listeners from the last full bind; an empty list rebinds fully.
     */
    open fun bindTabPartial(holder: TabViewHolder, position: Int, payloads: List<Any>) {
        AppMethodBeat.i(58630)
        if (payloads.isNotEmpty()) {
            updateTabState(holder, position)
            AppMethodBeat.o(58630)
            return
        }
        bindTab(holder, position)
        AppMethodBeat.o(58630)
    }

    /**
     * Inflates without attaching to parent because RecyclerView attaches the row; the layout must
     * contain the three ids TabViewHolder looks up.
     */
    open fun createTabHolder(parent: ViewGroup, viewType: Int): TabAdapter.TabViewHolder {
        AppMethodBeat.i(58621)
        val inflate = LayoutInflater.from(context).inflate(
            LayoutRes2.tab_item_layout,
            parent, false
        )
        val tabViewHolder = TabViewHolder(inflate)
        AppMethodBeat.o(58621)
        return tabViewHolder
    }

    /**
     * Example: with selectedPosition 1, selectTab(3) clears item 1, sets item 3, notifies both
     * rows with "refreshTag" and calls centerItem(3); selectedPosition becomes 3 only when row 3
     * is rebound.
     */
    fun selectTab(position: Int) {
        AppMethodBeat.i(58642)
        // 避免重复选择同一个tab
        if (selectedPosition == position || tabInfoList.isEmpty()) {
            AppMethodBeat.o(58642)
            return
        }

        // 防止越界异常
        if (!CollectionUtils.isValidIndex(tabInfoList, position)) {
            AppMethodBeat.o(58642)
            return
        }

        // 处理取消选中状态
        tabInfoList[selectedPosition]?.selected = false
        notifyItemChanged(selectedPosition, "refreshTag")

        // 设置新选中状态
        tabInfoList[position]?.selected = true
        notifyItemChanged(position, "refreshTag")

        // 滚动到选中位置
        centerItem(position)
        AppMethodBeat.o(58642)
    }

    // 根据选中状态刷新item样式
    fun updateTabState(holder: TabViewHolder, position: Int) {
        AppMethodBeat.i(58635)
        val tabInfo = tabInfoList[position]
        if (tabInfo != null && tabInfo.selected) {
            holder.titleView.onSelected(position, tabInfoList.size)
            holder.indicatorView.visibility = View.VISIBLE
            holder.itemView.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    ColorRes2.tab_selected_bg
                )
            )
            holder.badgeView.hide()
            selectedPosition = position
        } else {
            holder.titleView.onDeselected(position, tabInfoList.size)
            holder.indicatorView.visibility = View.GONE
            holder.itemView.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    ColorRes2.tab_normal_bg
                )
            )
        }
        AppMethodBeat.o(58635)
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        AppMethodBeat.i(58628)
        bindTab(holder, position)
        AppMethodBeat.o(58628)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        AppMethodBeat.i(58622)
        val onCreateViewHolder = createTabHolder(parent, viewType)
        AppMethodBeat.o(58622)
        return onCreateViewHolder
    }

    /**
     * RecyclerView binds through this overload; its payload list is empty unless notifyItemChanged
     * was given one.
     */
    override fun onBindViewHolder(
        holder: TabViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        AppMethodBeat.i(58632)
        bindTabPartial(holder, position, payloads)
        AppMethodBeat.o(58632)
    }

    /**
     * The two init blocks and the property initializers run in declaration order, so the
     * AppMethodBeat pair spans the three lookups; a missing id gives null, which the non-null
     * types reject with an exception.
     */
    class TabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            AppMethodBeat.i(58595)
        }

        val indicatorView: View = itemView.findViewById(IdRes2.view_indicator)
        val titleView: SimplePagerTitleView = itemView.findViewById(IdRes2.title_view)
        val badgeView: BadgeView = itemView.findViewById(IdRes2.badge_view)

        init {
            AppMethodBeat.o(58595)
        }
    }
}

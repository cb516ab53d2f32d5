/*
 * Binds a list of TabInfo items to rows that each have a title, a badge and a selection indicator.
 * A full bind goes through bindTab, which styles the title from tabParams and then calls
 * refreshTab. A bind with a non-empty payload calls only refreshTab, so the payload notifications
 * sent by selectTab repaint just the selection state. Each TabInfo carries its own selected flag,
 * and selectedPosition remembers the index; both selectTab and refreshTab write that index.
 * tabParams is lateinit and must be assigned before the first bind.
 */
package tab

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.meta.CollectionUtils
import app.resource.ids.R
import ui.tab.TabSelectListener
import androidx.core.content.ContextCompat
import com.velvatra.lib.reddot.view.BadgeView
import com.velvatra.lux.component.tab.title.SimplePagerTitleView
import kotlin.math.abs

/**
 * 标签适配器
 */
class TabAdapter(context: Context, tabInfoList: ArrayList<TabInfo>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** 父类布局(RecyclerView) */
    private var recyclerView: RecyclerView? = null

    /** 当前选中位置 */
    private var selectedPosition = 0

    /** 标签样式配置 */
    lateinit var tabParams: TabParams

    /** 数据集合 */
    private var tabInfos: ArrayList<TabInfo>

    /** 上下文 */
    var context: Context

    /** 控件选中监听 */
    private var listener: TabSelectListener? = null

    init {
        this.context = context
        this.tabInfos = tabInfoList
    }

    override fun getItemCount(): Int {
        return tabInfos.size
    }

    /**
     * 滚动标签下标到视图中心位置
     */
    fun scrollToCenter(position: Int) {
        // The safe cast gives null for any other layout manager, and also when recyclerView is
        // null. Both positions then become -1, and the method returns below.
        val manager = recyclerView?.layoutManager as? LinearLayoutManager
        // 屏幕上第一个可见子view的下标，返回-1时，目标recyclerView没有显示出的Item
        val firstVisibleItemPosition = manager?.findFirstVisibleItemPosition() ?: -1
        // 屏幕上最后一个可见子view的下标，返回-1时，目标recyclerView没有显示出的Item
        val lastVisibleItemPosition = manager?.findLastVisibleItemPosition() ?: -1
        // 屏幕上的中心item下标
        if (firstVisibleItemPosition < 0 || lastVisibleItemPosition < 0) {
            return
        }
        // Example: with items 3 to 9 visible, centerIndex is 6. For position 4, endIndex is 2, and
        // that distance is then used as a child index.
        val centerIndex = (lastVisibleItemPosition + firstVisibleItemPosition) / 2
        val endIndex = abs(position - centerIndex)
        // 目标item当前在屏幕中心上方
        if (position < centerIndex) {
            this.recyclerView?.let { needToLeft ->
                // 获取目标item偏离视图中心距离，移动item到中心
                val centerOffset = needToLeft.getChildAt(endIndex)?.top ?: 0
                // Scrolls vertically by the negated top of that child. If no child exists at that
                // index, the offset is 0 and nothing moves.
                needToLeft.scrollBy(0, -centerOffset)
            }
        } else {
            // 目标item当前在屏幕中心下方
            this.recyclerView?.let { needToRight ->
                // 获取目标item偏离视图中心距离，移动item到中心
                val centerOffset = needToRight.getChildAt(endIndex)?.top ?: 0
                // A position equal to centerIndex also lands here, with endIndex 0. It then
                // scrolls by the top of the child at index 0.
                needToRight.scrollBy(0, centerOffset)
            }
        }
    }

    /**
     * 绑定数据
     */
    fun bindTab(holder: TabViewHolder, position: Int) {
        // Runs on every full bind. An unassigned tabParams throws here.
        holder.titleView.apply {
            setNormalColor(tabParams.normalColor)
            setSelectedColor(tabParams.selectedColor)
            // 标签正常状态字号
            setTextSize(TypedValue.COMPLEX_UNIT_PX, tabParams.textSize.toFloat())
            setSelectedSize(tabParams.selectedSize)
            setNormalSize(tabParams.textSize)
        }
        val item = tabInfos[position]
        // A null title is shown as an empty string.
        holder.titleView.text = item?.title ?: ""
        holder.badgeView.setBadgeId(item?.badgeId)
        // Applies the selection visuals after the text and badge are set, so a selected tab
        // dismisses its badge at once.
        refreshTab(holder, position)
        // Reacts only when the badge becomes visible. It looks up the item by the position
        // captured at bind time, and it keeps a selected tab badge-free.
        holder.badgeView.setBadgeVisibleChangeListener {
            if (!it) return@setBadgeVisibleChangeListener
            // 若当前角标显示
            val itemData = tabInfos[position]
            if (itemData != null) {
                // 且当前角标对应item处于选中状态，则隐藏这个角标
                if (itemData.isSelected) {
                    holder.badgeView.dismiss()
                }
            }
        }
        // A click only reports the position to the listener. The selected flags change only when
        // selectTab is called.
        holder.itemView.setOnClickListener {
            // 点击后通知父类选中
            listener?.onTabSelect(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on every holder coming from inflateTab.
        bindTab(holder as TabViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflateTab(parent, viewType)
    }

    /**
     * 局部刷新时调用专属方法
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        bindTabWithPayloads(holder as TabViewHolder, position, payloads)
    }

    /**
     * 规定局部刷新的数据更新方法，只刷新tab的选中状态
     */
    fun bindTabWithPayloads(holder: TabViewHolder, position: Int, payloads: List<Any>) {
        // An empty payload list means RecyclerView requested a full rebind of the row.
        if (payloads.isEmpty()) {
            // payloads是空list则刷新整个item
            bindTab(holder, position)
            return
        }
        // Any non-empty payload, including the "refreshTag" sent by selectTab, repaints only the
        // selection state.
        refreshTab(holder, position)
    }

    /**
     * 创建视图
     */
    fun inflateTab(parent: ViewGroup, viewType: Int): TabViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(context).inflate(
            R.layout.tab_item_layout, parent, false
        )
        return TabViewHolder(view)
    }

    /**
     * 选中标签
     */
    fun selectTab(newIndex: Int) {
        // 指定选中同一个选项不刷新
        if (selectedPosition == newIndex || tabInfos.isEmpty()) {
            // Because selectedPosition starts at 0, a first call with index 0 returns here.
            return
        }
        // 选中数据命中空数据，则拦截跳出
        if (!CollectionUtils.isValidIndex(tabInfos, newIndex)) return
        // 取消旧选项选中状态
        val oldItemData = tabInfos[selectedPosition]
        // selectedPosition is updated below once the new tab is marked, and again in refreshTab.
        oldItemData?.isSelected = false
        // The payload routes this rebind through bindTabWithPayloads, so only refreshTab runs for
        // the old row.
        notifyItemChanged(selectedPosition, "refreshTag")
        // 选中当前项
        val newItemData = tabInfos[newIndex]
        newItemData?.isSelected = true
        // Example: with 2 selected, selectTab(5) clears item 2, notifies row 2, marks item 5,
        // stores 5 and notifies row 5.
        selectedPosition = newIndex
        notifyItemChanged(newIndex, "refreshTag")
        // Scrolling is requested right after the notifications, before the rows are rebound.
        scrollToCenter(newIndex)
    }

    /**
     * 单独的选中态更新
     */
    fun refreshTab(holder: TabViewHolder, position: Int) {
        // 指定为选中则标记当前选中为选中状态
        val itemData = tabInfos[position]
        // 单独刷新 选中item 的颜色
        if (itemData != null && itemData.isSelected) {
            // The title receives its index and the total tab count when it switches to the
            // selected look.
            holder.titleView.onSelected(position, tabInfos.size)
            // item选中时的背景色和是否可见
            holder.indicatorView.visibility = View.VISIBLE
            // A selected row uses bg_page as its background, while unselected rows use bg_color.
            holder.itemView.setBackgroundColor(
                ContextCompat.getColor(
                    context, R.color.bg_page
                )
            )
            // 选中时，若当前有角标则隐藏
            holder.badgeView.dismiss()
            // selectedPosition also changes in selectTab.
            selectedPosition = position
        } else {
            // Unselected rows hide the indicator and do not touch the badge.
            holder.titleView.onDeselected(position, tabInfos.size)
            holder.indicatorView.visibility = View.GONE
            // item未选中时的背景色和是否可见
            holder.itemView.setBackgroundColor(
                ContextCompat.getColor(
                    context, R.color.bg_color
                )
            )
        }
    }

    /**
     * 标签视图
     */
    class TabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /** 标签名称 */
        val titleView: SimplePagerTitleView
        /** 角标 */
        val badgeView: BadgeView
        /** 选中指示边界 */
        val indicatorView: View

        init {
            // The three views are looked up once per holder, so every bind reuses them.
            indicatorView = itemView.findViewById(R.id.view_indicator)
            titleView = itemView.findViewById(R.id.title_view)
            badgeView = itemView.findViewById(R.id.badge_view)
        }
    }
}

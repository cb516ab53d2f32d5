package tab

import com.velvatra.lux.component.tab.TabAdapter

/**
 * Tabs titled by the given strings, in their order; a chosen tab is passed to the listener set.
 */
class TabAdapterImpl(private val titles: List<String>) : TabAdapter {

    private var listener: TabAdapter.TabSelectListener? = null

    override fun getCount(): Int = titles.size

    override fun getTitle(index: Int): CharSequence? = titles.getOrNull(index)

    override fun setOnTabSelectListener(listener: TabAdapter.TabSelectListener?) {
        this.listener = listener
    }

    override fun onTabSelected(index: Int) {
        listener?.onTabSelected(index)
    }
}

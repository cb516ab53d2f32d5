package tab

import androidx.viewpager.widget.ViewPager
import com.velvatra.lux.component.tab.LuxTabLayout

/**
 * Keeps a tab layout's selection on its pager's page: the pager's current page is selected at
 * once, and each page selected later (swiped or set in code) selects its tab.
 */
object TabLayoutHelper {

    @JvmStatic
    fun bind(tabLayout: LuxTabLayout, pager: ViewPager?) {
        pager ?: return
        tabLayout.selectTab(pager.currentItem)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                tabLayout.selectTab(position)
            }
        })
    }
}

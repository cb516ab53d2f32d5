/*
 * Feeds a ViewPager with preview pages. setItems replaces the list of PreviewInfo entries, and
 * instantiateItem asks the block passed to the constructor for one view per entry, adds it to the
 * container at full size and returns that same view as the page key. Because the key is the view
 * itself, isViewFromObject only compares identity, and destroyItem casts the key back to a View to
 * remove it. Each method first calls PatchDispatcher; when the result reports isSupported, that
 * result is returned and the body is skipped.
 */
package app.album

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bx.im.actions.image.PreviewInfo
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

class PreviewPagerAdapter(val block: (PreviewInfo) -> View) : PagerAdapter() {

    /**
     * Backing list read by getCount and instantiateItem; positions passed in by the pager index
     * straight into it.
     */
    val items = mutableListOf<PreviewInfo>()

    fun setItems(list: List<PreviewInfo>) {
        val patchResult = PatchDispatcher.dispatch(arrayOf(list), this, false, 554, 0)
        if (patchResult.isSupported) {
            return
        }
        AppMethodBeat.i(135982)

        this.items.clear()
        // Copies the entries, so later changes to the caller's list do not show up here until
        // setItems runs again.
        this.items.addAll(list)
        notifyDataSetChanged()

        AppMethodBeat.o(135982)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        val patchResult = PatchDispatcher.dispatch(arrayOf(view, `object`), this, false, 554, 1)
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }
        AppMethodBeat.i(135984)

        val result = view === `object`

        AppMethodBeat.o(135984)
        return result
    }

    override fun getCount(): Int {
        val patchResult = PatchDispatcher.dispatch(arrayOf(), this, false, 554, 2)
        if (patchResult.isSupported) {
            return patchResult.result as Int
        }
        AppMethodBeat.i(135987)

        val count = items.size

        AppMethodBeat.o(135987)
        return count
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val patchResult = PatchDispatcher.dispatch(arrayOf(container, position), this, false, 554, 3)
        if (patchResult.isSupported) {
            return patchResult.result
        }
        AppMethodBeat.i(135990)

        val view = block(items[position])
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        AppMethodBeat.o(135990)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val patchResult = PatchDispatcher.dispatch(arrayOf(container, position, `object`), this, false, 554, 4)
        if (patchResult.isSupported) {
            return
        }
        AppMethodBeat.i(135993)

        container.removeView(`object` as View)

        AppMethodBeat.o(135993)
    }
}

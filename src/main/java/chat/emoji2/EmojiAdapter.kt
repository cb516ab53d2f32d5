/*
 * Shows emoji items in a list and supports a select mode in which only selectable custom emojis
 * stay visible. Entering select mode pulls out the ADD entry and every plain emoji, remembering
 * each one's index. Exiting puts them back near those indices and restores ADD at the front. While
 * in select mode, setNewData filters incoming lists the same way, and bindItem shows a selection
 * toggle only on items that have an emoticonId.
 */
package chat.emoji2

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.adapter.ViewHolder
import app.im.DrawableRes2
import app.im.LayoutResIds
import app.im.ViewIds
import com.bx.im.model.EmojiBean
import com.elralix.ui.recycleview.BaseQuickAdapter
import com.elralix.ui.widget.yppmageview.YppImageView

class EmojiAdapter(data: MutableList<EmojiBean>) : BaseQuickAdapter<EmojiBean, ViewHolder>(LayoutResIds.itemEmoji, data) {

    /**
     * Read by bindItem to decide toggle visibility; changed only by enterSelectMode and
     * exitSelectMode.
     */
    private var selectMode: Boolean = false

    //数据原索引缓存
    private var selectedPairs = ArrayList<Pair<EmojiBean, Int>>()

    override fun convert(helper: ViewHolder, item: EmojiBean) {
        bindItem(helper, item)
    }

    fun bindItem(helper: ViewHolder, item: EmojiBean) {
        val imageView = helper.getView<YppImageView>(ViewIds.ivEmoji)
        val selectBtn = helper.getView<ImageView>(ViewIds.ivSelect)
        // ADD is a shared sentinel entry that shows a fixed drawable and never gets a selection
        // toggle.
        if (item == EmojiBean.ADD) {
            imageView?.load(DrawableRes2.emojiAdd)
            selectBtn.visibility = View.GONE
        } else {
            imageView?.placeholder(DrawableRes2.emojiPlaceholder)?.error(DrawableRes2.emojiPlaceholder)?.load(item.icon)
            // Items with an empty emoticonId never show the toggle, even though setNewData outside
            // select mode keeps them in the list.
            selectBtn.visibility = if (!selectMode || TextUtils.isEmpty(item.emoticonId)) View.GONE else View.VISIBLE
            selectBtn.isSelected = item.isSelect
        }
    }

    /**
     * 移出不可选的表情，并缓存其原索引
     */
    private fun extractSelectable(data: MutableList<EmojiBean>?) {
        selectedPairs.clear()
        val deleteList = ArrayList<EmojiBean>()
        // ADD is dropped before indexing, so cached indices are positions in the list without ADD.
        data?.remove(EmojiBean.ADD)
        data?.forEachIndexed { index, item ->
            if (isPlainEmoji(item)) {
                selectedPairs.add(Pair(item, index))
                deleteList.add(item)
            }
        }
        // Removal happens after the loop so the list is not modified while it is being iterated.
        data?.removeAll(deleteList)
    }

    /**
     * 恢复缓存的表情到列表
     */
    private fun restoreSelected(data: MutableList<EmojiBean>?) {
        if (!selectedPairs.isNullOrEmpty()) {
            val resetData = ArrayList<EmojiBean>()
            data?.let { resetData.addAll(it) }
            // Pairs are stored in ascending original order, so each insert lands before later
            // ones. For example, from [ADD, a, b, c] with a and c plain, the cache holds (a,0) and
            // (c,2) and [b] remains; the inserts give [a,b] and then [a,b,c], and ADD then makes
            // [ADD,a,b,c].
            selectedPairs.forEach {
                val bean = it.first
                var index = it.second
                // The list may have been replaced since extraction, so the index is clamped into
                // 0..size to keep add(index) in range.
                if (index > resetData.size) {
                    index = resetData.size
                }
                if (index <= 0) {
                    index = 0
                }
                // An entry with an emoticonId is skipped when one with the same emoticonId is
                // already present, so it is never added twice.
                if (TextUtils.isEmpty(bean.emoticonId) || resetData.firstOrNull { selectEmoji ->
                    selectEmoji.emoticonId == bean.emoticonId
                    } == null) {
                    resetData.add(index, bean)
                }
            }
            data?.let {
                it.clear()
                it.addAll(resetData)
            }
        }
        // ADD is restored at the front even when nothing was cached; a null list is left
        // untouched.
        if (data?.contains(EmojiBean.ADD) == false) {
            data.add(0, EmojiBean.ADD)
        }
    }

    /**
     * Locks on the adapter instance, so entering and exiting select mode cannot interleave.
     */
    @Synchronized
    fun exitSelectMode() {
        selectMode = false
        restoreSelected(data)
        notifyDataSetChanged()
    }

    fun isSelectMode(): Boolean {
        return selectMode
    }

    private fun isPlainEmoji(emojiBean: EmojiBean): Boolean {
        // An emoji counts as plain when it has no emoticonId or when getOfficialType(3) returns 2.
        return TextUtils.isEmpty(emojiBean.emoticonId) || emojiBean.getOfficialType(3) == 2
    }

    @Synchronized
    fun enterSelectMode() {
        selectMode = true
        extractSelectable(data)
        notifyDataSetChanged()
    }

    override fun setNewData(data: MutableList<EmojiBean>?) {
        // In select mode, extraction runs before the base adapter sees the list, and the cache
        // then holds only the new list's items.
        if (selectMode) extractSelectable(data)
        super.setNewData(data)
    }
}

/*
 * Binds each RecommendUser to an item_recommend_user row, showing the avatar image, nickname and
 * recommendation reason. convert hands off to bindUser, and PatchDispatcher can stop bindUser
 * before it touches any view.
 */
package app.imsearch

import android.widget.TextView

import app.adapter.ViewHolder
import app.im.R

import com.bx.im.repository.model.RecommendUser
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.ui.recycleview.BaseQuickAdapter
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.avenger.base.PatchDispatcher

class RecommendUserAdapter(data: List<RecommendUser>) : BaseQuickAdapter<RecommendUser, ViewHolder>(R.layout.item_recommend_user, data) {
    override fun convert(helper: ViewHolder, item: RecommendUser?) {
        AppMethodBeat.i(172059)
        bindUser(helper, item)
        AppMethodBeat.o(172059)
    }

    fun bindUser(helper: ViewHolder, item: RecommendUser?) {
        // When PatchDispatcher reports the call as supported, binding is skipped and the row keeps
        // whatever its views already show.
        val patchRedirect = PatchDispatcher.dispatch(arrayOf(helper, item), this, false, 1810, 0)
        if (patchRedirect.isSupported) {
            return
        }
        AppMethodBeat.i(172058)

        // A null item leaves the recycled row's views untouched.
        if (item != null) {
            val avatarView = helper.getView<YppImageView>(R.id.avatar)
            avatarView.load(item.avatar)
            (helper.getView<TextView>(R.id.nickName)).text = item.nickname
            (helper.getView<TextView>(R.id.recReason)).text = item.recReason
        }

        AppMethodBeat.o(172058)
    }
}

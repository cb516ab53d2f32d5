/*
 * Fills one blacklist row for the list that BlackListFragment registers with item_black_list. It
 * shows the nickname, the gender and age, and the avatar, and it hides or clears the other views
 * in the row.
 */
package app.setting

import android.view.View
import android.widget.TextView
import com.bx.core.base.list.adapter.BaseHolder
import com.bx.core.ui.ViewGodCategory
import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.aboutme.setting.api.BlackListItem
import com.bx.bxui.biz.GenderAgeView as ViewUserAge
import com.elralix.ui.widget.yppmageview.YppImageView
import app.res.DrawableRes2
import app.res.IdRes2

/**
 * Implemented as a function object so that registerItem can take it directly as the row binder.
 */
object BlackListBinder : (BaseHolder, BlackListItem, Int) -> Unit {

    /**
     * position is not used. Each getView result is safe-called, so a layout without one of these
     * ids skips that step.
     */
    override operator fun invoke(holder: BaseHolder, data: BlackListItem, position: Int) {
        AppMethodBeat.i(155498)
        holder.getView<TextView>(IdRes2.extra_text)?.setVisibility(View.GONE)
        holder.getView<TextView>(IdRes2.nickname_text)?.text = data.nickname
        val ageView = holder.getView<ViewUserAge>(IdRes2.user_age)
        ageView?.updateGenderAndAge(data.gender.toString(), data.age)

        val gamerNickView = holder.getView<ViewGodCategory>(IdRes2.god_category)
        // The category is cleared on every bind, so a reused holder never keeps an earlier value.
        gamerNickView?.setCategory(null)
        val avatar = holder.getView<YppImageView>(IdRes2.avatar)
        avatar?.let {
            // The same placeholder covers both loading and a failed load.
            val placeHolder = DrawableRes2.avatar_placeholder
            it.placeholder(placeHolder)
            it.error(placeHolder)
            it.load(data.avatar)
        }
        AppMethodBeat.o(155498)
    }

}

/*
 * Binds one FollowUser row in a follow or fan list: avatar, nickname, gender and age badge, and a
 * follow-status button. The generic bind casts every item to FollowUser and passes it to
 * bindFollowUser, so an item of another type throws ClassCastException. The button's label and
 * style depend on two inputs. A mutual friend always gets the mutual state; otherwise the
 * relationType given to the constructor decides.
 */
package aboutme

import android.widget.TextView

import adapter.LayoutItem

import app.res.ColorRes2
import app.res.DrawableRes2
import app.res.IdRes2
import app.res.LayoutRes2

import com.bx.core.base.list.adapter.BaseHolder
import com.bx.core.ui.NickNameTextView
import com.mt.aboutme.fragment.RelationShipType
import com.mt.aboutme.net.response.relation.FollowUser
import com.bx.bxui.biz.GenderAgeView
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.lux.utils.getColor

class RelationFollowAdapter(private val relationType: RelationShipType) : LayoutItem<Any>(LayoutRes2.followUserItem) {


    fun bindFollowUser(holder: BaseHolder, data: FollowUser, position: Int) {
        super.bind(holder, data, position)
        holder.getView<YppImageView>(IdRes2.avatar)?.let {
            it.load(data.avatar)
        }
        holder.getView<NickNameTextView>(IdRes2.nickname)?.let {
            it.text = data.nickname
        }
        holder.getView<GenderAgeView>(IdRes2.genderAge)?.let {
            it.setGenderAndAge(data.gender)
        }
        holder.getView<TextView>(IdRes2.followStatus)?.let { v ->
            if (data.isFriend){
                // Mutual friends get the followed style with a mutual-follow label, whatever
                // relationType is.
                v.text = "互相关注"
                v.setBackgroundResource(DrawableRes2.followedBackground)
                v.setTextColor(getColor(ColorRes2.followedText))
            }else {
                // For non-friends, Follow lists show the followed label and style, and Fan lists
                // show a follow prompt with its own style. Any other type leaves the view's text
                // and style as they were.
                when(relationType){
                    //已关注
                    RelationShipType.Follow -> {
                        v.text = "已关注"
                        v.setBackgroundResource(DrawableRes2.followedBackground)
                        v.setTextColor(getColor(ColorRes2.followedText))
                    }
                    //关注
                    RelationShipType.Fan -> {
                        v.text = "关注"
                        v.setBackgroundResource(DrawableRes2.followBackground)
                        v.setTextColor(getColor(ColorRes2.followText))
                    }
                    else -> {

                    }
                }
            }
            // This runs in every branch, including the empty else, whenever the status view
            // exists.
            holder.addChildClickView(v)
        }
    }

    override fun bind(holder: BaseHolder, item: Any, position: Int) {
        bindFollowUser(holder, item as FollowUser, position)
    }
}

/*
 * Binds a FollowingDoing item into a list row: the nickname always, then the avatar, shadow
 * overlay, activity icon and tag badge chosen by dataType. bind casts the generic item and hands
 * it to bindItemData, which ends by calling afterBind, an empty hook that subclasses may override.
 */
package app.chat

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import com.bx.core.base.list.adapter.BaseHolder
import com.bx.im.repository.model.FollowingDoing
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.lux.utils.getColor
import adapter.LayoutItem
import app.im.R
import logging.Logger2

open class FollowingDoingAdapter : LayoutItem<Any>(R.layout.bx_im_item_re) {
    open fun bindItemData(holder: BaseHolder, data: FollowingDoing, position: Int) {
        holder.getView<TextView>(R.id.rmNicknameTv)?.text = data.nickname

        when (data.dataType) {
            -1 -> {
                holder.getView<YppImageView>(R.id.rmAvatarIv)?.load(ColorDrawable(getColor(R.color.im_fill_default)))
                holder.getView<View>(R.id.rmDoingDynamicShadowBg)?.visibility = View.VISIBLE
                holder.getView<YppImageView>(R.id.rmTagIv)?.visibility = View.GONE
                holder.getView<YppImageView>(R.id.rmDoingIconIv)?.visibility = View.GONE
            }

            // Normal row: real avatar and no shadow; each icon shows only when its URL is neither
            // null nor empty.
            0 -> {
                holder.getView<YppImageView>(R.id.rmAvatarIv)?.load(data.avatar)
                holder.getView<View>(R.id.rmDoingDynamicShadowBg)?.visibility = View.GONE

                holder.getView<YppImageView>(R.id.rmDoingIconIv)?.apply {
                    if (data.iconUrl.isNullOrEmpty()) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        load(data.iconUrl)
                    }
                }
                holder.getView<YppImageView>(R.id.rmTagIv)?.apply {
                    if (data.floatIcon.isNullOrEmpty()) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        load(data.floatIcon)
                    }
                }
            }

            else -> {
                Logger2.d("FollowingDoingListView bindItemData Error")
            }
        }

        // Runs for every dataType, including unknown ones.
        afterBind(data, position)
    }

    open fun afterBind(data: FollowingDoing, position: Int) {

    }

    override fun bind(holder: BaseHolder, data: Any, position: Int) {
        // Throws ClassCastException if the item is not a FollowingDoing.
        bindItemData(holder, data as FollowingDoing, position)
    }

}

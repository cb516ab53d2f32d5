/*
 * Feeds an endlessly scrolling strip of image banners to a RecyclerView, each item showing a large
 * and a small image from one ImageBean. onCreateViewHolder delegates to createItemHolder, which
 * inflates the item layout at the configured size. onBindViewHolder delegates to bindItem, which
 * maps the position back onto the image list. setNewData swaps the list and redraws every item.
 */
package app.banner

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.meta.CollectionUtils
import app.text2.dp2px
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.doric.bixincommon.viewnode.looperview.ImageBean
import res.ResId
import res.ResLayout

class BannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var images: List<ImageBean> = mutableListOf()
    /**
     * Width and height are read when a holder is created, so changes reach only holders made
     * afterward.
     */
    var itemWidth = 70
    var itemHeight = 70

    open fun bindItem(holder: ImageViewHolder, position: Int) {
        AppMethodBeat.i(56597)
        // With no images, binding is skipped, which also avoids taking a remainder by zero.
        if (!CollectionUtils.isEmpty(images)) {
            // Wraps the endless position into the list; for example, position 7 with 3 images
            // shows index 1.
            val bean = images[position % images.size]
            holder.bigImage.load(bean.itemImg)
            holder.smallImage.load(bean.itemLogo)
        }
        AppMethodBeat.o(56597)
    }

    open fun createItemHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        AppMethodBeat.i(56595)
        val contentView = LayoutInflater.from(parent.context).inflate(ResLayout.item_banner, parent, false)
        val params = FrameLayout.LayoutParams(dp2px(itemWidth), dp2px(itemHeight))
        contentView.layoutParams = params
        val imageViewHolder = ImageViewHolder(contentView)
        AppMethodBeat.o(56595)
        return imageViewHolder
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        AppMethodBeat.i(56596)
        val vh = createItemHolder(parent, viewType)
        AppMethodBeat.o(56596)
        return vh
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        AppMethodBeat.i(56598)
        // The cast holds because onCreateViewHolder only returns holders built by
        // createItemHolder, which are ImageViewHolder instances.
        bindItem(holder as ImageViewHolder, position)
        AppMethodBeat.o(56598)
    }

    // Effectively endless so the images loop; positions wrap around the list size.
    override fun getItemCount(): Int = Int.MAX_VALUE

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val smallImage: YppImageView
        val bigImage: YppImageView

        init {
            AppMethodBeat.i(56585)
            smallImage = itemView.findViewById(ResId.iv_small)
            bigImage = itemView.findViewById(ResId.iv_big)
            AppMethodBeat.o(56585)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(data: List<ImageBean>) {
        AppMethodBeat.i(56599)
        this.images = data
        notifyDataSetChanged()
        AppMethodBeat.o(56599)
    }

}

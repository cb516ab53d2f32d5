/*
 * Renders the fifth pattern message, a live cover image over a category tag, title and rich
 * content. The constructor looks up the views, registers the content area for taps and fixes a
 * 16:9 cover size from contentWidth(). bind applies that size to the cover container, loads the
 * image and fills the texts from the Pattern5Model inside UIPattern5Model. onContentClicked routes
 * to linkUrl and then notifies the adapter delegate.
 */
package app.imsession

import android.view.View
import app.im.DrawableRes2
import app.im.ViewIds
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.baseim.model.Pattern5Model
import com.bx.baseim.model.UIPattern5Model
import com.bx.baseim.msg.IMMessageBase
import com.bx.jrich.JRichTextView
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.avenger.base.PatchDispatcher
import logging.Logger2
import im.group.recycler.BaseMsgHolder

class Pattern5Holder(itemView: View) : BaseMsgHolder(itemView) {

    var layoutView: View? = null
    var imageView: YppImageView? = null
    var liveCategoryView: JRichTextView? = null
    var titleView: JRichTextView? = null
    var contentView: JRichTextView? = null
    /**
     * These two fields are computed once in init and reused on every bind. A later change in
     * contentWidth() is not reflected.
     */
    var imageHeight = 0
    var imageWidth = 0

    init {
        AppMethodBeat.i(165915)
        layoutView = itemView.findViewById<View>(ViewIds.liveCoverLayout)
        imageView = itemView.findViewById(ViewIds.liveCover)
        liveCategoryView = itemView.findViewById(ViewIds.liveCategory)
        titleView = itemView.findViewById(ViewIds.title)
        contentView = itemView.findViewById(ViewIds.content)
        attachContentClick(contentLayout())
        // 16:9 area spanning the content width
        imageHeight = contentWidth() * 9 / 16
        // Multiplying before dividing keeps precision. For example, a contentWidth of 500 gives
        // 4500 / 16 = 281 after integer truncation.
        imageWidth = contentWidth()
        AppMethodBeat.o(165915)
    }

    override fun bind(data: IMMessageBase, position: Int) {
        if (PatchDispatcher.dispatch(arrayOf(data, position), this, false, 1353, 0).isSupported) return
        AppMethodBeat.i(165911)
        val model = data.msgAttachment as? UIPattern5Model
        if (model == null) {
            AppMethodBeat.o(165911)
            return
        }
        // This plain cast accepts null but throws on a non-null value of another type.
        val patternModel = model.patternData as Pattern5Model?
        if (patternModel == null) {
            AppMethodBeat.o(165911)
            return
        }

        layoutView?.run {
            val params = layoutParams
            params?.apply {
                // Only the size fields are changed when they differ. The params are still
                // reassigned below on every bind.
                if (width != imageWidth || height != imageHeight) {
                    width = imageWidth
                    height = imageHeight
                }
                // Assigning layoutParams back to the view requests a layout pass, so the new size
                // takes effect.
                layoutParams = this
            }
        }
        imageView?.run {
            val defId = DrawableRes2.liveCoverPlaceholder
            placeholderRes(defId).errorRes(defId)
                    .load(patternModel.image)
        }

        // The category tag is hidden when empty. Title and content are always set without any
        // visibility change.
        if (!patternModel.liveCategory.isNullOrEmpty()) {
            liveCategoryView?.visibility = View.VISIBLE
            liveCategoryView?.setRichText(patternModel.liveCategory)
        } else {
            liveCategoryView?.visibility = View.GONE
        }
        titleView?.setRichText(patternModel.title)
        contentView?.setRichText(patternModel.content)
        AppMethodBeat.o(165911)
    }

    override fun onContentClicked() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 1353, 1).isSupported) return
        AppMethodBeat.i(165914)
        super.onContentClicked()
        val model = currentMessage()?.msgAttachment as? UIPattern5Model
        if (model == null) {
            AppMethodBeat.o(165914)
            return
        }
        val patternData = model.patternData as Pattern5Model?
        if (patternData == null) {
            AppMethodBeat.o(165914)
            return
        }
        // An empty link skips both navigation and the adapter callback.
        if (patternData.linkUrl.isNullOrEmpty()) {
            AppMethodBeat.o(165914)
            return
        }
        try {
            ARouter.getInstance()
                    .build(patternData.linkUrl)
                    .navigation()
        } catch (e: Exception) {
            Logger2.log("MsgP5Holder onContentClicked error" + " scheme =" + patternData.linkUrl + " ,e:" + e.message)
        }
        // Called even when navigation threw, because the error is only logged.
        adapterDelegate()?.onPattern5Clicked(patternData.linkUrl, currentMessage())
        AppMethodBeat.o(165914)
    }
}

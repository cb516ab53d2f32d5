/*
 * Renders the fourth structured-pattern message, a card with business name, image, title,
 * gender-age badge, category level and price, rich content, source and link title. Views are
 * looked up once in the constructor. bind unwraps UIPattern4Model to its Pattern4Model and toggles
 * each optional row by whether its field is present. onContentClicked unwraps the same model from
 * currentMessage(), routes to linkUrl through ARouter and then reports the click to the adapter
 * delegate.
 */
package app.imsession

import android.view.View
import android.widget.TextView
import app.im.DrawableRes2
import app.im.ViewIds
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.baseim.model.Pattern4Model
import com.bx.baseim.model.UIPattern4Model
import com.bx.baseim.msg.IMMessageBase
import com.bx.jrich.JRichTextView
import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.mtui.biz.GenderAgeView
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.avenger.base.PatchDispatcher
import logging.Logger2
import im.group.recycler.BaseMsgHolder

class Pattern4Holder(itemView: View) : BaseMsgHolder(itemView) {

    var businessView: View? = null
    var businessNameView: TextView? = null
    var imageView: YppImageView? = null
    var genderAgeView: GenderAgeView? = null
    var titleView: JRichTextView? = null
    var catLevelView: JRichTextView? = null
    var catPriceView: JRichTextView? = null
    var contentView: JRichTextView? = null
    var sourceView: TextView? = null
    var linkTitleView: TextView? = null

    init {
        AppMethodBeat.i(165901)
        businessView = itemView.findViewById<View>(ViewIds.businessLayout)
        businessNameView = itemView.findViewById(ViewIds.businessName)
        imageView = itemView.findViewById(ViewIds.patternImage)
        genderAgeView = itemView.findViewById(ViewIds.genderAge)
        titleView = itemView.findViewById(ViewIds.title)
        catLevelView = itemView.findViewById(ViewIds.catLevel)
        catPriceView = itemView.findViewById(ViewIds.catPrice)
        contentView = itemView.findViewById(ViewIds.content)
        sourceView = itemView.findViewById(ViewIds.source)
        linkTitleView = itemView.findViewById(ViewIds.linkTitle)
        // Registers the content layout for taps, which reach onContentClicked below.
        attachContentClick(contentLayout())
        AppMethodBeat.o(165901)
    }

    override fun bind(data: IMMessageBase, position: Int) {
        if (PatchDispatcher.dispatch(arrayOf(data, position), this, false, 1351, 0).isSupported) return
        AppMethodBeat.i(165899)
        val model = data.msgAttachment as? UIPattern4Model
        if (model == null) {
            AppMethodBeat.o(165899)
            return
        }
        // This is a plain cast, unlike the safe cast above. It accepts null but throws if
        // patternData holds a non-null value of another type.
        val patternModel = model.patternData as Pattern4Model?
        if (patternModel == null) {
            AppMethodBeat.o(165899)
            return
        }
        // The whole business container is shown or hidden, not just the name text.
        if (!patternModel.businessName.isNullOrEmpty()) {
            businessView?.visibility = View.VISIBLE
            businessNameView?.text = patternModel.businessName
        } else {
            businessView?.visibility = View.GONE
        }
        imageView?.run {
            val defId = DrawableRes2.imagePlaceholder
            placeholderRes(defId)
                    .errorRes(defId)
                    .load(patternModel.image)
        }
        // Title, catLevel and catPrice follow one rule: a null or empty value gives GONE, and
        // anything else gives VISIBLE plus rich text.
        if (!patternModel.title.isNullOrEmpty()) {
            titleView?.visibility = View.VISIBLE
            titleView?.setRichText(patternModel.title)
        } else {
            titleView?.visibility = View.GONE
        }
        // Age 0 hides the badge whatever the gender. Any other age, including a negative one,
        // shows it.
        if (patternModel.age != 0) {
            genderAgeView?.visibility = View.VISIBLE
            genderAgeView?.setGenderAge(patternModel.gender, patternModel.age)
        } else {
            genderAgeView?.visibility = View.GONE
        }
        // Content is set with no visibility toggle, so the view stays shown even when empty.
        contentView?.setRichText(patternModel.content)
        if (!patternModel.catLevel.isNullOrEmpty()) {
            catLevelView?.visibility = View.VISIBLE
            catLevelView?.setRichText(patternModel.catLevel)
        } else {
            catLevelView?.visibility = View.GONE
        }

        if (!patternModel.catPrice.isNullOrEmpty()) {
            catPriceView?.visibility = View.VISIBLE
            catPriceView?.setRichText(patternModel.catPrice)
        } else {
            catPriceView?.visibility = View.GONE
        }
        // Source and link title are assigned unconditionally. A null value shows as empty text.
        sourceView?.text = patternModel.source
        linkTitleView?.text = patternModel.linkTitle
        AppMethodBeat.o(165899)
    }

    override fun onContentClicked() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 1351, 1).isSupported) return
        AppMethodBeat.i(165900)
        super.onContentClicked()
        val model = currentMessage()?.msgAttachment as? UIPattern4Model
        if (model == null) {
            AppMethodBeat.o(165900)
            return
        }
        val patternData = model.patternData as Pattern4Model?
        if (patternData == null) {
            AppMethodBeat.o(165900)
            return
        }
        // Without a link there is neither navigation nor an adapter callback.
        if (patternData.linkUrl.isNullOrEmpty()) {
            AppMethodBeat.o(165900)
            return
        }
        try {
            ARouter.getInstance()
                    .build(patternData.linkUrl)
                    .navigation()
        } catch (e: Exception) {
            Logger2.log("MsgP4Holder onContentClicked error" + " scheme =" + patternData.linkUrl + " ,e:" + e.message)
        }
        // Runs after the navigation attempt even when it threw, because the catch above swallows
        // the error.
        adapterDelegate()?.onPattern4Clicked(patternData.linkUrl, currentMessage())
        AppMethodBeat.o(165900)
    }
}

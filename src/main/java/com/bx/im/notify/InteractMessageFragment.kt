package com.bx.im.notify

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.SparseArray
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.bx.baseim.util.IMSettingsManager
import com.bx.baseim.view.UnreadTextView
import com.bx.core.base.SmartRecycleView
import com.bx.core.base.list.adapter.BaseHolder
import com.bx.im.model.InteractMessage
import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.mtui.common.IconfontTextView
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.imservice.IMService
import com.velvatra.imservice.constant.SessionTypeEnum
import com.velvatra.lux.utils.getColor
import com.velvatra.lux.utils.getDimensionPixelSize as getDimension
import com.velvatra.lux.utils.getString as getResString
import com.velvatra.lux.widget.toolbar.LuxToolbar
import com.velvatra.lux.widget.toolbar.ToolbarItem

import adapter.ChildClickListener
import adapter.OnItemClickListener
import im.api.ImApiRepository
import app.base.ToolbarFragment
import common.UnreadHelper
import settings.RequestResult
import app.text2.DensityUtils
import io.reactivex.BackpressureStrategy
import app.remind.RemindViewModel
import app.im.ColorRes2
import app.im.DimenRes2
import app.im.DrawableRes2
import app.im.LayoutResIds
import app.im.StringIds
import app.im.ViewIds
import span.MarginImageSpan
import luxstate.EmptyState.EmptyMo
import ui.state.EmptyStateView
import app.lux2.LuxToast
import app.meta.StringUtils
import io.reactivex.schedulers.Schedulers
import io.reactivex.Flowable
import app.base.enableLeftBack

/**
 * Lists the interact messages for one session, draws a header under the last unread entry and
 * toggles the notice setting from the toolbar.
 */
class InteractMessageFragment : ToolbarFragment() {
    private val layoutId = LayoutResIds.interactMessageFragment

    // Adapter position below which the history header is drawn; -1 when there is none.
    private var dividerPosition: Int = -1
    private lateinit var noticeItem: ToolbarItem

    companion object {
        @JvmStatic
        fun newInstance(messageTitle: String?): InteractMessageFragment {
            AppMethodBeat.i(169310)
            val fragment = InteractMessageFragment()
            val bundle = Bundle()
            // The key must match the one read in initView; a null or empty title falls back to the
            // default title string there.
            bundle.putString("messageTitle", messageTitle)
            fragment.arguments = bundle
            AppMethodBeat.o(169310)
            return fragment
        }
    }

    private val viewModel: RemindViewModel by lazy {
        AppMethodBeat.i(169460)
        val model = ViewModelProvider(this).get(RemindViewModel::class.java)
        // This session id must stay equal to the one whose unread count is cleared on refresh in
        // setOnDataLoaded.
        model.setSessionId("170_170000005")
        AppMethodBeat.o(169460)
        return@lazy model
    }

    private val itemDecoration: RecyclerView.ItemDecoration by lazy { DividerDecoration() }

    /**
     * Capacity 2 matches the two currency types that getTypeIcon can resolve.
     */
    private val drawableCache: SparseArray<Drawable> by lazy { SparseArray<Drawable>(2) }

    /**
     * Tracking runs through a buffered Flowable registered with the fragment, so clicks do not
     * block on the tracker call.
     */
    private fun trackEvent(params: Map<String, String>, elementId: String) {
        AppMethodBeat.i(169528)
        register(
            Flowable.create(TrackEventSource(elementId, params), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe()
        )
        AppMethodBeat.o(169528)
    }

    /**
     * Draws a 1px divider under each item and a full-width labelled header under the item at
     * dividerPosition.
     */
    private inner class DividerDecoration : RecyclerView.ItemDecoration() {
        private val headerHeight = DensityUtils.dp2px(32F)
        private val itemDividerHeight = 1
        private val historyLabel = "以下为历史消息"
        private val labelStartX = DensityUtils.dp2px(12F).toFloat()
        /**
         * Plain dividers start 72dp from the left edge, while the header background spans the full
         * width.
         */
        private val lineStartX = DensityUtils.dp2px(72F).toFloat()

        private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = getColor(ColorRes2.historyLabelText)
            textSize = getDimension(DimenRes2.historyLabelTextSize).toFloat()
        }
        private val headerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = getColor(ColorRes2.historyHeaderBackground) }
        private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = getColor(ColorRes2.divider) }

        // Baseline that centres the label vertically inside the header.
        private val textY: Float by lazy {
            AppMethodBeat.i(169421)
            labelPaint.measureText(historyLabel)
            val fm: Paint.FontMetrics = labelPaint.fontMetrics
            // The baseline is half the header height, less the descent, plus half the full font
            // height. For example, a 32px header with top -20, bottom 6 and descent 5 gives 16 - 5
            // + 13 = 24.
            val v = headerHeight / 2 - fm.descent + (fm.bottom - fm.top) / 2
            AppMethodBeat.o(169421)
            v
        }

        init {
            AppMethodBeat.i(169447)
            AppMethodBeat.o(169447)
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            AppMethodBeat.i(169446)
            val pos = parent.getChildAdapterPosition(view)
            // The header's space replaces the divider's space for this item, so the two offsets
            // never add up.
            if (dividerPosition != -1 && dividerPosition == pos) {
                outRect.set(0, 0, 0, headerHeight)
            } else {
                val adapter = parent.adapter
                // The last adapter item gets no bottom offset. With no adapter every item still
                // gets the 1px divider.
                if (adapter == null || (pos + 1 != adapter.itemCount)) {
                    outRect.set(0, 0, 0, itemDividerHeight)
                }
            }
            AppMethodBeat.o(169446)
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            AppMethodBeat.i(169443)
            super.onDraw(c, parent, state)
            val childCount = parent.childCount
            // The loop stops before the last attached child, so nothing is drawn below it.
            for (i in 0 until childCount - 1) {
                val child = parent.getChildAt(i)
                if (dividerPosition != -1 && dividerPosition == parent.getChildAdapterPosition(child)) {
                    // The header fills the headerHeight strip that getItemOffsets reserved below
                    // this child.
                    c.drawRect(0F, child.bottom.toFloat(), child.right.toFloat(), (child.bottom + headerHeight).toFloat(), headerPaint)
                    c.drawText(historyLabel, labelStartX, child.bottom + textY, labelPaint)
                } else {
                    c.drawRect(lineStartX, child.bottom.toFloat(), child.right.toFloat(), (child.bottom + itemDividerHeight).toFloat(), dividerPaint)
                }
            }
            AppMethodBeat.o(169443)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindItem(helper: BaseHolder, data: InteractMessage) {
        AppMethodBeat.i(169515)
        // Holders are recycled, so every branch below sets visibility explicitly instead of
        // relying on the previous item's state.
        var imageViewImg = helper.getView<View>(ViewIds.senderLayout)
        if (imageViewImg != null) helper.addChildClickView(imageViewImg)

        var layoutRow = helper.getView<View>(ViewIds.contentLayout)
        if (layoutRow != null) helper.addChildClickView(layoutRow)

        var ivHead = helper.getView<YppImageView>(ViewIds.avatar)
        if (ivHead != null) {
            ivHead.placeholder(DrawableRes2.avatarPlaceholder).load(data.avatar)
        }
        val senderNick = helper.getView<TextView>(ViewIds.nickname)
        if (senderNick != null) {
            // Shows only the first nickname; a null or empty list gives an empty string.
            senderNick.text = data.nicknameList?.takeIf { it.isNotEmpty() }?.getOrNull(0) ?: ""
        }
        val tvCount = helper.getView<TextView>(ViewIds.mergeCount)
        if (tvCount != null) {
            // The count label and the arrow are shown only for merged items.
            if (data.isMerge) {
                tvCount.text = " 等${data.mergeCount}人"
                tvCount.visibility = View.VISIBLE
            } else {
                tvCount.visibility = View.GONE
            }
        }

        val iconArrow = helper.getView<IconfontTextView>(ViewIds.mergeArrow)
        if (iconArrow != null) {
            iconArrow.visibility = if (data.isMerge) View.VISIBLE else View.GONE
        }
        val ivAvatar = helper.getView<YppImageView>(ViewIds.image)
        if (ivAvatar != null) {
            // Types 1 and 2 always show the image view, even when data.image is empty. Other types
            // show it only when an image URL is present.
            if (data.itemType == 1 || data.itemType == 2 || !data.image.isNullOrEmpty()) {
                ivAvatar.visibility = View.VISIBLE
                ivAvatar.placeholder(DrawableRes2.imagePlaceholder).load(data.image)

                val mask = helper.getView<YppImageView>(ViewIds.imageOverlay)
                if (data.itemType == 2) {
                    if (mask != null) {
                        mask.visibility = View.VISIBLE
                        mask.load(DrawableRes2.imageOverlayIcon)
                    }
                } else {
                    if (mask != null) {
                        mask.visibility = View.GONE
                    }
                }
            } else {
                helper.getView<YppImageView>(ViewIds.imageOverlay)?.visibility = View.GONE
                ivAvatar.visibility = View.GONE
            }
            // This runs after both branches, so the overlay ends up visible exactly when itemType
            // is 2.
            val mask = helper.getView<YppImageView>(ViewIds.imageOverlay)
            if (mask != null) {
                mask.visibility = if (data.itemType == 2) View.VISIBLE else View.GONE
            }
        }
        helper.getView<TextView>(ViewIds.contentText)?.text = data.contentText
        val interactContent = helper.getView<TextView>(ViewIds.interactText)
        if (interactContent != null) {
            val text = buildInteractText(interactContent.context, data)
            // An empty result hides the line, so items without interact text take no space.
            if (text.isNullOrEmpty()) {
                interactContent.visibility = View.GONE
            } else {
                interactContent.visibility = View.VISIBLE
                interactContent.text = text
            }
        }
        helper.getView<TextView>(ViewIds.timeDesc)?.text = data.timeDesc
        AppMethodBeat.o(169515)
    }

    private fun countUnread(list: List<InteractMessage>): Int {
        AppMethodBeat.i(169499)
        var count = 0
        for (item in list) {
            if (!item.isRead) ++count
        }
        AppMethodBeat.o(169499)
        return count
    }

    /**
     * Drawables are cached per currency type and shared by every span that uses that type. Unknown
     * types return null and are not cached.
     */
    private fun getTypeIcon(context: Context, type: Int?): Drawable? {
        AppMethodBeat.i(169522)
        if (type == null) {
            AppMethodBeat.o(169522)
            return null
        }

        var drawable = drawableCache.get(type)
        if (drawable != null) {
            AppMethodBeat.o(169522)
            return drawable
        }

        val iconId = when (type) {
            1 -> DrawableRes2.currencyTypeOneIcon
            0 -> DrawableRes2.currencyTypeZeroIcon
            else -> null
        }
        if (iconId != null) {
            drawable = context.resources.getDrawable(iconId)
            // All spans are drawn at a fixed 14dp square, whatever the drawable's own size.
            drawable?.setBounds(0, 0, DensityUtils.dp2px(14F), DensityUtils.dp2px(14F))
        }

        if (drawable != null) {
            drawableCache.put(type, drawable)
        }
        AppMethodBeat.o(169522)
        return drawable
    }

    private fun buildInteractText(context: Context, data: InteractMessage): CharSequence? {
        AppMethodBeat.i(169527)
        var text: CharSequence? = data.interactText
        // Gift messages show the price with the currency icon in brackets.
        if (data.type == 6) {
            // The result uses full-width brackets. For example, text "X" with price 100 becomes
            // "X（*100）", where the "*" is drawn as the currency icon. Without an icon it is
            // "X（100）".
            val builder = SpannableStringBuilder(text).append("（")
            text = builder
            val icon = getTypeIcon(context, data.currencyType)
            if (icon != null) {
                val spannable = SpannableString("*")
                val placeholder = MarginImageSpan(icon, MarginImageSpan.CENTER, DensityUtils.dp2px(2F), DensityUtils.dp2px(2F))
                spannable.setSpan(placeholder, 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(spannable)
            }
            builder.append(data.giftPrice.toString()).append("）")
        }
        AppMethodBeat.o(169527)
        return text
    }

    private fun openSenderOrScheme(model: InteractMessage) {
        AppMethodBeat.i(169501)
        // Priority order: the merge scheme for merged items, then the sender's profile, then the
        // item's own scheme. Nothing happens when none applies.
        if (model.isMerge && StringUtils.isNotEmpty(model.mergeScheme)) {
            ARouter.getInstance()
                .build(model.mergeScheme)
                .navigation(activity)
        } else if (!model.fromUid.isNullOrEmpty()) {
            ARouter.getInstance()
                .build("/user/detail")
                .withString("uid", model.fromUid)
                .navigation()
        } else if (StringUtils.isNotEmpty(model.scheme)) {
            ARouter.getInstance()
                .build(model.scheme)
                .navigation(activity)
        }
        AppMethodBeat.o(169501)
    }

    private fun handleItemClick(view: View?, model: InteractMessage) {
        AppMethodBeat.i(169500)
        // Clicks that arrive after the fragment is detached are dropped without navigating or
        // tracking.
        if (activity == null || !isAdded || view == null) {
            AppMethodBeat.o(169500)
            return
        }

        // A whole-row click passes itemView, whose id matches neither child view, so it takes the
        // else branch.
        when (view.id) {
            ViewIds.senderLayout -> {
                openSenderOrScheme(model)
            }
            ViewIds.contentLayout -> {
                openMessageScheme(model)
            }
            else -> {
                if (StringUtils.isNotEmpty(model.scheme)) {
                    ARouter.getInstance()
                        .build(model.scheme)
                        .navigation(activity)
                }
            }
        }
        // This is tracked for every handled click, even when no route was opened.
        trackEvent(linkedMapOf("type" to "dynamic"), "ElementId-HHGBD5A7")
        AppMethodBeat.o(169500)
    }

    private fun openMessageScheme(model: InteractMessage) {
        AppMethodBeat.i(169503)
        if (model.isMerge && StringUtils.isNotEmpty(model.mergeScheme)) {
            ARouter.getInstance()
                .build(model.mergeScheme)
                .navigation(activity)
        } else if (StringUtils.isNotEmpty(model.scheme)) {
            ARouter.getInstance()
                .build(model.scheme)
                .navigation(activity)
        }
        AppMethodBeat.o(169503)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    private fun fetchPage(): Flowable<*> {
        AppMethodBeat.i(169498)
        val ptrView: SmartRecycleView? = view?.findViewById(ViewIds.smartRecycle)
        // With no view or no anchor, an empty anchor is sent.
        val pns: String = ptrView?.anchor ?: ""
        val result = ImApiRepository.getTimelineNotifications(pns)
        AppMethodBeat.o(169498)
        return result
    }

    private fun toggleRemind() {
        AppMethodBeat.i(169492)
        // The value sent to updateSetting is the inverse of isSettingBOff, and the tracked status
        // uses "1" for true.
        val ON = !IMSettingsManager.isSettingBOff()
        viewModel.updateNoticeSetting(ON)
        trackEvent(linkedMapOf("status" to if (ON) "1" else "0"), "ElementId-GA934GBB")
        AppMethodBeat.o(169492)
    }

    override fun initView() {
        AppMethodBeat.i(169487)
        super.initView()
        var messageTitle = arguments?.getString("messageTitle")
        if (messageTitle.isNullOrEmpty()) {
            messageTitle = getString(StringIds.interactMessageTitle)
        }

        // The label mapping must match updateRemindState: noticeOn when isSettingBOff is true.
        noticeItem = ToolbarItem(1, if (IMSettingsManager.isSettingBOff()) StringIds.noticeOn else StringIds.noticeOff)
            .setText(getResString(StringIds.noticeText))
            .setOnClickListener(View.OnClickListener {
                AppMethodBeat.i(169387)
                toggleRemind()
                AppMethodBeat.o(169387)
            })

        (view?.findViewById<LuxToolbar>(ViewIds.toolbar))?.apply {
            enableLeftBack(this@InteractMessageFragment)
            addLeftItem(noticeItem)
            setTitle(messageTitle)
        }

        view?.findViewById<UnreadTextView>(ViewIds.unreadBack)?.apply {
            setOnClickListener(View.OnClickListener {
                AppMethodBeat.i(169378)
                onBackPressed()
                AppMethodBeat.o(169378)
            })
            setUnreadCount(UnreadHelper.getInstance().unreadCount)
        }

        view?.findViewById<SmartRecycleView>(ViewIds.smartRecycle)?.apply {
            setBackgroundColor(0xFFFFFFFF.toInt())

            recyclerView?.apply {
                // The decoration instance lives as long as the fragment, so this check stops it
                // being added twice when the view is recreated.
                if (itemDecorationCount == 0) {
                    addItemDecoration(itemDecoration)
                }
                // With no item animator, nothing animates at the old positions while dividers and
                // the header move after setData or addAll.
                itemAnimator = null
                setHasFixedSize(true)
            }
            enableRefresh(true)
            enableLoadMore(true)
            bindItem(LayoutResIds.interactMessageItem) { item: InteractMessage, _ ->
                AppMethodBeat.i(169333)
                bindItem(this, item)
                AppMethodBeat.o(169333)
            }
            setEmptyLayout(LayoutResIds.interactMessageEmpty)
            setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(holder: BaseHolder, data: Any) {
                    AppMethodBeat.i(169335)
                    if (data is InteractMessage) {
                        handleItemClick(holder.itemView, data)
                    }
                    AppMethodBeat.o(169335)
                }
            })
            setChildClickListener(object : ChildClickListener {
                override fun onClick(view: View?, holder: BaseHolder, data: Any) {
                    AppMethodBeat.i(169344)
                    if (data is InteractMessage) {
                        handleItemClick(view, data)
                    }
                    AppMethodBeat.o(169344)
                }
            })
            onDataLoaded { page ->
                // The first page is the one asked for with an empty anchor.
                val isRefresh = anchor == ""
                val data = page.list.orEmpty().filterIsInstance<InteractMessage>()
                AppMethodBeat.i(169360)
                (this@InteractMessageFragment.view?.findViewById<SmartRecycleView>(ViewIds.smartRecycle))?.also {
                    it.adapter.also { adapter ->
                        if (isRefresh) {
                            // A refresh marks the session read on the IM service and recomputes
                            // the header position from scratch.
                            IMService.getInstance().msgService.clearUnreadCount("170_170000005", SessionTypeEnum.P2P)
                            dividerPosition = -1
                            // dividerPosition is the index of the last unread item, assuming
                            // unread items come first. For example, 3 unread gives 2, and 0 unread
                            // leaves it at -1 so no header is drawn.
                            dividerPosition += countUnread(data)
                            it.setData(page)
                        } else {
                            // A load-more page shifts the position by its own unread count, which
                            // adds to the count from earlier pages.
                            dividerPosition += countUnread(data)
                            it.setData(page)
                        }
                    }
                }
                AppMethodBeat.o(169360)
            }
            // Starts loading the next page 3 items before the end of the list.
            setPreloadOffset(3)
            setDataSource(this@InteractMessageFragment) {
                AppMethodBeat.i(169369)
                val result = fetchPage()
                AppMethodBeat.o(169369)
                result
            }
            startLoad(true)
        }
        AppMethodBeat.o(169487)
    }

    override fun initViewModel() {
        AppMethodBeat.i(169489)
        super.initViewModel()
        viewModel.badgeCount.observe(this@InteractMessageFragment, Observer<Int> {
            AppMethodBeat.i(169400)
            view?.findViewById<UnreadTextView>(ViewIds.unreadBack)?.also { unreadView ->
                unreadView.setUnreadCount(it)
            }
            AppMethodBeat.o(169400)
        })

        viewModel.settingResult.observe(this@InteractMessageFragment, Observer<RequestResult?> { result ->
            AppMethodBeat.i(169414)
            if (result != null) {
                // An error without showTip falls through and still applies result.remindEnable.
                if (result.error != null && result.flag) {
                    val message = result.error!!.message
                    if (message != null) {
                        LuxToast.show(message)
                    }
                } else {
                    updateRemindState(result.value, result.flag)
                }
            }
            AppMethodBeat.o(169414)
        })
        // noticeItem is lateinit and set in initView; calling this before initView throws
        // UninitializedPropertyAccessException.
        updateRemindState(IMSettingsManager.isSettingBOff(), false)
        AppMethodBeat.o(169489)
    }

    private fun updateRemindState(remindEnable: Boolean, notify: Boolean) {
        AppMethodBeat.i(169494)
        val title = if (remindEnable) StringIds.noticeOn else StringIds.noticeOff
        noticeItem.setTextRes(title)

        if (notify) LuxToast.show(getString(if (remindEnable) StringIds.noticeOnTip else StringIds.noticeOffTip))
        AppMethodBeat.o(169494)
    }

    override fun showEmpty(emptyMo: EmptyMo?) {
        AppMethodBeat.i(169497)
        // emptyMo is ignored; the empty state always uses this fragment's own text and image.
        showStatus(EmptyStateView.EmptyStateData(getString(StringIds.interactMessageEmpty), DrawableRes2.emptyInteractMessage))
        AppMethodBeat.o(169497)
    }

    override fun needToolBar(): Boolean {
        return false
    }

    override fun onDestroyView() {
        AppMethodBeat.i(169543)
        super.onDestroyView()
        AppMethodBeat.o(169543)
    }
}

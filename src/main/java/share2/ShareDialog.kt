/*
 * Shows a bottom-sheet share panel with up to three horizontal rows: user avatars, share channels
 * and config items, plus an optional cancel button. A nested Builder collects the rows, texts,
 * colours and callbacks. build() passes that builder to the dialog, and initViews copies it into
 * the dialog's own fields before binding the views. Clicking a channel writes that channel into
 * the share model, passes the model to the share service, and may open the share panel route
 * unless an interceptor consumes the click. Every click that reaches a valid item ends by
 * dismissing the dialog.
 */
package share2

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter3.BaseViewHolder
import app.meta.CollectionUtils
import share1.R
import share3.ShareRouter
import share5.ShareChannels
import app.text2.DensityUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.bx.soraka.trace.core.AppMethodBeat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.adapter.BaseQuickAdapter
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.environment.EnvironmentService
import com.velvatra.lib.reddot.view.BadgeView
import com.velvatra.lux.base.LuxBaseDialogFragment
import com.velvatra.lux.utils.LuxShapeBuilder
import com.velvatra.lux.utils.getColor
import com.velvatra.lux.widget.LuxOnlinePoint
import com.velvatra.lux.widget.button.LuxButton
import com.velvatra.share.share.model.ShareItemBean
import com.velvatra.share.share.model.ShareModel
import com.velvatra.share.share.model.ShareUserItemBean
import app.text2.dp2px
import app.text2.dp2pxFloat
import app.text2.setBottomPadding

/**
 * Builder defaults to null. Without a builder, initViews uses the public fields as they were set
 * on the instance, and the three item lists stay empty, so no rows are shown.
 */
class ShareDialog(private val builder: Builder? = null) : LuxBaseDialogFragment() {

    companion object Defaults

    /**
     * When a builder is present, this field and every field down to dimAmount are overwritten in
     * initViews, so values set directly on the instance only survive when builder is null.
     */
    var title: String? = null
    var cancelText: String? = null
    /**
     * Mutated on each channel click, which sets its channel, and by openSharePanel, which sets its
     * image path. The same instance is then handed to the share service and the panel route.
     */
    var shareModel: ShareModel? = null
    var itemSelectedListener: OnItemSelectedListener? = null
    var shareItemClickListener: OnShareItemClickListener? = null
    /**
     * Consulted before the panel route is opened. Returning true from it stops the route but not
     * the later listeners.
     */
    var shareInterceptor: OnShareItemInterceptor? = null
    var configSelectedListener: OnConfigItemSelectedListener? = null
    var configItemClickListener: OnConfigItemClickListener? = null
    var userItemClickListener: OnUserItemClickListener? = null
    var cancelClickListener: OnCancelClickListener? = null
    /**
     * Colour ints; 0 is transparent on Android. This is what a dialog built without a Builder
     * gets, because only Builder.init loads real colours.
     */
    var titleColor: Int = 0
    var buttonTextColor: Int = 0
    var backgroundColor: Int = 0
    var buttonBgColor: Int = 0
    var dividerColor: Int = 0
    var itemTextColor: Int = 0
    /**
     * Applied in dp units (COMPLEX_UNIT_DIP) to every item label in all three rows.
     */
    var itemTextSize: Int = 0
    var showCancelButton = true
    /**
     * Null leaves the window's dim level untouched in setupWindow; only a non-null value is
     * written to the window attributes.
     */
    var dimAmount: Float? = null
    override fun getLayoutId() = R.layout.dialog_share

    /**
     * Backs the channel row. It is filled from Builder.selectedItems, and its emptiness also
     * drives the title swap for appId "110".
     */
    private val threePartItems = mutableListOf<ShareItemBean>()

    private val configItems = mutableListOf<ShareItemBean>()

    private val userItems = mutableListOf<ShareUserItemBean>()

    /**
     * Hides both the title and the config-row divider.
     */
    var titleHidden = false

    /**
     * Builds the whole panel in a fixed order: copy builder state, resolve the title, set up the
     * cancel button and background, then the user, channel and config rows, and finally the cancel
     * click. The rows are independent, and an empty list hides its RecyclerView (and divider)
     * instead of binding an adapter.
     */
    override fun initViews(view: View) {
        AppMethodBeat.i(11417)
        // The lists are cleared and refilled, so the dialog keeps its own element lists. Later
        // changes to the builder's lists do not reach an open dialog.
        if (builder != null) {
            threePartItems.clear()
            threePartItems.addAll(builder.selectedItems)
            configItems.clear()
            configItems.addAll(builder.configItems)
            userItems.clear()
            userItems.addAll(builder.userItems)
            title = builder.title
            cancelText = builder.cancelText
            shareModel = builder.shareModel
            itemSelectedListener = builder.itemSelectedListener
            shareItemClickListener = builder.shareItemClickListener
            shareInterceptor = builder.shareInterceptor
            configSelectedListener = builder.configSelectedListener
            configItemClickListener = builder.configItemClickListener
            userItemClickListener = builder.userItemClickListener
            cancelClickListener = builder.cancelClickListener
            titleColor = builder.titleColor
            buttonTextColor = builder.buttonTextColor
            backgroundColor = builder.backgroundColor
            buttonBgColor = builder.buttonBgColor
            dividerColor = builder.dividerColor
            itemTextColor = builder.itemTextColor
            itemTextSize = builder.itemTextSize
            dimAmount = builder.dimAmount
            titleHidden = builder.titleHidden
            showCancelButton = builder.showCancelButton
        }
        val environmentService = EnvironmentService.getInstance()
        // 110 包且没有三方渠道时,标题“分享到”改为“更多”
        if (TextUtils.equals(
                environmentService.appId,
                "110"
            ) && CollectionUtils.isEmpty(threePartItems)
        ) {
            if (TextUtils.equals(title, "分享到")) title = "更多"
        }
        // A null title leaves whatever text the layout declares. The title colour is also only
        // applied when a title exists.
        title?.apply {
            view?.findViewById<TextView>(R.id.tv_title)?.text = this
            view?.findViewById<TextView>(R.id.tv_title)?.setTextColor(titleColor)
        }
        if (titleHidden) {
            view?.findViewById<TextView>(R.id.tv_title)?.visibility = View.GONE
        } else {
            view?.findViewById<TextView>(R.id.tv_title)?.visibility = View.VISIBLE
        }
        // Text and colours are only applied when cancelText is non-null. Builder supplies "取消", so
        // they are set in the usual path.
        if (showCancelButton) {
            view?.findViewById<LuxButton>(R.id.btn_cancel)?.visibility = View.VISIBLE
            // With the cancel button visible the content needs no bottom padding. Without it, 20dp
            // is added so the last row does not touch the screen edge.
            view?.findViewById<LinearLayout>(R.id.ll_content)?.setBottomPadding(0)
            cancelText?.apply {
                view?.findViewById<LuxButton>(R.id.btn_cancel)?.text = this
                view?.findViewById<LuxButton>(R.id.btn_cancel)?.setTextColor(buttonTextColor)
                view?.findViewById<LuxButton>(R.id.btn_cancel)?.setColors(
                    IntArray(1) { buttonBgColor })
            }
        } else {
            view?.findViewById<LinearLayout>(R.id.ll_content)?.setBottomPadding(dp2px(20))
            view?.findViewById<Button>(R.id.btn_cancel)?.visibility = View.GONE

        }

        view?.findViewById<View>(R.id.divider_user)?.setBackgroundColor(dividerColor)
        view?.findViewById<View>(R.id.divider_config)?.setBackgroundColor(dividerColor)
        // Rounds corner indices 0 and 1 of the shape by 16dp and fills it with backgroundColor.
        // The other corners stay square.
        view?.findViewById<LinearLayout>(R.id.ll_content)?.setBackground(
            LuxShapeBuilder().corners(0, dp2pxFloat(16)).corners(1, dp2pxFloat(16))
                .solid(backgroundColor).build()
        )
        // Shows the user row and its divider only when there is at least one user item. Otherwise
        // both are gone.
        if (!CollectionUtils.isEmpty(userItems)) {
            view?.findViewById<RecyclerView>(R.id.list_user)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.divider_user)?.visibility = View.VISIBLE
            val userAdapter =
                ShareUserAdapter(
                    itemTextColor,
                    itemTextSize
                )
            view?.findViewById<RecyclerView>(R.id.list_user)?.apply {
                layoutManager =
                    LinearLayoutManager(
                        view.findViewById<RecyclerView>(R.id.list_threepart).context,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                adapter = userAdapter
                // The guard keeps a second pass of initViews on the same RecyclerView from
                // stacking another spacing decoration.
                addDividerIfAbsent()
            }
            userAdapter.setNewData(userItems as MutableList<Any?>)
            // A null item or an invalid index skips the user callback, but the dialog is still
            // dismissed.
            userAdapter.setOnItemClickListener { adapter, view, position ->
                AppMethodBeat.i(11375)
                val data = userAdapter.data
                if (CollectionUtils.isValidIndex(data, position)) {
                    val userItem = data[position] as ShareUserItemBean?
                    userItem?.apply {
                        this@ShareDialog.userItemClickListener?.onItemClick(
                            userItem, position
                        )
                    }
                }
                dismiss()
                AppMethodBeat.o(11375)
            }
        } else {
            view?.findViewById<RecyclerView>(R.id.list_user)?.visibility = View.GONE
            view?.findViewById<View>(R.id.divider_user)?.visibility = View.GONE
        }
        // The channel row has no divider of its own. Only its visibility follows the list.
        if (!CollectionUtils.isEmpty(threePartItems)) {
            view?.findViewById<RecyclerView>(R.id.list_threepart)?.visibility = View.VISIBLE
            val shareBubbleAdapter =
                ShareBubbleAdapter(
                    itemTextColor,
                    itemTextSize
                )
            view?.findViewById<RecyclerView>(R.id.list_threepart)?.apply {
                layoutManager =
                    LinearLayoutManager(
                        view.findViewById<RecyclerView>(R.id.list_threepart).context,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                adapter = shareBubbleAdapter
                addDividerIfAbsent()
            }
            shareBubbleAdapter.setNewData(threePartItems as MutableList<Any?>)
            shareBubbleAdapter.setOnItemClickListener { adapter, view, position ->
                AppMethodBeat.i(11380)
                val data = shareBubbleAdapter.data
                // An empty adapter list skips straight to dismiss. An out-of-range position
                // returns early without dismissing, after closing the trace call so the i/o pair
                // stays balanced.
                if (data.isNotEmpty()) {
                    val item = if (position in 0 until data.size) {
                        data[position] as ShareItemBean?
                    } else {
                        AppMethodBeat.o(11380)
                        return@setOnItemClickListener
                    }
                    item?.apply {
                        // Runs before the interceptor and listeners, so each of them, and the
                        // panel route, sees the clicked channel already stored in the model.
                        this@ShareDialog.shareModel?.apply {
                            channel = item.channel
                            ShareRouter.getShareService().setShareModel(this)
                        }
                        // run returns Unit here, which is non-null, so the elvis lambda only runs
                        // when there is no interceptor. Both branches open "/share/pannelactivity"
                        // for channels that ShareChannels.needsSharePanel accepts. For example, a
                        // null interceptor with such a channel opens the panel; an interceptor
                        // returning true does not.
                        this@ShareDialog.shareInterceptor?.run {
                            if (!onItemClick(item, position)) {
                                if (ShareChannels.needsSharePanel(item.channel)) {
                                    ARouter.getInstance().build("/share/pannelactivity")
                                        .withSerializable(
                                            "shareModel",
                                            this@ShareDialog.shareModel
                                        )
                                        .navigation()
                                }
                            }
                        } ?: {
                            if (ShareChannels.needsSharePanel(item.channel)) {
                                ARouter.getInstance().build("/share/pannelactivity")
                                    .withSerializable(
                                        "shareModel",
                                        this@ShareDialog.shareModel
                                    )
                                    .navigation()
                            }
                        }()
                        // Both listeners fire after any panel navigation, the selected listener
                        // first, and they fire even when the interceptor consumed the click.
                        this@ShareDialog.itemSelectedListener?.onItemSelected(this)
                        this@ShareDialog.shareItemClickListener?.onItemClick(
                            item,
                            position
                        )
                    }
                }
                dismiss()
                AppMethodBeat.o(11380)
            }
        } else {
            view?.findViewById<RecyclerView>(R.id.list_threepart)?.visibility = View.GONE
        }

        if (!CollectionUtils.isEmpty(configItems)) {
            view?.findViewById<RecyclerView>(R.id.list_config)?.visibility = View.VISIBLE
            // When the title is hidden the config divider is hidden too, even though the config
            // row itself is shown.
            if (titleHidden)
                view?.findViewById<View>(R.id.divider_config)?.visibility = View.GONE
            else
                view?.findViewById<View>(R.id.divider_config)?.visibility = View.VISIBLE
            val shareBadgeAdapter =
                ShareBadgeAdapter(
                    itemTextColor,
                    itemTextSize
                )
            view?.findViewById<RecyclerView>(R.id.list_config)?.apply {
                layoutManager =
                    LinearLayoutManager(
                        view.findViewById<RecyclerView>(R.id.list_threepart).context,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                visibility = if (CollectionUtils.isEmpty(configItems))
                    View.GONE
                else
                    View.VISIBLE
                adapter = shareBadgeAdapter
                addDividerIfAbsent()
            }
            shareBadgeAdapter.setNewData(configItems as MutableList<Any?>)
            // The item may be null here. Both config callbacks still receive it as is, selected
            // first and then click.
            shareBadgeAdapter.setOnItemClickListener { adapter, view, position ->
                AppMethodBeat.i(11358)
                val data = shareBadgeAdapter.data
                if (data.isNotEmpty()) {
                    val item = if (position in 0 until data.size) {
                        data[position] as ShareItemBean?
                    } else {
                        AppMethodBeat.o(11358)
                        return@setOnItemClickListener
                    }
                    configSelectedListener
                        ?.onConfigItemSelected(item)
                    configItemClickListener
                        ?.onItemClick(item, position)
                }
                dismiss()
                AppMethodBeat.o(11358)
            }
        } else {
            view?.findViewById<RecyclerView>(R.id.list_config)?.visibility = View.GONE
            view?.findViewById<View>(R.id.divider_config)?.visibility = View.GONE
        }
        // Attached even when the cancel button is hidden. The cancel callback runs before dismiss,
        // so it can still read the dialog's state.
        view?.findViewById<LuxButton>(R.id.btn_cancel)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                AppMethodBeat.i(11366)
                cancelClickListener?.onClick()
                dismiss()
                AppMethodBeat.o(11366)
            }
        })
        AppMethodBeat.o(11417)
    }

    /**
     * Paints the view's parent, if it is a View, with the share window colour once the activity
     * exists and the view is attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        AppMethodBeat.i(11423)
        super.onActivityCreated(savedInstanceState)
        view?.parent?.let {
            if (it is View) {
                it.setBackgroundColor(getColor(R.color.share_window_bg))
            }
        }
        AppMethodBeat.o(11423)
    }

    /**
     * A restored instance comes back without the builder it was created with, so its rows and
     * callbacks would be empty. It is dismissed at once instead of being shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AppMethodBeat.i(11425)
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            dismiss()
        }
        AppMethodBeat.o(11425)
    }

    /**
     * Uses a BottomSheetDialog with the fragment's theme when a context exists, and falls back to
     * the base dialog otherwise. Outside touches cancel the dialog in both cases only through the
     * overrides below.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        AppMethodBeat.i(11421)
        val dialog = context?.let {
            val dialog = BottomSheetDialog(it, theme)
            dialog.setCanceledOnTouchOutside(true)
            dialog
        } ?: super.onCreateDialog(savedInstanceState)
        AppMethodBeat.o(11421)
        return dialog
    }

    // 设置图片路径后打开分享面板
    fun openSharePanel(path: String?) {
        // With a null shareModel the path is dropped and the route still opens with a null model.
        // This path skips the channel check and does not dismiss the dialog.
        AppMethodBeat.i(11427)
        shareModel?.imgFilePath = path
        ARouter.getInstance().build("/share/pannelactivity")
            .withSerializable("shareModel", shareModel)
            .navigation()
        AppMethodBeat.o(11427)
    }

    /**
     * Anchors the window to the bottom. The attributes are assigned back because changes to the
     * LayoutParams object only take effect through that assignment.
     */
    override fun setupWindow(window: Window?) {
        AppMethodBeat.i(11419)
        super.setupWindow(window)
        window?.apply {
            val attributes = window.attributes
            attributes?.apply {
                gravity = Gravity.BOTTOM
                this@ShareDialog.dimAmount?.apply {
                    dimAmount = this
                }
            }
            window.attributes = attributes
        }
        AppMethodBeat.o(11419)
    }

    override fun windowAnimations(): Int {
        return WINDOW_ANIM_BOTTOM_IN_BOTTOM_OUT
    }

    /**
     * Member extension, so it is only callable inside the dialog. Any existing decoration, of any
     * type, blocks the spacing from being added.
     */
    fun RecyclerView.addDividerIfAbsent() {
        if (this.itemDecorationCount == 0) {
            this.addItemDecoration(SpacingDecoration())
        }
    }

    override fun canceledOnTouchOutside(): Boolean {
        return true
    }

    /**
     * Chainable configuration holder. Only shareModel is fixed at construction, and everything
     * else has defaults from init.
     */
    class Builder(shareModel: ShareModel?) {
        var selectedItems: MutableList<ShareItemBean> = mutableListOf()
        var configItems: MutableList<ShareItemBean> = mutableListOf()
        var userItems: MutableList<ShareUserItemBean> = mutableListOf()
        var title: String = ""
        var cancelText: String = ""
        /**
         * Passed unchanged into the dialog, which later mutates its channel and image path.
         */
        val shareModel: ShareModel?
        var channelType: Int = 0
        var itemSelectedListener: OnItemSelectedListener? = null
        // Java calls the builder's setShareItemClickListener(listener): Builder; the property's own
        // setter of the same signature is hidden from Java.
        @set:JvmSynthetic
        var shareItemClickListener: OnShareItemClickListener? = null
        /**
         * A plain property with the default Java setter, alongside the chainable
         * setShareInterceptor.
         */
        var shareInterceptor: OnShareItemInterceptor? = null
        var configSelectedListener: OnConfigItemSelectedListener? = null
        @set:JvmSynthetic
        var configItemClickListener: OnConfigItemClickListener? = null
        var userItemClickListener: OnUserItemClickListener? = null
        var cancelClickListener: OnCancelClickListener? = null
        var titleColor: Int = 0
        var titleHidden = false
        var buttonTextColor: Int = 0
        var backgroundColor: Int = 0
        var buttonBgColor: Int = 0
        var dividerColor: Int = 0
        var itemTextColor: Int = 0
        var itemTextSize: Int = 0
        var showCancelButton = true
        var dimAmount: Float? = null

        /**
         * Fills the defaults, including the default channel list and resource colours. channelType
         * is set to 1, but selectedItems only comes from itemsOfType once loadDefaultChannels is
         * called.
         */
        init {
            AppMethodBeat.i(8338)
            this.shareModel = shareModel
            selectedItems = ShareChannels.defaultItems(false)
            title = "分享到"
            cancelText = "取消"
            channelType = 1
            titleColor = getColor(R.color.share_title_color)
            buttonTextColor = getColor(R.color.share_text_color)
            backgroundColor = getColor(R.color.share_panel_bg)
            buttonBgColor = getColor(R.color.share_button_bg)
            dividerColor = getColor(R.color.share_divider_color)
            itemTextColor = getColor(R.color.share_text_color)
            // Interpreted as dp by the adapters.
            itemTextSize = 12
            showCancelButton = true
            AppMethodBeat.o(8338)
        }

        /**
         * 设置气泡点击拦截
         *
         * @param shareInterceptor
         * @return
         */
        fun setShareInterceptor(shareInterceptor: OnShareItemInterceptor?): Builder {
            // Each setter below stores its argument, null included, and returns the same builder
            // for chaining.
            this.shareInterceptor = shareInterceptor
            return this
        }

        /**
         * 设置徽标选中回调
         *
         * @param configSelectedListener
         * @return
         */
        fun setConfigSelectedListener(configSelectedListener: OnConfigItemSelectedListener?): Builder {
            this.configSelectedListener = configSelectedListener
            return this
        }

        /**
         * 设置徽标回调
         *
         * @param configItemClickListener
         * @return
         */
        fun setConfigItemClickListener(configItemClickListener: OnConfigItemClickListener?): Builder {
            this.configItemClickListener = configItemClickListener
            return this
        }

        /**
         * 设置气泡回调
         *
         * @param itemSelectedListener
         * @return
         */
        fun setItemSelectedListener(itemSelectedListener: OnItemSelectedListener?): Builder {
            this.itemSelectedListener = itemSelectedListener
            return this
        }

        /**
         * 设置气泡点击回调
         *
         * @param shareItemClickListener
         * @return
         */
        fun setShareItemClickListener(shareItemClickListener: OnShareItemClickListener?): Builder {
            this.shareItemClickListener = shareItemClickListener
            return this
        }

        /**
         * 设置用户回调
         *
         * @param userItemClickListener
         * @return
         */
        fun setUserItemClickListener(userItemClickListener: OnUserItemClickListener?): Builder {
            this.userItemClickListener = userItemClickListener
            return this
        }

        /**
         * 加载默认分享渠道
         *
         * @return
         */
        fun loadDefaultChannels(): Builder {
            AppMethodBeat.i(8333)
            // A negative channelType keeps the current list. Otherwise the list object is replaced
            // rather than cleared and refilled as in the other list setters.
            if (channelType >= 0) {
                selectedItems = ShareChannels.itemsOfType(channelType)
            }
            AppMethodBeat.o(8333)
            return this
        }

        /**
         * 设置选中的列表
         *
         * @param items
         * @return
         */
        fun setSelectedItems(items: List<ShareItemBean>?): Builder {
            // Null keeps the current list, while an empty list clears it, which hides the channel
            // row.
            AppMethodBeat.i(8327)
            if (items != null) {
                selectedItems.clear()
                selectedItems.addAll(items)
            }
            AppMethodBeat.o(8327)
            return this
        }

        /**
         * 设置徽标列表
         *
         * @param items
         * @return
         */
        fun setConfigItems(items: List<ShareItemBean>?): Builder {
            AppMethodBeat.i(8328)
            if (items != null) {
                configItems.clear()
                configItems.addAll(items)
            }
            AppMethodBeat.o(8328)
            return this
        }

        /**
         * 设置-分享到
         *
         * @param title
         * @return
         */
        fun setTitle(title: String?): Builder {
            // Null keeps the default title, but an empty string is stored.
            if (title != null) {
                this.title = title
            }
            return this
        }

        /**
         * 设置用户列表
         *
         * @param items
         * @return
         */
        fun setUserItems(items: List<ShareUserItemBean>?): Builder {
            AppMethodBeat.i(8330)
            if (items != null) {
                userItems.clear()
                userItems.addAll(items)
            }
            AppMethodBeat.o(8330)
            return this
        }

        /**
         * 指定分享渠道
         *
         * @param channels
         * @return
         */
        fun setSelectedChannels(channels: List<String>?): Builder {
            AppMethodBeat.i(8334)
            // Channel names are turned into items by ShareChannels.itemsOf. Null keeps the current
            // list.
            if (channels != null) {
                selectedItems.clear()
                selectedItems.addAll(ShareChannels.itemsOf(channels))
            }
            AppMethodBeat.o(8334)
            return this
        }

        /**
         * 创建
         *
         * @return
         */
        fun build(): ShareDialog {
            AppMethodBeat.i(8335)
            // The builder is only read in initViews, so setter calls made after build but before
            // the view is created still take effect.
            val shareDialog = ShareDialog(this)
            AppMethodBeat.o(8335)
            return shareDialog
        }
    }

    /**
     * Adds 18dp after every item and 19dp before the first. For three items the row reads 19dp,
     * item, 18dp, item, 18dp, item, 18dp.
     */
    private class SpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            AppMethodBeat.i(11352)
            super.getItemOffsets(outRect, view, parent, state)
            // A view no longer bound to an adapter position yields NO_POSITION (-1) and is spaced
            // like a non-first item.
            val position = parent.getChildAdapterPosition(view)
            outRect.set(
                if (position == 0) {
                    DensityUtils.dp2px(19f)
                } else {
                    0
                },
                0,
                DensityUtils.dp2px(18f),
                0
            )
            AppMethodBeat.o(11352)
        }
    }

    /**
     * 气泡adaptor
     *
     */
    private class ShareBubbleAdapter(
        private val textColor: Int,
        private val textSize: Int
    ) : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_share_channel, null) {
        /**
         * The adapter data is typed Any?, so each item is cast back to the bean the dialog put in.
         */
        override fun convert(helper: BaseViewHolder, item: Any?) {
            AppMethodBeat.i(11341)
            bindShareItem(helper, item as ShareItemBean?)
            AppMethodBeat.o(11341)
        }

        private fun bindShareItem(helper: BaseViewHolder, item: ShareItemBean?) {
            // When the dispatcher reports the call as supported, binding is skipped and the row
            // keeps its previous content.
            if (PatchDispatcher.dispatch(
                    arrayOf<Any?>(helper, item),
                    this,
                    false,
                    7048,
                    0
                ).isSupported
            ) {
                return
            }
            AppMethodBeat.i(11339)
            item?.apply {
                val badgeView = helper.getView<BadgeView>(R.id.badge_view)
                // The bubble badge needs both isYppFriends and a non-empty bubbleBadgeTitle.
                // Otherwise it is hidden, so recycled rows do not keep a stale badge.
                if (isYppFriends && !TextUtils.isEmpty(bubbleBadgeTitle)) {
                    badgeView.visibility = View.VISIBLE
                    badgeView.setBadgeText(bubbleBadgeTitle)
                } else {
                    badgeView.visibility = View.GONE
                }
                // Size and colour come from the dialog settings, while icon and name come from the
                // item.
                helper.getView<TextView>(R.id.tv_name).setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
                helper.setImageResource(R.id.iv_icon, resId)
                    .setText(R.id.tv_name, name)
                    .setTextColor(R.id.tv_name, textColor)
            }
            AppMethodBeat.o(11339)
        }
    }

    /**
     * 徽标adaptor
     *
     */
    private class ShareBadgeAdapter(
        private val textColor: Int,
        private val textSize: Int
    ) : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_share_config, null) {
        override fun convert(helper: BaseViewHolder, item: Any?) {
            AppMethodBeat.i(8344)
            bindBadgeItem(helper, item as ShareItemBean?)
            AppMethodBeat.o(8344)
        }

        private fun bindBadgeItem(helper: BaseViewHolder, item: ShareItemBean?) {
            // Same dispatcher guard as the channel adapter, with its own arguments.
            if (PatchDispatcher.dispatch(
                    arrayOf<Any?>(helper, item),
                    this,
                    false,
                    7047,
                    0
                ).isSupported
            ) {
                return
            }
            AppMethodBeat.i(8343)
            item?.apply {
                helper.setImageResource(R.id.iv_icon, resId)
                    .setText(R.id.tv_name, name)
                    .setTextColor(R.id.tv_name, textColor)
                helper.getView<TextView>(R.id.tv_name).setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat()
                )
                val badgeView = helper.getView<BadgeView>(R.id.badge_view)
                // The badge is driven by badgeId rather than by text. An empty id hides it.
                if (!TextUtils.isEmpty(badgeId)) {
                    badgeView.setBadgeId(badgeId)
                    badgeView.visibility = View.VISIBLE
                } else {
                    badgeView.visibility = View.GONE
                }
            }
            AppMethodBeat.o(8343)
        }
    }

    /**
     * 用户adaptor
     *
     */
    private class ShareUserAdapter(
        private val textColor: Int,
        private val textSize: Int
    ) : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_share_user, null) {
        override fun convert(baseViewHolder: BaseViewHolder, item: Any?) {
            AppMethodBeat.i(11349)
            bindUserItem(baseViewHolder, item as ShareUserItemBean?)
            AppMethodBeat.o(11349)
        }

        private fun bindUserItem(helper: BaseViewHolder, item: ShareUserItemBean?) {
            // Same dispatcher guard again. A supported result leaves the user cell unbound.
            if (PatchDispatcher.dispatch(
                    arrayOf<Any?>(helper, item),
                    this,
                    false,
                    7049,
                    0
                ).isSupported
            ) {
                return
            }
            AppMethodBeat.i(11348)
            item?.apply {
                val imageView = helper.getView<YppImageView>(R.id.iv_icon)
                helper.setText(R.id.tv_name, nickname)
                    .setTextColor(R.id.tv_name, textColor)
                helper.getView<TextView>(R.id.tv_name).setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())

                val viewOnlinePoint = helper.getView<LuxOnlinePoint>(R.id.online_point)

                // Centres the nickname under the avatar.
                helper.getView<TextView>(R.id.tv_name)?.setGravity(Gravity.CENTER)
                imageView?.apply {
                    // Circular avatars show the online state, 1 when online and 2 otherwise. Other
                    // shapes always get 2 and use a corner radius only when avatarCornerRadius is
                    // above 0.
                    if (avatarType == ShareUserItemBean.AvatarType.CIRCLE) {
                        shape(1)
                        viewOnlinePoint?.setOnlineStatus(
                            if (online) 1 else 2
                        )

                    } else {
                        viewOnlinePoint?.setOnlineStatus(2)
                        shape(2)
                        if (avatarCornerRadius > 0) {
                            cornerRadius(avatarCornerRadius)
                        }
                    }

                    // A positive resId loads a local resource. Otherwise the avatar value is
                    // loaded with the button background colour as placeholder.
                    if (resId > 0) {
                        load(resId)
                    } else {
                        placeholder(R.color.share_button_bg)?.load(avatar)
                    }
                }
            }
            AppMethodBeat.o(11348)
        }
    }

    /**
     * 徽标选中回调
     *
     */
    interface OnConfigItemSelectedListener {
        /**
         * Called on a config click before the config click listener, with a possibly null item.
         */
        fun onConfigItemSelected(item: ShareItemBean?)
    }

    /**
     * 徽标点击回调
     *
     */
    interface OnConfigItemClickListener {
        /**
         * Receives the adapter position of the clicked config item, after the selected callback.
         */
        fun onItemClick(shareItemBean: ShareItemBean?, position: Int)
    }

    /**
     * 气泡选中回调
     *
     */
    interface OnItemSelectedListener {
        /**
         * Receives the clicked channel item after the model update and any panel navigation.
         */
        fun onItemSelected(item: ShareItemBean?)
    }

    /**
     * 气泡点击回调
     *
     */
    interface OnShareItemClickListener {
        /**
         * Called last on a channel click, after the selected listener, with the adapter position.
         */
        fun onItemClick(shareItemBean: ShareItemBean?, position: Int)
    }

    /**
     * 气泡点击拦截,返回 true 时不打开分享面板
     *
     */
    interface OnShareItemInterceptor {
        /**
         * Called after the model has the clicked channel. The selected and click listeners run
         * afterwards whatever it returns.
         */
        fun onItemClick(shareItemBean: ShareItemBean?, position: Int): Boolean
    }

    /**
     * 取消回调
     *
     */
    interface OnCancelClickListener {
        /**
         * Called before the dialog dismisses itself.
         */
        fun onClick()
    }

    /**
     * 用户点击
     *
     */
    interface OnUserItemClickListener {
        /**
         * Called with the adapter position only when the index is valid and the item is non-null.
         */
        fun onItemClick(shareUserItemBean: ShareUserItemBean?, position: Int)
    }
}

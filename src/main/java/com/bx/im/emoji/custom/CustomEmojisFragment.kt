/*
 * Shows the user's custom emoji in a four-column grid and lets them add, reorder and remove them.
 * Data flows from the view model's emojiLiveData into showLoadedEmojis, which flattens the groups
 * into one list for the adapter. The toolbar's edit and done buttons switch the adapter between
 * normal and select mode. In select mode, taps fill selectedEmojis, which sets the bottom buttons'
 * enabled state and the delete label. Those buttons send the selected emoticon ids to the view
 * model, and leaving edit mode clears the selection and reloads.
 */
package com.bx.im.emoji.custom

import android.Manifest
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.bx.im.R
import com.bx.im.model.EmojiBean
import com.bx.im.model.ExtEmojiBean
import com.mt.mtui.common.BxToolbar
import com.velvatra.android.luxalbum.helper.LuxAlbumConfig
import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem
import com.velvatra.lux.utils.getDimensionPixelSize
import com.velvatra.lux.utils.getColor as resolveColor

import app.im.emoji.EmojiViewModel
import app.ui.fragment.BaseFragment
import meta.ResourceIds
import album.picker.AlbumPicker
import album.picker.AlbumLoadListener
import app.lux2.LuxToast
import app.permission.PermissionRequester
import chat.emoji2.EmojiAdapter
import chat.emoji2.GridSpacingDecoration
import logging.Logger2
import dialog.ConfirmDialog

class CustomEmojisFragment : BaseFragment() {
    /**
     * The adapter starts empty and is filled later by showLoadedEmojis through setNewData.
     */
    private val adapter = EmojiAdapter(mutableListOf())
    private var viewModel: EmojiViewModel? = null
    var editView: View? = null
    var normalView: View? = null
    /**
     * Holds the items the user has ticked in select mode. Each entry also has its isSelect flag
     * set to true, and clearSelection resets both together.
     */
    private val selectedEmojis = mutableListOf<EmojiBean>()

    /**
     * These colours are resolved when the fragment object is built, not when the view is created.
     * updateActionButtons switches between the enabled and disabled pairs.
     */
    private val enabledColor = resolveColor(R.color.text_primary)
    private val enabledDeleteColor = resolveColor(R.color.delete_text_enabled)
    private val disabledColor = resolveColor(R.color.text_disabled)
    private val disabledDeleteColor = resolveColor(R.color.delete_text_disabled)

    override fun getLayoutId(): Int {
        return R.layout.bx_message_fragment_custom_emojis
    }

    /**
     * Order matters. The toolbar, grid and button listeners must exist before the observer is
     * registered and loadEmojis runs, because showLoadedEmojis and updateActionButtons look views
     * up through requireView.
     */
    override fun initView() {
        initToolbar()
        initRecyclerView()
        setClickListeners()
        viewModel = ViewModelProviders.of(this).get(EmojiViewModel::class.java)
        observeEmojis()
        viewModel?.loadEmojis()
    }

    override fun needFullScreen(): Boolean {
        return true
    }

    /**
     * Returns true when the back press was used to leave edit mode, so the caller should not close
     * the screen. It returns false otherwise. Edit mode is detected by whether the done button is
     * visible.
     */
    fun handleBack(): Boolean {
        if (editView?.visibility == View.VISIBLE) {
            // 当前处于编辑模式，点击返回时，退出编辑模式
            exitEditMode()
            return true
        }
        return false
    }

    private fun initToolbar() {
        val toolbar = requireView().findViewById<BxToolbar>(R.id.title_bar)

        val themeColor = ResourceIds.getColor(R.color.text_primary)
        toolbar.apply {
            setLeftButtonText(R.string.message_cancel)
            setLeftButtonColor(themeColor)
            setTitleColor(themeColor)
            setTitle(R.string.message_custom_emoji_title)
            setLeftButtonListener(View.OnClickListener { onBackPressed() })
            setRightButtonText(R.string.message_edit)
            setRightButtonColor(themeColor)
            setRightButtonListener(View.OnClickListener { enterEditMode() })
            setRightButton2Text(R.string.message_done)
            setRightButton2Color(themeColor)
            setRightButton2Listener(View.OnClickListener { exitEditMode() })
        }
        // These two references act as the mode flag: normalView is the edit button and editView is
        // the done button. Exactly one of them is visible at a time.
        editView = toolbar.findViewById(R.id.title_bar_rt_b2)
        normalView = toolbar.findViewById(R.id.title_bar_rt_b)
        normalView?.visibility = View.VISIBLE
        editView?.visibility = View.GONE
    }

    /**
     * Shows the done button and the bottom action bar, then puts the adapter into select mode. The
     * list is not reloaded here, so the add tile stays in place until the next load.
     */
    private fun enterEditMode() {
        normalView?.visibility = View.GONE
        editView?.visibility = View.VISIBLE
        val btnLayout = requireView().findViewById<FrameLayout>(R.id.flBottomEdit)
        btnLayout.visibility = View.VISIBLE
        adapter.enterSelectMode()
    }

    /**
     * Clears the selection before hiding the bar, so the buttons end up reset and disabled.
     */
    private fun exitEditMode() {
        clearSelection()
        normalView?.visibility = View.VISIBLE
        editView?.visibility = View.GONE
        val btnLayout = requireView().findViewById<FrameLayout>(R.id.flBottomEdit)
        btnLayout.visibility = View.GONE
        adapter.exitSelectMode()
        // A reload is needed because showLoadedEmojis adds the add tile back only when the adapter
        // is not in select mode.
        viewModel?.loadEmojis()
    }

    private fun initRecyclerView() {
        // If the fragment is not attached to an activity, the grid is left with no layout manager,
        // adapter or listener.
        val activity = (activity ?: return)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)

        recyclerView.layoutManager = GridLayoutManager(activity, 4)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter

        // 计算间距（像素）
        val spacing = getDimensionPixelSize(R.dimen.emoji_grid_spacing)

        // 添加自定义间距装饰器（支持横纵向）
        val decoration = GridSpacingDecoration.Builder(activity)
            .setColorRes(R.color.emoji_grid_divider)
            .setVerticalSpacing(spacing) // 纵向间距
            .setHorizontalSpacing(spacing) // 横向间距
            .setIncludeEdge(true)
            .build()

        recyclerView.addItemDecoration(decoration)

        // The activity is checked again inside the permission callback, because the callback can
        // arrive after the activity has started finishing.
        adapter.setOnItemClickListener { clickedAdapter, view, position ->
            val item = clickedAdapter.getItem(position)
            this@CustomEmojisFragment.activity?.let { currentActivity ->
                if (currentActivity.isDestroyed || currentActivity.isFinishing) {
                    return@setOnItemClickListener
                }
                // Tapping the add tile asks for storage permission in any mode. Tapping any other
                // tile only changes the selection, and only in select mode.
                if (item == EmojiBean.ADD) {
                    PermissionRequester.requestStoragePermission(currentActivity, "bxNormal") {
                        if (it) {
                            // 可以跳转选择照片
                            this@CustomEmojisFragment.activity?.let { pickerActivity ->
                                if (pickerActivity.isDestroyed || pickerActivity.isFinishing) {
                                    return@let
                                }
                                // The picker is set up for one still image with no camera entry. A
                                // picked image's path is passed to the preview route, and a null
                                // result does nothing.
                                val config = LuxAlbumConfig.Builder()
                                config.setShowCamera(false)
                                config.setSingleSelect(true)
                                config.setShowVideo(false)
                                val picker = AlbumPicker.pickSingleImage(pickerActivity, config.build())
                                picker.start(object : AlbumLoadListener.Callback<AlbumItem> {
                                    override fun onResult(result: AlbumItem?) {
                                        if (result != null) {
                                            ARouter.getInstance()
                                                .build("/message/customPreview")
                                                .withString("path", result.path)
                                                .navigation()
                                        }
                                    }

                                    override fun onFinish() {}

                                    override fun onError(throwable: Throwable?) {
                                        Logger2.log("CustomEmojisFragment SelectPicture Error")
                                    }
                                })
                            }
                        } else {
                            // 无权限，提示开启权限
                            if (PermissionRequester.shouldShowRationale(currentActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                LuxToast.show("请开启文件存储和访问权限")
                            }
                        }
                    }
                } else if (item is EmojiBean && adapter.isSelectMode()) {
                    // 切换选中状态
                    item.isSelect = !item.isSelect
                    view.findViewById<View>(R.id.item_qu_emoji_txt_select)?.apply {
                        isSelected = !isSelected  // 切换选中状态
                    }
                    toggleSelection(item) // 统一处理选中逻辑
                }
            }
        }
    }

    private fun setClickListeners() {
        requireView().findViewById<TextView>(R.id.tvMoveFirst).setOnClickListener {
            // With nothing selected, the tap does nothing. Items with a null emoticonId are
            // skipped, so the id list can be shorter than the selection.
            if (selectedEmojis.isNotEmpty()) {
                val emoticonIdList = ArrayList<String>()
                selectedEmojis.forEach {
                    it.emoticonId?.let { id ->
                        emoticonIdList.add(id)
                    }
                }
                context?.let {
                    viewModel?.requestEmotesWithToast(emoticonIdList, it)
                }
            }
        }
        requireView().findViewById<TextView>(R.id.tvDelete).setOnClickListener {
            showDeleteDialog()
        }
    }

    /**
     * The observer is tied to the fragment's lifecycle, not the view's, so updates stop only when
     * the fragment itself is destroyed.
     */
    private fun observeEmojis() {
        viewModel?.emojiLiveData?.observe(this, Observer {
            showLoadedEmojis(it)
        })
    }

    /**
     * Only groups whose type is 3 and that have a non-empty emojiDOs list are used. The title is
     * first reset. Each matching group then overwrites it with its own size, so with two groups of
     * 4 and 7 items the title shows 7.
     */
    private fun showLoadedEmojis(emojiList: List<ExtEmojiBean>?) {
        // 创建一个新的可变列表来存储emojiDOs
        val flattenedEmojiDOs = mutableListOf<EmojiBean>()

        requireView().findViewById<BxToolbar>(R.id.title_bar).setTitle(R.string.message_custom_emoji_title)

        // 如果emojiList不为空，则遍历处理
        emojiList?.let { list ->
            list.filter { it.type == 3 && (it.emojiDOs?.isNotEmpty() == true) }
                .forEach { extEmoji ->
                    extEmoji.emojiDOs?.let {
                        if (it.isNotEmpty()) {
                            requireView().findViewById<BxToolbar>(R.id.title_bar).setTitle(
                                getString(R.string.message_custom_emoji_title_with_count, it.size.toString())
                            )
                        } else {
                            requireView().findViewById<BxToolbar>(R.id.title_bar).setTitle(R.string.message_custom_emoji_title)
                        }
                    }
                    // In select mode, entries with an empty emoticonId are dropped. Outside select
                    // mode, every entry is kept.
                    flattenedEmojiDOs.addAll(extEmoji.emojiDOs?.filter {
                        adapter.isSelectMode() == false || !TextUtils.isEmpty(it.emoticonId)
                    } ?: emptyList())
                }
        }

        // Outside select mode, the add tile is put first. For example, 5 loaded emoji give 6 grid
        // items with ADD at position 0. In select mode there is no add tile.
        if (!flattenedEmojiDOs.contains(EmojiBean.ADD) && !adapter.isSelectMode()) {
            flattenedEmojiDOs.add(0, EmojiBean.ADD)
        }

        // 先清空所有选中项
        clearSelection()

        // 设置适配器数据
        adapter.setNewData(flattenedEmojiDOs)
    }

    /**
     * Both the selection flags and the list are reset, and then the buttons are refreshed even if
     * nothing was selected. Every reload therefore leaves the bottom bar disabled.
     */
    private fun clearSelection() {
        // 重置所有项的选中状态
        if (selectedEmojis.isNotEmpty()) {
            selectedEmojis.forEach { it.isSelect = false }
            selectedEmojis.clear()
        }
        updateActionButtons()
    }

    /**
     * Returns early without a context or while detached. getString would fail on a fragment that
     * is not added.
     */
    private fun showDeleteDialog() {
        context ?: return
        if (!isAdded) {
            return
        }
        ConfirmDialog.show(
            context, getString(R.string.message_custom_emoji_delete_title),
            getString(R.string.message_custom_emoji_delete_message),
            getString(R.string.message_delete),
            ResourceIds.getColor(R.color.dialog_primary_text),
            ResourceIds.getColor(R.color.dialog_secondary_text),
            getDimensionPixelSize(R.dimen.dialog_text_size),
            object : ConfirmDialog.Callback {
                override fun onConfirm() {
                    // The same id collection as the move-to-first button: ids that are null are
                    // skipped. Cancelling leaves the selection unchanged.
                    if (selectedEmojis.isNotEmpty()) {
                        val emoticonIdList = ArrayList<String>()
                        selectedEmojis.forEach { emtjo ->
                            emtjo.emoticonId?.let { id ->
                                emoticonIdList.add(id)
                            }
                        }

                        context?.let {
                            viewModel?.requestEmotes(emoticonIdList, it)
                        }
                    }
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * The item's isSelect must already be updated before this is called. A true flag adds the item
     * and a false flag removes it.
     */
    private fun toggleSelection(item: EmojiBean) {
        if (item.isSelect) {
            selectedEmojis.add(item)
        } else {
            selectedEmojis.remove(item)
        }
        updateActionButtons()
    }

    /**
     * Zero selected items disable both buttons and show the plain delete label. Otherwise the
     * buttons are enabled, and the label includes the count, for example three selected items put
     * 3 into the label.
     */
    private fun updateActionButtons() {
        val isEmpty = selectedEmojis.isEmpty()
        val moveToFirstButton = requireView().findViewById<TextView>(R.id.tvMoveFirst)
        val deleteButton = requireView().findViewById<TextView>(R.id.tvDelete)

        if (isEmpty) {
            // 禁用状态
            moveToFirstButton.setTextColor(disabledColor)
            deleteButton.setTextColor(disabledDeleteColor)
            deleteButton.text = getString(R.string.message_delete)
            moveToFirstButton.isEnabled = false
            deleteButton.isEnabled = false
        } else {
            // 启用状态，更改删除文字
            moveToFirstButton.setTextColor(enabledColor)
            deleteButton.setTextColor(enabledDeleteColor)
            deleteButton.text = getString(R.string.message_delete_with_count, selectedEmojis.size)
            moveToFirstButton.isEnabled = true
            deleteButton.isEnabled = true
        }
    }

    /**
     * Only calls the superclass. It holds no view references to release beyond the fields above,
     * which are not cleared here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}

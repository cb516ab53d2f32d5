/*
 * Lets a member edit a group chat's name. It takes the group id, current name and maximum length
 * from routing injection or from the extras bundle. A text watcher keeps the toolbar save item,
 * click handler and remaining-character counter in step with the field. Save sends the text
 * through the view model, and a successful result returns it to the caller and closes the screen.
 * A delayed keyboard task is posted in initView and removed in onDestroy.
 */
package com.bx.im.group.chatsetting

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.core.base.BXBaseActivity
import com.bx.im.repository.model.ModifyGroupInfoResult
import com.velvatra.lux.utils.getColor as getLuxColor
import com.velvatra.lux.utils.getString as getLuxString
import com.velvatra.lux.widget.toolbar.ToolbarItem
import keyboard.TextViewUtils
import app.im.ColorRes2
import app.im.LayoutResIds
import app.im.StringIds
import app.im.ViewIds

/**
 * 群聊用户修改群聊昵称
 */
@Route(path = "/message/groupChatSetNickName")
class GroupNameModifyActivity : BXBaseActivity() {
    @JvmField
    @Autowired(name = "groupId")
    var groupId: String? = null

    @JvmField
    @Autowired(name = "groupNickName")
    var groupNickName: String? = null

    /**
     * Used for the input length filter and as the counter's base; the filter is fixed when
     * initView installs it.
     */
    @JvmField
    @Autowired(name = "maxGroupNameWord")
    var maxNameLength = 10

    /**
     * Stays null until initToolbar sets it; while null, the watcher skips the save-item logic.
     */
    private var saveItem: ToolbarItem? = null
    private val layoutId = LayoutResIds.activityGroupNameModify

    /**
     * Kept as a field so onDestroy can remove the same instance that initView posts.
     */
    private val showKeyboardTask = object : Runnable {
        override fun run() {
            TextViewUtils.showKeyboard(findViewById<EditText>(ViewIds.nameEdit))
        }
    }
    /**
     * Does nothing when groupId is null. It sends the untrimmed text, although enabling is judged
     * on trimmed text.
     */
    private val submitClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            groupId?.let { it ->
                viewModel.updateGroupName(
                    it,
                    findViewById<EditText>(ViewIds.nameEdit).text.toString()
                )
            }
        }
    }

    companion object

    /**
     * Created on first use, in submit or initViewModel, and scoped to this activity.
     */
    private val viewModel: GroupChatSettingViewModel by lazy {
        ViewModelProvider(this).get(GroupChatSettingViewModel::class.java)
    }

    override fun getLayoutId() = layoutId

    override fun needToolBar() = true

    override fun needStateLayout() = true

    /**
     * Bundle values replace injected ones; a missing groupId or groupNickName key sets the field
     * to null.
     */
    override fun initExtra(bundle: Bundle) {
        super.initExtra(bundle)
        groupId = bundle.getString("groupId")
        groupNickName = bundle.getString("groupNickName")
        // This replaces the default of 10 only when the key is present.
        maxNameLength =
            bundle.getInt("maxGroupNameWord", maxNameLength)
    }

    override fun initToolbar() {
        super.initToolbar()

        // With no toolbar, saveItem stays null and saving can never be enabled.
        luxToolbar?.let {
            val cancelItem = ToolbarItem(
                0,
                StringIds.cancel
            )
            cancelItem.setTextColor(getLuxColor(ColorRes2.enabledText))
            cancelItem.setOnClickListener {
                finish()
            }
            it.setTitle(getLuxString(StringIds.groupNameModifyTitle))
            val confirmItem = ToolbarItem(
                0,
                StringIds.save
            )
            // Save starts disabled with no click listener; only the text watcher attaches
            // submitClickListener.
            confirmItem.setTextColor(getLuxColor(ColorRes2.disabledText))
            saveItem = confirmItem
            it.addLeftItem(cancelItem)
            it.addRightItem(confirmItem)
        }
    }

    override fun initView() {
        super.initView()

        val nameEdit = findViewById<EditText>(ViewIds.nameEdit)
        nameEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxNameLength))
        nameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Save is enabled only when the trimmed text is non-empty and differs from
            // groupNickName; with groupNickName "abc", " abc " disables it and "abd" enables it.
            override fun afterTextChanged(editable: Editable?) {
                (saveItem)?.run saveItem@{
                    if (editable?.toString()?.trim().isNullOrEmpty()) {
                        this@saveItem.setTextColor(getLuxColor(ColorRes2.disabledText))
                        this@saveItem.setOnClickListener(null)
                    } else {
                        //当昵称跟之前的一致的时候
                        if (editable?.toString()?.trim() == groupNickName) {
                            this@saveItem.setTextColor(getLuxColor(ColorRes2.disabledText))
                            this@saveItem.setOnClickListener(null)
                        } else {
                            this@saveItem.setTextColor(getLuxColor(ColorRes2.enabledText))
                            this@saveItem.setOnClickListener(submitClickListener)
                        }
                    }
                }

                // Counts raw length including spaces: with a maximum of 10 and 4 characters, the
                // counter shows 6; it is clamped so it never shows a negative number.
                var restNum = maxNameLength - (editable?.length
                    ?: 0)
                restNum = if (restNum < 0) 0 else restNum
                findViewById<TextView>(ViewIds.surplusLengthTv).text = "$restNum"
                // The counter's colour depends on whether the field is empty, not on the remaining
                // count.
                if (editable == null || editable.isEmpty()) {
                    findViewById<TextView>(ViewIds.surplusLengthTv).setTextColor(getLuxColor(ColorRes2.counterEmpty))
                } else {
                    findViewById<TextView>(ViewIds.surplusLengthTv).setTextColor(getLuxColor(ColorRes2.counterNonEmpty))
                }
            }
        })

        findViewById<View>(ViewIds.nameEditContainer).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                TextViewUtils.showKeyboard(findViewById<EditText>(ViewIds.nameEdit))
            }
        })

        // Set after the watcher is attached, so the watcher runs once on the initial name, leaving
        // save disabled and filling the counter.
        nameEdit.setText(groupNickName ?: "")
        nameEdit.setSelection(findViewById<EditText>(ViewIds.nameEdit).text.toString().length)
        // Opens the keyboard after 500 ms.
        nameEdit.postDelayed(showKeyboardTask, 500)
    }

    override fun initViewModel() {
        super.initViewModel()

        viewModel.updateGroupNameLiveData.observe(
            this,
            object : Observer<ModifyGroupInfoResult> {
                // A successful result returns the current untrimmed text as "groupName" and closes
                // the screen; a failed one leaves the screen open.
                override fun onChanged(t: ModifyGroupInfoResult?) {
                    // Ignores null and failed results.
                    if (t?.isSuccess != true) return
                    val intent = Intent()
                    intent.putExtra(
                        "groupName",
                        findViewById<EditText>(ViewIds.nameEdit).text.toString()
                    )
                    setResult(RESULT_OK, intent)
                    finish()
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills the @Autowired fields before the base class's onCreate starts its setup.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops a keyboard task still pending, so it cannot run after the activity is destroyed.
        findViewById<EditText>(ViewIds.nameEdit).removeCallbacks(showKeyboardTask)
    }
}

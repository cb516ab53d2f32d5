/*
 * Lets the user edit their nickname and returns the new value to the caller. ARouter fills
 * currentName and editTipString, which seed the input field and the tip line. A text watcher keeps
 * the remaining-count label, the clear button and the save button's color in step with the input.
 * Tapping save sends the trimmed text through EditDetailViewModel.updateUserInfo. When that view
 * model's updateUserInfo LiveData emits, the trimmed text goes back as the "nickname" extra with
 * RESULT_OK, and the screen finishes.
 */
package com.zalvozo.songroom.module.edituserinfo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.core.base.BXBaseActivity
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.databinding.EntsUserActivityEditNameBinding
import com.zalvozo.songroom.module.edituserinfo.viewmodel.EditDetailViewModel
import com.zalvozo.songroom.util.SpanStringUtils
import com.velvatra.lux.utils.getColor as luxColor
import com.velvatra.lux.widget.toolbar.ToolbarItem
import app.lux2.LuxToast
import viewbinding.ViewBindingDelegate
import logging.Logger2
import keyboard.TextViewUtils
import utils.ResourceIds
import app.meta.StringUtils
import app.base.enableLeftBack

/**
 * 昵称编辑页
 */

@Route(path = "/singRoom/editName")
class EditNameActivity : BXBaseActivity() {

    override fun getLayoutId(): Int = R.layout.ents_user_activity_edit_name

    companion object{
        /**
         * Maximum input length for the ResourceIds filter, and the starting point for the
         * remaining-count label.
         */
        const val NAME_COUNT = 16

        const val EDIT_TIP = "editTipString"
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(EditDetailViewModel::class.java)
    }

    // 绑定布局中的 rootView
    private val mViewBinding by ViewBindingDelegate(EntsUserActivityEditNameBinding::class.java) { _: Activity ->
        findViewById<View>(R.id.rootView)
    }

    private var saveItem: ToolbarItem? = null

    @Autowired(name = "name")
    @JvmField
    var currentName: String = ""

    @Autowired
    @JvmField
    var editTipString: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the @Autowired fields already hold the route's
        // values when the base class starts setting up.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun initToolbar() {
        super.initToolbar()
        luxToolbar?.run {
            enableLeftBack(this@EditNameActivity)
            setTitle("昵称")
            saveItem =ToolbarItem(0, R.string.ents_edit_save)
                .setTextColor(luxColor(R.color.lux_c5))
                .setOnClickListener(View.OnClickListener {
                    // The check compares the untrimmed text, so "  " gets past it and then hits
                    // the toast below. "abc " differs from a currentName of "abc", so it proceeds
                    // and sends "abc".
                    if(!isEmptyOrOldName()){
                        val inputName = mViewBinding?.editName?.text.toString()
                        if (StringUtils.isNotEmpty(inputName.trim())) {
                            // The trimmed text is sent, matching the result extra below.
                            viewModel.updateUserInfo(this@EditNameActivity, "nickname", inputName.trim())
                        } else {
                            LuxToast.show("请填写昵称")
                        }
                    }
                })

            // saveItem was assigned just above, so the non-null assertion holds here.
            addRightItem(saveItem!!)
        }
    }

    /**
     * True when the field is empty or exactly equals currentName, with no trimming. It both blocks
     * saving and picks the grey save color.
     */
    private fun isEmptyOrOldName(): Boolean{
        val text = mViewBinding?.editName?.text
        return text.toString().isEmpty()|| text.toString() == currentName
    }

    override fun initView() {
        super.initView()
        mViewBinding?.editClear?.setOnClickListener {
            mViewBinding?.editName?.text?.clear()
        }
        // Replaces any filters set in the layout with the single ResourceIds(NAME_COUNT) filter.
        mViewBinding?.editName?.filters = arrayOf<InputFilter>(ResourceIds(NAME_COUNT))
        mViewBinding?.editName?.addTextChangedListener(object : TextWatcher{

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Remaining count is NAME_COUNT minus ResourceIds.countLength of the text. If
                // countLength returns 10, the label shows "6"; at "0" it switches to lux_c23.
                val countNum = (NAME_COUNT - ResourceIds.countLength(s.toString())).toString()
                mViewBinding?.editNameCount?.text = countNum
                mViewBinding?.editNameCount?.setTextColor(luxColor(if(countNum == "0")R.color.lux_c23 else R.color.lux_c5))
                mViewBinding?.editClear?.visibility =
                    if (mViewBinding?.editName?.text.toString().isEmpty()) View.GONE else View.VISIBLE

                // The save item turns lux_c2 only when there is a non-empty change to save.
                saveItem?.setTextColor(luxColor(if(isEmptyOrOldName()) R.color.lux_c5 else R.color.lux_c2))
            }
        })

        // The watcher is attached first, so this setText fires afterTextChanged and sets the
        // count, clear button and save color from currentName.
        try {
            //设置name并聚焦
            mViewBinding?.editName?.setText(currentName)
            // Places the cursor after the last character of the prefilled name.
            mViewBinding?.editName?.setSelection(currentName.length)
            TextViewUtils.showKeyboard(mViewBinding?.editName)
        }catch (e: Exception){
            Logger2.e(TAG, e.message)
        }


        // The tip text is passed as-is from the route extra into SpanStringUtils for coloring.
        mViewBinding?.tvRemainTimes?.text = SpanStringUtils.setNumberColorInString(editTipString)

    }

    override fun initViewModel() {
        super.initViewModel()

        viewModel.updateUserInfo.observe(this, Observer<Boolean> {
            val intent = Intent()
            // The extra is read from the field when the LiveData emits, not from the value sent
            // earlier. Both are trimmed the same way.
            val name = mViewBinding?.editName?.text.toString()
            intent.putExtra("nickname",name.trim())
            setResult(Activity.RESULT_OK,intent)
            finish()
        })
    }


    override fun needToolBar(): Boolean {
        return true
    }

    override fun needFullScreen(): Boolean {
        return true
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }

}

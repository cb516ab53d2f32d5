/*
 * Lets the user edit their nickname on a screen opened through an ARouter route that supplies the
 * current name in `name`. The field is prefilled, and a text watcher keeps the remaining-count
 * label, the clear button and the submit item's color in step with the text. Submitting sends the
 * new text to UserProfileViewModel through updateKey("nickname", ...). When keyUpdateResult
 * reports true, the activity returns RESULT_OK and finishes. viewModel stays null until
 * createViewModel runs, so calls made before it do nothing.
 */
package com.mt.aboutme.activity

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.dialog2.enableLeftBack
import app.profile.UserProfileViewModel
import app.res.ColorRes
import app.res.LayoutRes
import app.res.StringRes
import app.text2.dp2pxFloat
import app.util2.InputLengthFilter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.repository.base.MTBaseActivity
import com.velvatra.lux.utils.LuxShapeBuilder
import com.velvatra.lux.utils.getColor as c
import com.velvatra.lux.widget.toolbar.ToolbarItem
import android.widget.EditText
import android.widget.TextView
import app.res.IdRes

/**
 * Callers open this path through ARouter and pass the current nickname as the `name` argument.
 */
@Route(path = "/user/editName")
class EditNicknameActivity @JvmOverloads constructor(private val layoutId: Int = LayoutRes.activity_edit_nickname) : MTBaseActivity() {
    /**
     * Kept as a field so the text watcher can recolor the submit item after the toolbar is built.
     */
    private var toolbarItem: ToolbarItem? = null
    private var viewModel: UserProfileViewModel? = null

    /**
     * Filled by ARouter.inject in createViewModel and stays empty if the caller passes nothing;
     * isEmptyOrOldName compares the edited text against it.
     */
    @Autowired
    @JvmField
    var name: String = ""

    override fun createViewModel() {
        AppMethodBeat.i(152132)
        super.createViewModel()
        // Must run before initView reads `name` to prefill the field.
        ARouter.getInstance().inject(this)
        viewModel = ViewModelProvider(this).get(UserProfileViewModel::class.java)
        AppMethodBeat.o(152132)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initToolbar() {
        AppMethodBeat.i(152130)
        super.initToolbar()
        luxToolbar?.let { it.enableLeftBack(this) }
        luxToolbar?.setTitle(StringRes.edit_nickname_title)
        toolbarItem = ToolbarItem(2, StringRes.edit_nickname_submit).setTextColor(c(ColorRes.text_secondary)).setOnClickListener(View.OnClickListener {
            AppMethodBeat.i(152119)
            // Empty text, or text identical to the original name, makes the submit tap do nothing.
            if (isEmptyOrOldName()) {
                AppMethodBeat.o(152119)
                return@OnClickListener
            }
            val it: String = findViewById<EditText>(IdRes.etNickname).text.toString()

            // Whitespace-only text passes isEmptyOrOldName but is dropped here, so no request is
            // sent.
            if (!it.isBlank()) {
                viewModel?.updateKey("nickname", it)
            }
            AppMethodBeat.o(152119)
        })
        luxToolbar?.addRightItem(toolbarItem!!)
        AppMethodBeat.o(152130)
    }

    override fun initView() {
        AppMethodBeat.i(152133)
        super.initView()
        findViewById<TextView>(IdRes.itvClear).setOnClickListener {
            AppMethodBeat.i(152124)
            findViewById<EditText>(IdRes.etNickname).text.clear()
            AppMethodBeat.o(152124)
        }
        findViewById<EditText>(IdRes.etNickname).background = LuxShapeBuilder().corner(radius = dp2pxFloat(8)).solid(c(ColorRes.input_background)).build()
        findViewById<EditText>(IdRes.etNickname).filters = arrayOf<InputFilter>(InputLengthFilter(16))
        findViewById<EditText>(IdRes.etNickname).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                AppMethodBeat.i(152122)
                // Remaining count is 16 minus the byte length; for example, a getByteLength result
                // of 10 shows "6".
                val nickCount = (16 - InputLengthFilter.getByteLength(s.toString())).toString()
                findViewById<TextView>(IdRes.tvLastCharCount).text = nickCount
                // The warning color is used only when exactly "0" remains.
                findViewById<TextView>(IdRes.tvLastCharCount).setTextColor(c(if (nickCount == "0") ColorRes.text_warning else ColorRes.text_secondary))
                findViewById<TextView>(IdRes.itvClear).visibility = if (findViewById<EditText>(IdRes.etNickname).text.toString().isEmpty()) View.GONE else View.VISIBLE
                toolbarItem?.setTextColor(c(if (isEmptyOrOldName()) ColorRes.text_secondary else ColorRes.text_primary))
                AppMethodBeat.o(152122)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // Set after the watcher is attached, so afterTextChanged fires at once and initializes the
        // counter, clear button and submit color.
        findViewById<EditText>(IdRes.etNickname).setText(name)
        findViewById<EditText>(IdRes.etNickname).setSelection(name.length.coerceAtMost(8))
        AppMethodBeat.o(152133)
    }

    override fun initViewModel() {
        AppMethodBeat.i(152135)
        super.initViewModel()

        // Only a true result closes the screen; false or null leaves it open so the user can try
        // again.
        viewModel?.keyUpdateResult?.observe(this, Observer<Boolean> { result ->
            AppMethodBeat.i(152127)
            if (result == true) {
                setResult(RESULT_OK, null)
                finish()
            }
            AppMethodBeat.o(152127)
        })

        AppMethodBeat.o(152135)
    }

    /**
     * Shared by the submit click and the watcher, so the submit color and whether a tap acts
     * always agree.
     */
    fun isEmptyOrOldName(): Boolean {
        AppMethodBeat.i(152131)
        val result = findViewById<EditText>(IdRes.etNickname).text.toString().let {
            it.isEmpty() || it == name
        }
        AppMethodBeat.o(152131)
        return result
    }

    override fun needToolBar(): Boolean {
        return true
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }

    companion object
    {

        init
        {
            AppMethodBeat.i(152137)
            AppMethodBeat.o(152137)
        }

    }//伴生对象结束


}

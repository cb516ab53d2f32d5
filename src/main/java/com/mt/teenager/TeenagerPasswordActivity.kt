/*
 * Runs a numeric passcode screen whose step is the view model's teenagerModeState: 1 takes a new
 * code, 2 confirms it, and 3 checks the existing code. The code view's completion callback calls
 * onCodeEntered, which moves between steps or calls changePassword or verifyPassword. LiveData
 * observers then set the texts for each step, and they either switch teenager mode or clear the
 * input for another try. Between steps the first code is kept in viewModel.message. Back moves
 * from step 2 to step 1 rather than leaving.
 */
package com.mt.teenager

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.core.base.BXBaseActivity
import com.elralix.ui.widget.VerificationCodeView
import com.velvatra.lux.utils.getString as luxString
import com.velvatra.util.base.event.EventManager
import keyboard.TextViewUtils
import app.teenager.TeenagerModeManager
import app.teenager.TeenagerViewModel
import app.lux2.LuxToast
import login.verifycode.firstEditView
import app.base.enableLeftBack

@Route(path = "/lanlavo/password")
class TeenagerPasswordActivity : BXBaseActivity() {
    /**
     * Assigned in initView before the observers and the code listener are set up, since both read
     * it; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: TeenagerViewModel

    override fun getLayoutId(): Int = R.layout.activity_lanlavo_password

    /** 显示忘记密码链接 */
    private fun showForgetPasswordLink() {
        // When there is no appeal component, the forget view keeps its layout text and gets no
        // link.
        TeenagerModeManager.getAppealComponent()?.let { component ->
            val scheme = component.jumpScheme
            val forgetText = SpannableString(getString(R.string.forget_password_text))
            val clickableSpan =
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Opens whatever route the appeal component supplies, captured when the
                        // link was built.
                        ARouter.getInstance().build(scheme).navigation()
                    }

                    // Runs when the span is drawn: the link takes the link colour and drops the
                    // default underline.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color =
                            ContextCompat.getColor(
                                this@TeenagerPasswordActivity,
                                R.color.forget_link_color,
                            )
                        ds.isUnderlineText = false
                    }
                }
            // Only the last four characters are clickable, so the string must be at least four
            // characters long or setSpan throws.
            forgetText.setSpan(
                clickableSpan,
                forgetText.length - 4,
                forgetText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            // Without LinkMovementMethod the TextView ignores taps on the ClickableSpan.
            findViewById<TextView>(R.id.forget).movementMethod =
                LinkMovementMethod.getInstance()
            findViewById<TextView>(R.id.forget).text = forgetText
        }
    }

    private fun initCodeInputListener() {
        findViewById<VerificationCodeView>(R.id.codeInput).setmOnPutCodeListener(object :
            VerificationCodeView.OnPutCodeListener {
            override fun onClick() {
                TextViewUtils.showKeyboard(findViewById<VerificationCodeView>(R.id.codeInput))
            }

            override fun onInputComplete(content: String) {
                // An empty completion is ignored, so no step changes on it.
                if (!TextUtils.isEmpty(content)) {
                    onCodeEntered(content)
                }
            }

            override fun onInputChange() {
            }
        })
    }

    fun initObserver() {
        viewModel.changeResult.observe(this, Observer {
            // A non-null change result turns teenager mode on; null means the change failed and
            // the user types the code again.
            if (it != null) {
                TeenagerModeManager.setTeenagerMode(true)
            } else {
                clearCodeAndShowKeyboard()
            }
        })

        // A non-null verify result turns teenager mode off, just as a non-null change result turns it
        // on.
        viewModel.verifyResult.observe(this, Observer {
            if (it != null) {
                TeenagerModeManager.setTeenagerMode(false)
            } else {
                clearCodeAndShowKeyboard()
            }
        })

        viewModel.teenagerModeState.observe(this, Observer {
            // Only step 3 (verify) shows the forget link and the reset texts; steps 1, 2 and any
            // other value use the set-password texts.
            if (it == 3) {
                findViewById<TextView>(R.id.forget).visibility = View.VISIBLE
                findViewById<TextView>(R.id.desc).text =
                    luxString(R.string.reset_password_desc)
                luxToolbar?.setTitle(luxString(R.string.reset_password_title))
            } else {
                findViewById<TextView>(R.id.forget).visibility = View.GONE
                findViewById<TextView>(R.id.desc).text =
                    luxString(R.string.set_password_desc)
                luxToolbar?.setTitle(luxString(R.string.set_password_title))
            }

            // The heading is set on its own: for example step 2 gets the confirm title, while
            // steps 1 and 3 share the plain password title.
            if (it == 2) {
                findViewById<TextView>(R.id.titleText).text =
                    luxString(R.string.confirm_password_title)
            } else {
                findViewById<TextView>(R.id.titleText).text =
                    luxString(R.string.password_title)
            }
        })
    }

    override fun initView() {
        super.initView()
        // The provider scopes the view model to this activity, so the step and the stored first
        // code survive configuration changes.
        viewModel = ViewModelProvider(this).get(TeenagerViewModel::class.java)
        showForgetPasswordLink()
        initObserver()
        initCodeInputListener()
        // Focuses the first input box if there is one, otherwise the whole code view.
        TextViewUtils.showKeyboard(findViewById<VerificationCodeView>(R.id.codeInput).firstEditView()
                ?: findViewById<VerificationCodeView>(R.id.codeInput))
    }

    override fun initToolbar() {
        super.initToolbar()
        luxToolbar?.let { toolbar ->
            toolbar.enableLeftBack(this)
        }
    }

    override fun needToolBar(): Boolean = true

    override fun needFullScreen(): Boolean = true

    private fun clearCodeAndShowKeyboard() {
        findViewById<VerificationCodeView>(R.id.codeInput).clearCode()
        TextViewUtils.showKeyboard(findViewById<VerificationCodeView>(R.id.codeInput))
    }

    private fun backToPreviousStep() {
        // From confirmation, back returns to first entry; from any other step it closes the
        // screen.
        if (viewModel.teenagerModeState.value == 2) {
            viewModel.teenagerModeState.value = 1
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any teenager mode change event closes this screen; the handler is removed in onDestroy.
        EventManager.addHandler("EVENT_LANLAVO_MODE_CHANGE", this) { _: Boolean? ->
            finish()
        }
    }

    private fun submitPassword(password: String) {
        viewModel.changePassword(password)
    }

    private fun showErrorAndReset(errMsg: String?) {
        // Shows the message as a toast, then empties the input so the same step can be tried
        // again.
        LuxToast.showIconText(errMsg)
        clearCodeAndShowKeyboard()
    }

    // 1: 首次输入, 2: 再次确认, 3: 验证密码
    fun onCodeEntered(text: String) {
        if (viewModel.teenagerModeState.value == 1) {
            // Keeps the first code for the step 2 comparison and clears the boxes before showing
            // the confirm step.
            viewModel.message = text
            findViewById<VerificationCodeView>(R.id.codeInput).clearCode()
            viewModel.teenagerModeState.value = 2
        } else if (viewModel.teenagerModeState.value == 2) {
            // For example, 1234 then 1243 shows password_not_same and stays in step 2. A null
            // message never matches.
            if (TextUtils.equals(viewModel.message, text)) {
                submitPassword(text)
            } else {
                showErrorAndReset(getString(R.string.password_not_same))
            }
        } else if (viewModel.teenagerModeState.value == 3) {
            // The result arrives through the verifyResult observer.
            viewModel.verifyPassword(text)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventManager.unregistAny(this)
    }

    override fun onBackPressed() {
        // super is not called, so the only way back leaves is through finish in
        // backToPreviousStep.
        backToPreviousStep()
    }
}

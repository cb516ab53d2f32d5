/*
 * Drives a two-page password reset inside one view flipper: page one takes a country code and
 * phone number, and page two takes the new password. The flow runs in order. doNextStep sends a
 * verification code, and the send result starts an external verification. That verification's
 * result arrives in onActivityResult, which stores the mobile and token and advances the page. A
 * second doNextStep then submits the reset, and a success result closes the screen. The step
 * counter chooses both which page is shown and which action doNextStep runs.
 */
package com.mt.login.password

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.login.R
import com.mt.login.perfetchinfo.CountryPopWindow
import com.mt.login.repository.model.CountryResult
import com.mt.repository.base.MTBaseActivity
import com.mt.repository.model.BaseUserInfo
import com.velvatra.accountservice.AccountService
import com.velvatra.lux.widget.toolbar.ToolbarItem

import kotlinx.android.synthetic.main.activity_new_forget_password.*

import app.base.enableLeftBack
import app.login.AuthDialogHelper
import app.lux2.LuxToast
import keyboard.TextViewUtils

import step.ForgetPhone
import step.ForgetStepView
import step.ResetStepView

import login.viewmodel.AccountActionViewModel
import login.viewmodel.CodeViewModel
import login.viewmodel.LoginViewModel

@Route(path = "/login/forgetPassword")
class NewForgetPasswordActivity : MTBaseActivity() {

    /**
     * Each view model is fetched lazily on first access and scoped to this activity, so all
     * observers and calls here share the same instance.
     */
    private val passwordViewModel: AccountActionViewModel by lazy {
        AppMethodBeat.i(2645)
        val viewModel = ViewModelProvider(this).get(AccountActionViewModel::class.java)
        AppMethodBeat.o(2645)
        viewModel
    }
    private val codeViewModel: CodeViewModel by lazy {
        AppMethodBeat.i(2677)
        val viewModel = ViewModelProvider(this).get(CodeViewModel::class.java)
        AppMethodBeat.o(2677)
        viewModel
    }
    private val resetViewModel: LoginViewModel by lazy {
        AppMethodBeat.i(2672)
        val viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        AppMethodBeat.o(2672)
        viewModel
    }
    private var forgetPhone: ForgetPhone? = null
    private var resetStepView: ResetStepView? = null
    /**
     * Starts at 1 (phone page) and is raised only by showNextStep. Page views exist only for
     * values 1 and 2.
     */
    private var step: Int = 1
    private var stepView: ForgetStepView? = null
    private var toolbarItem: ToolbarItem? = null

    //phone number
    private var phoneNum: String? = null
    private var nationCode: String? = null

    /**
     * These stay null until a successful verification result with request code 1001 arrives. They
     * are then passed unchanged to the reset submission.
     */
    private var sendCodeMobile: String? = null
    private var sendCodeAuthToken: String? = null

    /**
     * Falls back to "86" when the phone page has not been built yet. Otherwise it reads the code
     * held by that page.
     */
    fun getNationCode(): String {
        AppMethodBeat.i(2697)
        val result: String
        if (this.forgetPhone != null) {
            val forgetPhone = this.forgetPhone!!
            result = forgetPhone.nationCode
        } else {
            result = "86"
        }
        AppMethodBeat.o(2697)
        return result
    }

    /**
     * Only the phone number and nation code are kept, for prefilling the first page in initView.
     */
    override fun initExtra(bundle: Bundle) {
        AppMethodBeat.i(2698)
        super.initExtra(bundle)
        this.phoneNum = bundle.getString("phoneNum")
        bundle.getString("forgetRid")
        this.nationCode = bundle.getString("nationCode")
        AppMethodBeat.o(2698)
    }

    override fun initView() {
        AppMethodBeat.i(2700)
        super.initView()
        // With step still 1, this builds the phone page over flipper child 0. doNextStep and the
        // country picker dereference that page with !!, so they rely on this having run first.
        viewflipper.displayedChild = 0
        stepView = createCurrentStep()
        if (!TextUtils.isEmpty(nationCode)) {
            countryCode_tv!!.text = nationCode.toString()
        }
        // Placing the cursor at the end of the prefilled number lets the user keep typing after
        // it.
        if (!TextUtils.isEmpty(phoneNum)) {
            phone_et!!.setText(phoneNum)
            phone_et!!.setSelection(phone_et.text!!.length)
        }
        phone_et.requestFocus()
        TextViewUtils.showKeyboard(phone_et)
        countryCode_tv.setOnClickListener { hideKeyboardAndRequest() }
        AppMethodBeat.o(2700)
    }

    override fun initToolbar() {
        AppMethodBeat.i(2703)
        super.initToolbar()
        val toolbar = luxToolbar
        if (toolbar != null) {
            toolbar.enableLeftBack(this)
        }
        AppMethodBeat.o(2703)
    }

    override fun initViewModel() {
        AppMethodBeat.i(2705)
        // Each country list the view model emits opens a new picker. Tapping the country code
        // triggers the fetch.
        this.resetViewModel.observeCountries(this, Observer { countryResult -> showCountryPicker(countryResult) })
        this.passwordViewModel.successLiveData.observe(this, Observer {
            if (it == null) return@Observer

            // Only a true result resets and closes; false is ignored here.
            if (it) {
                LuxToast.show("密码重置成功")
                closeActivity()
            }
        })
        this.codeViewModel.sendCodeLiveData.observe(this, Observer {
            if (it == null) return@Observer

            // A successful send hands off to verification, whose outcome comes back through
            // onActivityResult. A failed send shows the error instead.
            if (it.isResult) {
                AuthDialogHelper.startVerification(this, it, codeViewModel)
            } else {
                codeViewModel.showSendCodeError(this, it)
            }
        })
        AppMethodBeat.o(2705)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        AppMethodBeat.i(2707)
        super.onActivityResult(requestCode, resultCode, data)
        // Results without extras are dropped before the request code is checked, so nothing
        // advances in that case.
        if (data == null || data.extras == null) {
            AppMethodBeat.o(2707)
            return
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            this.sendCodeMobile = data.getStringExtra("sendcode_result_mobile")
            this.sendCodeAuthToken = data.getStringExtra("sendcode_result_authtoken")
            showNextStep()
        }
        AppMethodBeat.o(2707)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }

    /**
     * The step is raised before createCurrentStep reads it. Called at step 1, this builds the
     * password page and flips to flipper child 1. Past step 2, stepView becomes null and no flip
     * happens.
     */
    private fun showNextStep() {
        AppMethodBeat.i(2717)
        this.step = this.step + 1
        this.stepView = createCurrentStep()
        if (this.stepView != null) {
            viewflipper.setInAnimation(this, R.anim.step_in)
            viewflipper.setOutAnimation(this, R.anim.step_out)
            viewflipper.showNext()
        }
        AppMethodBeat.o(2717)
    }

    /**
     * Page views are created once and reused, each bound to the flipper child matching its step.
     * Step 2 also moves focus and the keyboard to the new password field.
     */
    private fun createCurrentStep(): ForgetStepView? {
        AppMethodBeat.i(2712)
        when (step) {
            1 -> {
                if (this.forgetPhone == null) {
                    this.forgetPhone = ForgetPhone(this, viewflipper.getChildAt(0))
                }
                AppMethodBeat.o(2712)
                return this.forgetPhone
            }
            2 -> {
                if (resetStepView == null) {
                    resetStepView = ResetStepView(this, viewflipper.getChildAt(1))
                }
                // This does nothing while toolbarItem is null.
                toolbarItem?.setVisibility(View.GONE)
                etNewPwd.requestFocus()
                TextViewUtils.showKeyboard(etNewPwd)
                AppMethodBeat.o(2712)
                return this.resetStepView
            }
        }
        AppMethodBeat.o(2712)
        return null
    }

    /**
     * At step 1 this requests a verification code for the entered phone, passing the stored user's
     * hidden and encrypted mobile along with fixed arguments. From step 2 on, it submits the
     * password reset.
     */
    fun doNextStep() {
        AppMethodBeat.i(2714)
        if (this.step < 2) {
            codeViewModel.sendCode(this,
                    getNationCode(), forgetPhone!!.phone,
                    AccountService.getInstance().getUserInfo(BaseUserInfo::class.java).mobileHide,
                    AccountService.getInstance().getUserInfo(BaseUserInfo::class.java).mobileEnc, "1", "1", "", "")
        } else {
            sendResetCode()
        }
        AppMethodBeat.o(2714)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_forget_password
    }

    override fun needToolBar(): Boolean {
        return true
    }

    override fun needFullScreen(): Boolean {
        return true
    }

    override fun onBackPressed() {
        AppMethodBeat.i(2727)
        super.onBackPressed()
        // The keyboard is hidden after the base back handling runs, using whichever view holds
        // focus at that point.
        TextViewUtils.hideKeyboard(currentFocus)
        AppMethodBeat.o(2727)
    }

    private fun hideKeyboardAndRequest() {
        AppMethodBeat.i(2724)
        // Hiding the keyboard first keeps it from covering the country picker that opens once
        // countries load.
        TextViewUtils.hideKeyboard(currentFocus)
        resetViewModel.fetchCountries()
        AppMethodBeat.o(2724)
    }

    private fun sendResetCode() {
        AppMethodBeat.i(2722)
        // This uses the mobile and token from verification, not the typed number, together with
        // the password read from the reset page.
        passwordViewModel.submitAction(this, getNationCode(), sendCodeMobile, resetStepView?.password, sendCodeAuthToken)
        AppMethodBeat.o(2722)
    }

    private fun showCountryPicker(countryResult: CountryResult?) {
        AppMethodBeat.i(2720)
        val popWindow = CountryPopWindow(this, countryResult)
        popWindow.setSelectListener(CountryPopWindow.CountrySelectListener { countryBean ->
            AppMethodBeat.i(2681)
            countryCode_tv?.text = countryBean.countryCode
            // Code "86" caps the phone field at 13 characters, and any other code caps it at 18.
            // The current text is then validated again against the new code.
            val isChina = TextUtils.equals(countryBean.countryCode, "86")
            this@NewForgetPasswordActivity.phone_et.setMaxLength(if (isChina) 13 else 18)
            forgetPhone!!.validatePhone(phone_et.text)
            AppMethodBeat.o(2681)
        })
        popWindow.r0(Gravity.BOTTOM)
        popWindow.t0()
        AppMethodBeat.o(2720)
    }

    private fun closeActivity() {
        AppMethodBeat.i(2726)
        // The guard skips finishing when the activity is already finishing.
        if (!isFinishing) {
            finish()
        }
        AppMethodBeat.o(2726)
    }
}

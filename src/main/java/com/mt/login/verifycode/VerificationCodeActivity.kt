/*
 * Runs the SMS verification-code screen: it reads the phone and flow parameters from the launch
 * extras, shows where the code was sent, and drives a resend countdown. Once the full code is
 * typed, CodeViewModel checks it. A non-empty checkResult then goes through handleAuthResult,
 * which picks by bizType between LoginViewModel binding, OneClickLoginViewModel login, or
 * returning the token to the caller. Login results are persisted through UserManager and
 * AccountService, and the screen finishes; failures may retry the same checkResult with
 * authActivate 1. initExtra must run before observeViewModels, because that method copies
 * captchaRid and forcedCover into CodeViewModel.
 */
package com.mt.login.verifycode

import account3.AccountStateListener
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.base.enableLeftBack
import app.login.AuthDialogHelper
import app.lux2.LuxToast
import app.meta.ChatConvertUtil
import app.meta.SpanUtils
import app.user2.UserManager
import io.reactivex.functions.Consumer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.repository.base.MTBaseActivity
import com.mt.repository.model.BaseUserInfo
import com.mt.repository.model.LoginResponseModel
import com.elralix.ui.widget.VerificationCodeView
import com.velvatra.accountservice.AccountService
import com.velvatra.accountservice.IAccountService
import com.velvatra.accountservice.LoginType
import com.velvatra.lux.utils.getDimensionPixelSize
import dialog.ConfirmDialog
import keyboard.TextViewUtils
import kotlinx.android.synthetic.main.activity_verification_code.*
import login.R
import login.verifycode.firstEditView
import login.viewmodel.CodeViewModel
import login.viewmodel.LoginViewModel
import login.viewmodel.OneClickLoginViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

@Route(path = "/phone/verifyCode")
class VerificationCodeActivity : MTBaseActivity(), AccountStateListener {
    /**
     * Each of the three view models is created on first use and scoped to this activity through
     * ViewModelProvider(this). The AppMethodBeat.i/o pair with the same number brackets the body
     * here and in every method below, so an early return must call the matching o first.
     */
    val codeViewModel: CodeViewModel by lazy {
        AppMethodBeat.i(4967)
        val viewModel = ViewModelProvider(this).get(CodeViewModel::class.java)
        AppMethodBeat.o(4967)
        return@lazy viewModel
    }
    private val bindViewModel: LoginViewModel by lazy {
        AppMethodBeat.i(4973)
        val viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        AppMethodBeat.o(4973)
        return@lazy viewModel
    }
    private val loginViewModel: OneClickLoginViewModel by lazy {
        AppMethodBeat.i(4979)
        val viewModel = ViewModelProvider(this).get(OneClickLoginViewModel::class.java)
        AppMethodBeat.o(4979)
        return@lazy viewModel
    }
    var nationCode: String? = null //国家码
        private set
    var phone: String? = null //手机号
        private set
    var mobileEncrypted: String? = null //加密的手机号
        private set
    private var maskedMobile: String? = null //脱敏的手机号
    /**
     * Selects the branch taken in handleAuthResult and is passed unchanged to checkCode and
     * sendCode.
     */
    var bizType: String? = null
        private set
    /**
     * Holds the token from the last successful code check, so a failed bind or login can be
     * retried from the dialog callback without re-entering the code.
     */
    private var checkResult: String? = null
    private var openUnionType: String? = null //unionType
    private var openUnionId: String? = null //unionId
    private var forcedCover: Boolean = false //是否强制绑定
    private var accountExist: Boolean? = null //账号是否已存在
    /**
     * Expected to hold a message followed by a seconds value in parentheses, which
     * parseErrorMessage splits apart.
     */
    private var countDownMsg: String? = null //包含倒计时和错误信息两部分
    private var captchaRid: String? = null //防刷验证码rid

    override fun getLayoutId(): Int = R.layout.activity_verification_code

    /**
     * A stateless singleton listener shared by every instance; clicking the solution text opens a
     * fixed help page through the /webpage/entry route.
     */
    object SolutionLinkClickListener : View.OnClickListener {
        init {
            AppMethodBeat.i(4958)
            AppMethodBeat.o(4958)
        }

        override fun onClick(v: View) {
            AppMethodBeat.i(4956)
            ARouter.getInstance().build("/webpage/entry").withString("url", "https://h5.app.example/pandora/218").navigation()
            AppMethodBeat.o(4956)
        }
    }

    /**
     * Each extra is read with its own sendcode_ key and comes back null, or false for the
     * booleans, when the caller did not supply it.
     */
    override fun initExtra(bundle: Bundle) {
        AppMethodBeat.i(5112)
        super.initExtra(bundle)
        nationCode = bundle.getString("sendcode_nation_code")
        phone = bundle.getString("sendcode_phone")
        mobileEncrypted = bundle.getString("sendcode_mobileEnc")
        maskedMobile = bundle.getString("sendcode_mobileHide")
        bizType = bundle.getString("sendcode_biztype")
        captchaRid = bundle.getString("captRid")
        openUnionId = bundle.getString("sendcode_open_unionid")
        openUnionType = bundle.getString("sendcode_open_uniontype")
        forcedCover = bundle.getBoolean("sendcode_open_forcedcover")
        bundle.getBoolean("sendcode_account_exist")
        countDownMsg = bundle.getString("sendcode_countDownMsg")
        AppMethodBeat.o(5112)
    }

    override fun initToolbar() {
        AppMethodBeat.i(5113)
        super.initToolbar()
        luxToolbar?.apply {
            this.enableLeftBack(this@VerificationCodeActivity)
        }
        AppMethodBeat.o(5113)
    }

    override fun initViewModel() {
        AppMethodBeat.i(5117)
        super.initViewModel()
        observeViewModels()
        AppMethodBeat.o(5117)
    }

    override fun initView() {
        AppMethodBeat.i(5123)
        super.initView()
        showPhoneHint()
        initListener()

        // Colours only the given link phrase inside the existing solution text; the rest of the
        // text keeps its style.
        val highlightedText = SpanUtils.highlightText(
            solution.text.toString(),
            "查看解决方案",
            Color.parseColor("#1D9AFF"),
            Typeface.NORMAL
        )
        solution.text = highlightedText
        // When no countdown message was passed, the countdown is 60 seconds. Otherwise the seconds
        // come from the parentheses and the message part is shown as a toast.
        var countDownSecond = 60L
        if (countDownMsg.isNullOrEmpty().not()) {
            val countDownMsgs = parseErrorMessage(countDownMsg)
            countDownSecond = ChatConvertUtil.parseLong(countDownMsgs[0])
            LuxToast.showText(countDownMsgs[1])
        }
        // The view model owns the ticking countdown; startCountDown only paints the initial label
        // so the button is disabled at once.
        codeViewModel.setCountDownTime(countDownSecond)
        startCountDown(countDownSecond)
        // This must follow startCountDown, which always makes the solution text visible; the text
        // stays hidden only for a server-imposed countdown.
        if (countDownSecond > 0L && countDownMsg.isNullOrEmpty().not()) {
            solution.visibility = View.GONE
        }
        // Delayed 300 ms so the code view is laid out before focus moves to its first input box.
        // If that box is not found, the whole view receives the keyboard.
        verificationCodeView.postDelayed({
            AppMethodBeat.i(4960)
            val view = verificationCodeView.firstEditView()
            TextViewUtils.showKeyboard(view ?: verificationCodeView)
            AppMethodBeat.o(4960)
        }, 300L)
        AppMethodBeat.o(5123)
    }

    /**
     * Prefers the plain phone and falls back to the masked one; with neither, the hint text is
     * left as laid out.
     */
    private fun showPhoneHint() {
        AppMethodBeat.i(5166)
        val phoneNumber = when {
            phone.isNullOrEmpty().not() -> phone
            maskedMobile.isNullOrBlank().not() -> maskedMobile
            else -> ""
        }
        if (!TextUtils.isEmpty(phoneNumber)) {
            // Example: nationCode "86" and phone "13812345678" produce "验证码已发送至 +86 138 1234
            // 5678".
            val hintText = "验证码已发送至 ${if (!TextUtils.isEmpty(nationCode)) "+$nationCode" else ""} ${formatPhoneNumber(phoneNumber)}"
            toPhoneTv.text = hintText
        }
        AppMethodBeat.o(5166)
    }

    private fun initListener() {
        AppMethodBeat.i(5147)
        verificationCodeView.setmOnPutCodeListener(object : VerificationCodeView.OnPutCodeListener {
            // Fires once every box is filled; an empty code is ignored, so no check request is
            // made.
            override fun onInputComplete(code: String) {
                AppMethodBeat.i(4944)
                if (!TextUtils.isEmpty(code)) {
                    codeViewModel.checkCode(this@VerificationCodeActivity, nationCode, phone, mobileEncrypted, code, bizType)
                }
                AppMethodBeat.o(4944)
            }

            override fun onInputChange() {
            }

            override fun onClick() {
                AppMethodBeat.i(4945)
                TextViewUtils.showKeyboard(verificationCodeView)
                AppMethodBeat.o(4945)
            }
        })

        tv_code_no_receive.setOnClickListener {
            AppMethodBeat.i(4949)
            showCodeNotReceivedDialog()
            AppMethodBeat.o(4949)
        }
        tv_resend_code_hint.setOnClickListener {
            AppMethodBeat.i(4953)
            // The resend label and the not-received dialog both call sendCode, telling it which
            // entry was used through sendMode "1" or "2".
            sendVerificationCode("1")
            AppMethodBeat.o(4953)
        }
        solution.setOnClickListener(SolutionLinkClickListener)
        AppMethodBeat.o(5147)
    }

    /**
     * Returns [seconds, message] taken from the text inside the first pair of parentheses, or two
     * empty strings if there is none. Example: "Too many requests(45)" has the lazy match "45" at
     * 18..20, so the message is substring(0, 17), "Too many requests", because start()-1 skips the
     * "(" itself.
     */
    private fun parseErrorMessage(errorMsg: String?): Array<String> {
        AppMethodBeat.i(5172)
        var time = ""
        var msgContent = ""
        val msgArr = arrayOf("", "")
        if (TextUtils.isEmpty(errorMsg)) {
            AppMethodBeat.o(5172)
            return msgArr
        }
        val matcher = BRACKET_PATTERN.matcher(errorMsg ?: "")
        if (matcher.find()) {
            time = errorMsg!!.subSequence(matcher.start(), matcher.end()).toString()
            msgContent = errorMsg.substring(0, matcher.start() - 1)
            msgArr[0] = time
            msgArr[1] = msgContent
        }
        AppMethodBeat.o(5172)
        return msgArr
    }

    private fun observeViewModels() {
        AppMethodBeat.i(5126)
        codeViewModel.captchaRid = captchaRid
        codeViewModel.forcedCover = forcedCover
        // Each emitted value redraws the disabled resend label. On 0 the view model is reset, and
        // one second later, on the main thread, the button is re-enabled, so "0秒…" stays visible
        // briefly; the timer is handed to register.
        codeViewModel.countDown.observe(this, Observer { second ->
            AppMethodBeat.i(5010)
            if (second == null) {
                AppMethodBeat.o(5010)
                return@Observer
            }
            startCountDown(second)
            if (second == 0L) {
                codeViewModel.resetCountDown()
                register(
                    Single.timer(1L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer {
                            AppMethodBeat.i(5001)
                            resetResendButton()
                            AppMethodBeat.o(5001)
                        }))
            }
            AppMethodBeat.o(5010)
        })
        codeViewModel.sendCodeLiveData.observe(this, Observer { result ->
            AppMethodBeat.i(5024)
            if (result == null) {
                AppMethodBeat.o(5024)
                return@Observer
            }
            // A successful send restarts both the on-screen label and the view-model countdown at
            // 60 seconds; a failed send lets the view model present the error.
            if (result.isResult) {
                accountExist = result.exist
                startCountDown(60L)
                codeViewModel.setCountDownTime(60L)
            } else {
                codeViewModel.showSendCodeError(this, result)
            }
            AppMethodBeat.o(5024)
        })
        codeViewModel.checkCodeResult.observe(this, Observer { result ->
            AppMethodBeat.i(5034)
            // A null result or a missing checkResult means the code was not accepted: the boxes
            // are cleared and the keyboard reopened so the user can type again, with the server
            // message shown as a toast when one exists.
            if (result == null) {
                clearAndFocusCodeView()
                AppMethodBeat.o(5034)
                return@Observer
            }
            if (TextUtils.isEmpty(result.data?.checkResult)) {
                clearAndFocusCodeView()
                LuxToast.showText(result.msg)
                AppMethodBeat.o(5034)
                return@Observer
            }
            checkResult = result.data!!.checkResult
            handleAuthResult(result.data!!.checkResult)
            AppMethodBeat.o(5034)
        })
        // 绑定新手机号结果监听
        observeBindResult()
        observeLoginResult()
        AppMethodBeat.o(5126)
    }

    override fun needToolBar(): Boolean = true

    override fun needFullScreen(): Boolean = true

    /**
     * authActivate is null on the first attempt and 1 when re-sent after AuthDialogHelper reports
     * alive. Only bizType "3", "4" and "1" do anything; any other value, or an empty one, leaves
     * the screen open and does nothing.
     */
    private fun handleAuthResult(authToken: String?, authActivate: Int? = null) {
        AppMethodBeat.i(5137)
        if (!TextUtils.isEmpty(bizType)) {
            when (bizType) {
                "3" -> bindViewModel.bindAndLogin(
                    this,
                    nationCode,
                    phone,
                    mobileEncrypted,
                    authToken,
                    authActivate
                )
                "4" -> loginViewModel.loginByCredential(
                    this,
                    nationCode,
                    phone,
                    authToken,
                    openUnionId,
                    openUnionType,
                    codeViewModel.isCheckPassed(),
                    authActivate
                )
                "1" -> {
                    // Hands the country code, phone and token back to the calling activity instead
                    // of logging in here.
                    val intent = Intent().apply {
                        putExtra("sendcode_nation_code", nationCode)
                        putExtra("sendcode_result_mobile", phone)
                        putExtra("sendcode_result_authtoken", authToken)
                    }
                    this.setResult(Activity.RESULT_OK, intent)
                    finishWithAnimation()
                }
            }
        }
        AppMethodBeat.o(5137)
    }

    /**
     * 格式化手机号
     *
     * @param phone 手机号
     * @return 格式化后的手机号
     */
    private fun formatPhoneNumber(phone: String?): String {
        AppMethodBeat.i(5164)
        if (TextUtils.isEmpty(phone)) {
            AppMethodBeat.o(5164)
            return ""
        }
        return when (phone!!.length) {
            in 0..3 -> {
                phone.substring(0, phone.length)
            }
            in 4..7 -> {
                "${phone.substring(0, 3)} ${
                    phone.substring(
                        3,
                        phone.length
                    )
                }"
            }
            in 8..11 -> {
                "${phone.substring(0, 3)} ${
                    phone.substring(
                        3,
                        7
                    )
                } ${phone.substring(7, phone.length)}"
            }
            else -> {
                "${phone.substring(0, 3)} ${phone.substring(3, 7)} ${
                    phone.substring(
                        7,
                        11
                    )
                } ${phone.substring(11)}"
            }
        }.also {
            AppMethodBeat.o(5164)
        }
    }

    private fun observeBindResult() {
        AppMethodBeat.i(5132)
        // A failed bind goes to AuthDialogHelper with finish enabled. If its callback reports
        // alive, the same checkResult is resubmitted with authActivate 1; a success is saved like
        // a login.
        bindViewModel.loginLiveData.observe(this, Observer { result ->
            AppMethodBeat.i(4995)
            if (result == null) {
                AppMethodBeat.o(4995)
                return@Observer
            }
            if (!result.isSuccess) {
                AuthDialogHelper.handleCodeAndFinish(this, result.code, result.ext, result.msg, true) { _, alive ->
                    AppMethodBeat.i(4986)
                    if (alive) {
                        handleAuthResult(checkResult, 1)
                    }
                    AppMethodBeat.o(4986)
                }
            } else {
                handleLoginResponse(result.data)
            }
            AppMethodBeat.o(4995)
        })
        AppMethodBeat.o(5132)
    }

    private fun observeLoginResult() {
        AppMethodBeat.i(5129)
        // Mirrors observeBindResult for the login flow, sharing both the retry path through
        // handleAuthResult and handleLoginResponse.
        loginViewModel.loginLiveData.observe(this, Observer { result ->
            AppMethodBeat.i(5047)
            if (result == null) {
                AppMethodBeat.o(5047)
                return@Observer
            }
            if (!result.isSuccess) {
                AuthDialogHelper.handleCodeAndFinish(this, result.code, result.ext, result.msg, true) { _, alive ->
                    AppMethodBeat.i(5039)
                    if (alive) {
                        handleAuthResult(checkResult, 1)
                    }
                    AppMethodBeat.o(5039)
                }
            } else {
                handleLoginResponse(result.data)
            }
            AppMethodBeat.o(5047)
        })
        AppMethodBeat.o(5129)
    }

    private fun handleLoginResponse(loginResponseModel: LoginResponseModel?) {
        AppMethodBeat.i(5145)
        if (loginResponseModel == null) {
            AppMethodBeat.o(5145)
            return
        }
        // The response and access token are saved before any navigation, so the next screen and
        // AccountService can read the logged-in session.
        UserManager.getInstance().saveLoginResponse(loginResponseModel)
        UserManager.getInstance().saveAccessToken(loginResponseModel.accessToken)
        // A user with missing profile data is routed to the profile completion screen, carrying
        // openUnionType; otherwise the stored user is announced to AccountService as logged in.
        if (loginResponseModel.userInfoAbsence) {
            ARouter.getInstance().build("/login/perfectUserInfo")
                .withString("unionType", openUnionType)
                .greenChannel()
                .navigation()
            finishWithAnimation()
        } else {
            val userInfo = AccountService.getInstance().getUserInfo(BaseUserInfo::class.java)
            AccountService.getInstance().login(userInfo, LoginType.Login)
            finishWithAnimation()
        }
        AppMethodBeat.o(5145)
    }

    private fun showCodeNotReceivedDialog() {
        AppMethodBeat.i(5150)
        ConfirmDialog.show(
            this@VerificationCodeActivity,
            getString(R.string.code_not_received_title),
            getString(R.string.code_not_received_message),
            getString(R.string.code_not_received_confirm),
            com.velvatra.lux.utils.getColor(R.color.dialog_title_color),
            com.velvatra.lux.utils.getColor(R.color.dialog_message_color),
            getDimensionPixelSize(R.dimen.dialog_text_size),
            object : ConfirmDialog.Callback {
                override fun onCancel() {
                }

                // Only confirming the dialog triggers a resend; cancelling does nothing.
                override fun onConfirm() {
                    AppMethodBeat.i(5053)
                    sendVerificationCode("2")
                    AppMethodBeat.o(5053)
                }
            })
        AppMethodBeat.o(5150)
    }

    fun sendVerificationCode(sendMode: String) {
        AppMethodBeat.i(5151)
        codeViewModel.sendCode(
            this@VerificationCodeActivity,
            nationCode,
            phone,
            maskedMobile,
            mobileEncrypted,
            sendMode,
            bizType,
            openUnionId,
            openUnionType
        )
        AppMethodBeat.o(5151)
    }

    private fun resetResendButton() {
        AppMethodBeat.i(5161)
        tv_resend_code_hint?.run {
            text = "重新获取短信验证码"
            setTextColor(com.velvatra.lux.utils.getColor(R.color.resend_text_color))
            isEnabled = true
        }

        // The not-received link comes back only when nationCode is empty or equals "86"; for other
        // codes it stays hidden.
        val v = TextUtils.isEmpty(nationCode) || TextUtils.equals(nationCode, "86")
        tv_code_no_receive?.run {
            visibility = if (v) View.VISIBLE else View.GONE
        }
        AppMethodBeat.o(5161)
    }

    /**
     * Used both for the first paint and for every tick: it disables the resend label and hides the
     * not-received link until resetResendButton restores them.
     */
    private fun startCountDown(second: Long) {
        AppMethodBeat.i(5156)
        solution?.let {
            it.visibility = View.VISIBLE
        }
        tv_resend_code_hint?.run {
            text = StringBuffer("${second}秒后重新获取验证码")
            setTextColor(com.velvatra.lux.utils.getColor(R.color.resend_text_color))
            isEnabled = false
        }
        tv_code_no_receive?.run {
            visibility = View.GONE
        }
        AppMethodBeat.o(5156)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppMethodBeat.i(5105)
        super.onCreate(savedInstanceState)
        // Registered here and removed in onDestroy, so onLogin can close this screen whenever
        // AccountService reports a login.
        AccountService.getInstance().addAccountListener(this)
        AppMethodBeat.o(5105)
    }

    override fun onDestroy() {
        AppMethodBeat.i(5115)
        super.onDestroy()
        AccountService.getInstance().removeAccountListener(this)
        AppMethodBeat.o(5115)
    }

    override fun onLogin(sender: IAccountService, type: LoginType) {
        AppMethodBeat.i(5173)
        finishWithAnimation()
        AppMethodBeat.o(5173)
    }

    override fun onLogout(sender: IAccountService) {
        AppMethodBeat.i(5174)
        AppMethodBeat.o(5174)
    }

    override fun onUpdated(sender: IAccountService) {
        AppMethodBeat.i(5175)
        AppMethodBeat.o(5175)
    }


    private fun clearAndFocusCodeView() {
        AppMethodBeat.i(5168)
        // The non-null assertion means this must only run after the layout is inflated, which
        // holds for the LiveData callbacks that call it.
        verificationCodeView!!.clearCode()
        TextViewUtils.showKeyboard(verificationCodeView)
        AppMethodBeat.o(5168)
    }

    private fun finishWithAnimation() {
        AppMethodBeat.i(5142)
        finish()
        // Must follow finish() so the custom enter and exit animations replace the default
        // transition.
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit)
        AppMethodBeat.o(5142)
    }

    override fun onBackPressed() {
        AppMethodBeat.i(5170)
        super.onBackPressed()
        // Hides the keyboard of whichever view has focus after the default back handling.
        TextViewUtils.hideKeyboard(currentFocus)
        AppMethodBeat.o(5170)
    }

    companion object {
        private val BRACKET_PATTERN: Pattern

        init {
            AppMethodBeat.i(5177)
            // Lookbehind and lookahead keep the parentheses out of the match, and the lazy group
            // stops at the first ")", so "a(12)b(3)" yields "12".
            BRACKET_PATTERN = Pattern.compile("(?<=\\()(.+?)(?=\\))")
            AppMethodBeat.o(5177)
        }
    }
}

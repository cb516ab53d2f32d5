/*
 * Shows the login home screen. It has one large login button, chosen from the previously used
 * platform and the installed apps, a row of icons for the other login paths, and an agreement
 * checkbox that must be ticked before any login starts. WeChat codes arrive as an EventBus event
 * and QQ tokens through QqLoginCallback; both are stored in unionKey/unionType and sent through
 * loginViewModel.loginBySmsCode. The observers wired in initView save a successful response, then
 * either route to completing user info or log in through AccountService. Failure codes are routed
 * to code verification, one-key login or phone binding. The account listener added in onCreate
 * finishes the screen on login, and onDestroy releases the helpers, dialogs and popup.
 */
package com.mt.login.login

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import account3.AccountStateListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.velvatra.environment.EnvironmentService as BxAppInfoHelper
import app.util2.ClickThrottle
import app.util2.DialogFactory
import app.util2.UserPreferences
import app.util2.WebPageNavigator
import auth.AuthUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.soraka.SorakaLifecycle
import com.mt.login.bindphone.BindMobileActivity
import com.mt.repository.base.MTBaseActivity
import com.mt.repository.model.BaseUserInfo
import com.mt.repository.model.LoginResponseModel
import com.tencent.tauth.Tencent
import com.velvatra.accountservice.AccountService
import com.velvatra.accountservice.IAccountService
import com.velvatra.accountservice.LoginType
import com.velvatra.configservice.ConfigService
import com.velvatra.lux.utils.getDimensionPixelSize as d
import com.velvatra.lux.utils.getDrawable as e
import com.velvatra.lux.utils.getString as f
import androidx.appcompat.app.AlertDialog as AlertDialogHelper
import app.text2.DensityUtils
import logging.Logger2
import loginbase.DimenIds
import loginbase.DrawableIds
import app.widget2.LayoutIds
import app.widget2.LinkSpans
import loginbase.PendingMessage
import app.widget2.ResIds
import loginbase.StringIds
import app.login.ApiResult
import app.login.AuthDialogHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import app.fragments.FragmentUtils
import quicklogin.QuickLoginHelper
import app.dialog2.DialogTransformer
import login.LoginStatusCallback
import login.QqAuthListener
import login.QqLoginCallback
import login.QqLoginManager
import login.WxLoginManager as WechatLoginHelper
import app.lux2.LuxToast
import app.meta.CollectionUtils
import app.meta.JsonUtils
import app.user2.UserManager
import login.viewmodel.CodeViewModel
import login.viewmodel.LoginViewModel
import wxevent.WxLoginEvent
import java.util.concurrent.TimeUnit
import app.text2.dp2px
import org.greenrobot.eventbus.EventBus
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import io.reactivex.Flowable

@Route(path = "/login/home")
@SorakaLifecycle(pageName = "LoginHomeActivity")
class LoginHomeActivity : MTBaseActivity(), QqLoginCallback, LoginStatusCallback,
    AccountStateListener {

    /**
     * These values are stored under "previous_login_type", so they must not be renumbered.
     */
    companion object {
        private const val PLATFORM_OTHER = 0
        private const val PLATFORM_WECHAT = 1
        private const val PLATFORM_QQ = 2
        private const val PLATFORM_ONE_KEY = 3
    }

    private val layoutId = LayoutIds.loginHome
    /**
     * Gets this activity both as context and as QqLoginCallback, so QQ results come back to
     * onQQLoginComplete and onShowMessage; the same instance is handed to Tencent in
     * onActivityResult.
     */
    private val qqLoginHelper by lazy { QqAuthListener(this, this) }
    /**
     * Scoped to this activity through ViewModelProvider(this), so both view models outlive
     * configuration changes and are created on first use.
     */
    private val loginViewModel by lazy { ViewModelProvider(this).get(LoginViewModel::class.java) }
    private val codeViewModel by lazy { ViewModelProvider(this).get(CodeViewModel::class.java) }
    /**
     * Credential from the last third-party login (WeChat code or QQ access token), kept so the
     * retry, resend-code and bind-phone paths in handleLoginResponse reuse it.
     */
    private var unionKey: String? = null
    /**
     * "1" after a WeChat login and "2" after a QQ login; it is forwarded unchanged to the
     * follow-up screens.
     */
    private var unionType: String? = ""
    /**
     * Held so the loading dialog shown by startOneKeyLogin can be dismissed from its callback or
     * in onDestroy.
     */
    private var loadingDialog: Dialog? = null
    private var popupWindow: PopupWindow? = null
    private var noticeDialog: Dialog? = null

    override fun getLayoutId(): Int {
        return this.layoutId
    }

    override fun initView() {
        super.initView()
        setupAgreementText()
        setupLoginButtons()
        observeLiveData()
        showPendingMessage()
    }

    override fun needFullScreen(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with removeAccountListener in onDestroy; while registered, onLogin finishes this
        // screen.
        AccountService.getInstance().addAccountListener(this)
        // Needed for onWXLoginEvent to receive WeChat results; unregistered in onDestroy.
        EventBus.getDefault().register(this)
        QuickLoginHelper.onCreate()
    }

    override fun onDestroy() {
        WechatLoginHelper.getInstance().release()
        QqLoginManager.getInstance().release()
        EventBus.getDefault().unregister(this)
        QuickLoginHelper.onDestroy()
        loadingDialog?.dismiss()
        noticeDialog?.dismiss()
        dismissPopup()
        super.onDestroy()
        AccountService.getInstance().removeAccountListener(this)
    }

    override fun onQQLoginComplete(values: JSONObject) {
        // Results that arrive after the activity has finished are ignored.
        if (FragmentUtils.isActivityFinished(this)) {
            return
        }
        // All three keys must be present. An empty or partial result shows the login-failed toast
        // and stops before any request is made.
        if (values.length() <= 0
            || !(values.has("openid") && values.has("access_token") && values.has("expires_in"))
        ) {
            LuxToast.showIconText(f(StringIds.toastLoginFailed))
            return
        }
        val token = JsonUtils.getString(values, "access_token")
        // Stored before the request so a failed response can be retried with the same token and
        // type.
        this.unionType = "2"
        this.unionKey = token
        loginViewModel.loginBySmsCode(this, token, "2", null)
    }

    override fun onShowMessage(msg: String?) {
        if (!FragmentUtils.isActivityFinished(this) && !msg.isNullOrEmpty()) {
            LuxToast.showIconText(msg)
        }
    }

    override fun onLogin(iAccountService: IAccountService, loginType: LoginType) {
        finish()
    }

    override fun onUpdated(iAccountService: IAccountService) {}

    override fun onLogout(iAccountService: IAccountService) {}


    /**
     * Delivered on the main thread, so it can call the view model directly; null events are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWXLoginEvent(loginEvent: WxLoginEvent?) {
        loginEvent?.let {
            this.unionType = "1"
            this.unionKey = it.code
            loginViewModel.loginBySmsCode(this, it.code, "1", null)
        }
    }

    override fun onEvent(context: Context, s: String) {}

    private fun observeLiveData() {
        codeViewModel.sendCodeLiveData.observe(this, Observer {
            // Null values are skipped.
            if (it == null) return@Observer
            // A result with isResult set opens verification; any other result is shown as a
            // send-code error.
            if (it.isResult) {
                AuthDialogHelper.startVerification(this, it, codeViewModel)
            } else {
                codeViewModel.showSendCodeError(this, it)
            }
        })
        loginViewModel.loginLiveData.observe(this, Observer {
            if (it == null) return@Observer
            val loginResp = it.data
            // Success needs both isSuccess and non-null data. A success flag with null data falls
            // through to handleLoginResponse like a failure.
            if (it.isSuccess && loginResp != null) {
                UserManager.getInstance().saveLoginResponse(loginResp)
                UserManager.getInstance().saveAccessToken(loginResp.accessToken)
                // When the account lacks user info, it routes to the completion page instead of
                // logging in, passing unionType along.
                if (loginResp.userInfoAbsence) {
                    ARouter.getInstance().build("/login/perfectUserInfo")
                        .withString("unionType", unionType)
                        .navigation(this)
                } else {
                    // AccountService.login is expected to reach onLogin, which finishes this
                    // activity.
                    val user = AccountService.getInstance().getUserInfo(BaseUserInfo::class.java)
                    AccountService.getInstance().login(user, LoginType.Login)
                }
            } else {
                handleLoginResponse(this, it)
            }
        })
    }

    private fun handleLoginResponse(
        context: Activity,
        response: ApiResult<LoginResponseModel>?
    ) {
        // Two codes are handled here and return early; every other code, including null, falls
        // through to AuthDialogHelper.handleCode.
        when (response?.code) {
            "41209" -> {
                // On confirm, it requests a new code with the mobile fields from the response data
                // plus the stored unionKey and unionType.
                AuthUtils.showAlertDialogWithRunnable(
                    context,
                    response!!.msg,
                    f(StringIds.authFailedTitle),
                    Runnable {
                        codeViewModel.sendCode(
                            this,
                            response.data?.nationCode,
                            response.data?.mobile,
                            response.data?.mobileHide,
                            response.data?.mobileEnc,
                            "1",
                            "3",
                            unionKey,
                            unionType
                        )
                    })
                return
            }
            "41307" -> {
                //运营商一键登录
                if (ConfigService.getInstance().getBoolean("oneKeyLoginSwitch", false) && QuickLoginHelper.isPreLoginSuccess()) {
                    // One-key login is offered only when the remote switch is on and
                    // QuickLoginHelper reports a successful pre-login; otherwise the user binds a
                    // phone number.
                    ARouter.getInstance().build("/login/sim").withInt("sim_type", 1)
                        .withString("unionKey", unionKey).withString("unionType", unionType)
                        .greenChannel()
                        .navigation()
                } else {
                    BindMobileActivity.start(this, "4", unionKey, unionType)
                }
                return
            }
        }
        // In the callback, automatic verification retries loginBySmsCode with the stored key and
        // type and 1 as the last argument; otherwise it opens BindMobileActivity.
        AuthDialogHelper.handleCode(this, response!!.code, response.ext, response.msg) { _, isAutoVerification ->
            if (isAutoVerification) {
                loginViewModel.loginBySmsCode(this, unionKey, unionType, 1)
            } else {
                BindMobileActivity.start(this, "4", unionKey, unionType)
            }
        }
    }

    private fun startOneKeyLogin() {
        // Recorded before the switch check, so the one-key button becomes the default next time
        // even if the entry page is used.
        recordLoginType(PLATFORM_ONE_KEY)
        // 配置开关没有打开时，直接跳转到登录界面
        val oneKeyLoginSwitch = ConfigService.getInstance().getBoolean("oneKeyLoginSwitch", false)
        Logger2.info(
            "OneKeyLoginHelper",
            "oneKeyLoginSwitch:$oneKeyLoginSwitch, isPreGetPhoneSuccess: ${QuickLoginHelper.isPreLoginSuccess()}"
        )
        // With the switch off, the user goes straight to the entry page and no loading dialog is
        // created.
        if (!oneKeyLoginSwitch) {
            ARouter.getInstance().build("/login/entry").greenChannel().navigation()
            return
        }
        loadingDialog = DialogFactory.createDialog(this)
        // The dialog is shown only when checkQuickLogin returns false. The callback dismisses it
        // unless the activity has finished, then routes to /login/sim when canLogin is true and to
        // /login/entry when it is false.
        if (!QuickLoginHelper.checkQuickLogin { canLogin ->
            if (!FragmentUtils.isActivityFinished(this)) {
                loadingDialog?.dismiss()
            }
            if (canLogin) {
                ARouter.getInstance().build("/login/sim").greenChannel().navigation()
            } else {
                ARouter.getInstance().build("/login/entry").greenChannel().navigation()
            }
        }) {
            loadingDialog?.show()
        }
    }

    private fun loginByQQ() {
        recordLoginType(PLATFORM_QQ)
        QqLoginManager.getInstance().login(this, qqLoginHelper)
    }

    /**
     * Saves the chosen platform before the login starts, so getLoginType on the next launch picks
     * it for the main button.
     */
    private fun recordLoginType(platform: Int) {
        UserPreferences.getInstance().put("previous_login_type", platform)
        // One-key login skips the timer. For the others, a 5-second timer composed with
        // DialogTransformer is handed to loginViewModel.register.
        if (platform != PLATFORM_ONE_KEY) {
            try {
                loginViewModel.register(
                    Flowable.timer(5L, TimeUnit.SECONDS)
                        .compose(DialogTransformer(this)).subscribe()
                )
            } catch (e: Exception) {
                // A failure here is only printed, so the login itself still proceeds.
                e.printStackTrace()
            }

        }
    }

    /**
     * Falls back to PLATFORM_OTHER when nothing has been stored yet.
     */
    private fun getPreviousLoginType(): Int? =
        UserPreferences.getInstance().get("previous_login_type", PLATFORM_OTHER)

    /**
     * Starts at one-key and keeps a stored platform only if its app is usable. Stored QQ without
     * QQ installed gives ONE_KEY. Stored OTHER with WeChat available gives OTHER, which
     * setupLoginButtons treats as WeChat. A stored ONE_KEY matches no branch and stays ONE_KEY.
     */
    private fun getLoginType(): Int {
        // 检查 QQ 和微信是是否可用
        var type = PLATFORM_ONE_KEY
        when (getPreviousLoginType()) {
            PLATFORM_OTHER -> {
                if (isWechatAvailable()) {
                    type = PLATFORM_OTHER
                }
            }
            PLATFORM_WECHAT -> {
                if (isWechatAvailable()) {
                    type = PLATFORM_WECHAT
                }
            }
            PLATFORM_QQ -> {
                if (isQQAvailable()) {
                    type = PLATFORM_QQ
                }
            }
        }
        return type
    }

    /**
     * Configures the single large button, so each call overwrites its text, icon and listener.
     */
    private fun addLoginButton(
        text: CharSequence,
        startDrawable: Drawable?,
        click: () -> Unit
    ) {
        findViewById<TextView>(ResIds.loginButtonText).setText(text)
        val iconSize = d(DimenIds.buttonIconSize)
        // setCompoundDrawables draws with the drawable's own bounds, so the icon is sized to a
        // square first.
        startDrawable?.setBounds(0, 0, iconSize, iconSize)
        (findViewById<TextView>(ResIds.loginButtonText)).setCompoundDrawables(
            startDrawable,
            null,
            null,
            null
        )

        findViewById<FrameLayout>(ResIds.loginButton).setOnClickListener {
            // Throttled clicks are dropped before the agreement check, so they never show the tip.
            if (ClickThrottle.isActionTooFrequent()) {
                return@setOnClickListener
            }
            checkAgreementThenRun(click)
        }
    }

    /**
     * Both the large button and every icon go through this gate. An unchecked box shows the tip
     * and never starts a login.
     */
    private fun checkAgreementThenRun(click: () -> Unit) {
        val checkbox = findViewById<CheckBox>(ResIds.checkbox)
        if (!checkbox.isChecked) {
            showAgreementTip()
        } else {
            click()
        }
    }

    private fun showAgreementTip() {
        showAgreementPopup()
        shakeCheckbox()
    }

    private fun showAgreementPopup() {
        // Returns early while the tip is showing, so repeated taps do not stack popups.
        if (popupWindow?.isShowing == true) {
            return
        }
        val container = FrameLayout(this)
        val popupWidth = dp2px(124)
        val popupHeight = dp2px(38)
        // A 124x38 dp popup anchored below the checkbox.
        val popupWindow = PopupWindow(container, popupWidth, popupHeight).apply {
            setBackgroundDrawable(e(DrawableIds.popup_background))
            showAsDropDown(findViewById<CheckBox>(ResIds.checkbox))
        }
        this.popupWindow = popupWindow
    }

    private fun dismissPopup() {
        popupWindow?.dismiss()
        // Cleared so the next showAgreementPopup builds a new popup instead of seeing a stale one.
        popupWindow = null
    }

    private fun shakeCheckbox() {
        val animation = SpringAnimation(
            findViewById<LinearLayout>(ResIds.checkboxLayout),
            DynamicAnimation.TRANSLATION_X
        )
        // Damping 0.5 is below 1, so the spring overshoots and oscillates around 0 before
        // settling, which gives the shake.
        val spring = SpringForce().apply {
            setFinalPosition(0f)
            setDampingRatio(0.5f)
            setStiffness(1500f)
        }
        // Starts 15 dp to the left and springs back to its resting position.
        val from = -dp2px(15).toFloat()
        animation.apply {
            setSpring(spring)
            setStartValue(from)
            start()
        }
    }

    /**
     * An icon and its action for the row of alternative logins; the click is run by
     * LoginButtonClickListener after throttling.
     */
    data class LoginButton(val icon: Drawable?, val click: () -> Unit)

    private fun isWechatAvailable(): Boolean {

        /**
         * WeChat counts as available only when the app is installed and the environment id differs
         * from "bx-google-play"; isQQAvailable applies the same rule to QQ.
         */
        return WechatLoginHelper.getInstance().isWxAppInstalled && BxAppInfoHelper.getInstance().envId != "bx-google-play"
    }

    private fun loginByWechat() {
        recordLoginType(PLATFORM_WECHAT)
        try {
            // Exceptions are logged and swallowed; the login type is already recorded by then.
            WechatLoginHelper.getInstance().login(this)
        } catch (e: Exception) {
            Logger2.e("LoginHomeActivity", e.message)
        }
    }

    private fun isQQAvailable(): Boolean {
        return QqLoginManager.getInstance().isQqInstalled(this) && BxAppInfoHelper.getInstance().envId != "bx-google-play"
    }

    private fun setupLoginButtons() {

        // PLATFORM_OTHER and PLATFORM_WECHAT both get the WeChat button; every other value, in
        // practice ONE_KEY, gets the phone-number button.
        when (getLoginType()) {
            PLATFORM_OTHER, PLATFORM_WECHAT -> {
                // 微信登录
                addLoginButton("微信登录", e(DrawableIds.wechatIcon)) { loginByWechat() }
            }
            PLATFORM_QQ -> {
                addLoginButton("QQ登录", e(DrawableIds.qqIcon)) { loginByQQ() }
            }
            else -> {
                addLoginButton("手机号登录", e(DrawableIds.phoneIcon)) {
                    startOneKeyLogin()
                }
            }
        }

        // Built after the main button so the icon row only lists platforms the main button does
        // not already cover.
        addLoginIcons()
    }

    private fun showPendingMessage() {
        val pendingMessage = PendingMessage
        // Shown once: the message is cleared to "" right after it is read, so reopening the screen
        // does not show it again.
        val msg = pendingMessage.getMessage()
        if (msg.isNullOrBlank()) {
            return
        }
        val content = pendingMessage.getMessage()
        pendingMessage.setMessage("")
        val builder = AlertDialogHelper.Builder(this).apply {
            setTitle(getString(StringIds.dialogTitle))
            setMessage(content)
            setPositiveButton(getString(StringIds.dialogPositive), null)
        }
        noticeDialog = builder.create()
        noticeDialog?.show()
    }

    /**
     * Adds an icon for each login path not on the main button. With WeChat as the main button, the
     * row gets one-key and, if installed, QQ. With one-key as the main button, it gets WeChat and
     * QQ when each is available.
     */
    private fun buildLoginButtons() = arrayListOf<LoginButton>().apply {
        // 添加一键登录按钮
        if (PLATFORM_ONE_KEY != getLoginType()) {
            add(LoginButton(e(DrawableIds.oneKeyIcon)) {
                checkAgreementThenRun {
                    startOneKeyLogin()
                }
            })
        }
        // 添加微信登录按钮
        if (PLATFORM_WECHAT != getLoginType() && PLATFORM_OTHER != getLoginType() && isWechatAvailable()) {
            add(LoginButton(e(DrawableIds.wechatIconSmall)) {
                checkAgreementThenRun { loginByWechat() }
            })
        }
        // 添加 QQ 登录按钮
        if (PLATFORM_QQ != getLoginType() && isQQAvailable()) {
            add(LoginButton(e(DrawableIds.qqIconSmall)) {
                checkAgreementThenRun { loginByQQ() }
            })
        }
    }

    private fun addLoginIcons() {
        val buttons = buildLoginButtons()
        // With no alternatives, the icon row is left empty.
        if (CollectionUtils.isEmpty(buttons)) {
            return
        }
        val iconCount = buttons.size
        val iconSize = d(DimenIds.iconSize)
        // Splits the leftover width into iconCount + 1 equal gaps. With a 1080 px screen, 120 px
        // icons and 2 icons: (1080 - 240) / 3 = 280, so each icon gets a 280 px left margin and
        // 280 px remains on the right.
        val spaceWidth: Int = (DensityUtils.getScreenWidth() - iconSize * iconCount) / (iconCount + 1)
        for (button in buttons) {
            ImageView(this).apply {
                val layoutParams = LinearLayout.LayoutParams(iconSize, iconSize).apply {
                    leftMargin = spaceWidth
                }
                setImageDrawable(button.icon)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                // The icon's listener adds the throttle; the action inside LoginButton already
                // performs the agreement check.
                setOnClickListener(LoginButtonClickListener(button))
                this@LoginHomeActivity.findViewById<LinearLayout>(ResIds.iconContainer).addView(this, layoutParams)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 11101 is forwarded to the Tencent SDK, together with the QQ listener,
        // so it can deliver the QQ result.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginHelper)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun setupAgreementText() {
        val builder = SpannableStringBuilder(getString(StringIds.agreementText))
        // The spans use fixed character ranges (7–12 and 14–19), so they must match the
        // agreementText resource; changing that text means updating these indices.
        builder.setSpan(
            LinkSpans.createLinkSpan(View.OnClickListener {
                WebPageNavigator.openWebPage(
                    this,
                    f(StringIds.userAgreementLink),
                    "https://h5.app.example/pandora/2617"
                )
            }),
            7,
            12,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            LinkSpans.createLinkSpan(View.OnClickListener {
                WebPageNavigator.openWebPage(
                    this,
                    f(StringIds.privacyPolicyLink),
                    "https://h5.app.example/pandora/2619"
                )
            }),
            14,
            19,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod is required for the clickable spans to receive taps.
        findViewById<TextView>(ResIds.solutionText)?.movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(ResIds.solutionText)?.setText(builder)
        PendingMessage.setShowDialog(false)
        // Tapping the agreement text outside the links toggles the checkbox.
        findViewById<TextView>(ResIds.solutionText).setOnClickListener(View.OnClickListener {
            findViewById<CheckBox>(ResIds.checkbox).isChecked =
                !findViewById<CheckBox>(ResIds.checkbox).isChecked
        })
        // Ticking the box removes the agreement tip; unticking leaves it alone.
        findViewById<CheckBox>(ResIds.checkbox).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                dismissPopup()
            }
        }
    }


}

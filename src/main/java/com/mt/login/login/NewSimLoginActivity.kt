package com.mt.login.login

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Browser
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.widget2.LinkSpans
import app.R
import app.lux2.LuxToast
import app.login.AuthDialogHelper
import app.login.LoginApi
import app.login.hint.LoginHint
import app.dialog2.DialogTransformer
import app.base.enableLeftBack
import account3.AccountStateListener
import auth.AuthUtils
import quicklogin.QuickLoginHelper
import viewmodel.RequestHelper
import viewmodel.SimLoginViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mt.login.bindphone.BindMobileActivity
import com.mt.login.repository.model.ThirdBindReq
import com.mt.repository.base.MTBaseActivity
import com.mt.repository.model.LoginResponseModel
import com.velvatra.accountservice.AccountService
import com.velvatra.accountservice.IAccountService
import com.velvatra.accountservice.LoginType
import com.velvatra.lux.utils.getString as f
import com.velvatra.lux.widget.button.LuxButton
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.ResultSubscriber

/**
 * Screen for one-tap SIM login. When simType is 0 it logs in with the SIM token; any other value
 * binds the SIM phone number to the account named by unionType and unionKey. It listens to
 * AccountService while alive so that cached pre-login data is cleared whenever a login completes.
 */
@Route(path = "/login/sim")
class NewSimLoginActivity : MTBaseActivity(), AccountStateListener {

    /**
     * 0 selects the token-login path; any other value selects the bind path. It is filled from the
     * extras in initExtra.
     */
    @JvmField
    var simType: Int = 0
    @JvmField
    var unionType: String? = null
    /**
     * unionKey and unionType go into ThirdBindReq and BindMobileActivity, and stay null when the
     * extras are missing.
     */
    @JvmField
    var unionKey: String? = null

    /**
     * The view model is built on first use in bindAndLogin and is scoped to this activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[SimLoginViewModel::class.java]
    }

    override fun getLayoutId(): Int = R.layout.activity_sim_login

    override fun initExtra(bundle: Bundle) {
        super.initExtra(bundle)
        // A missing extra gives 0, so the screen falls back to login mode.
        simType = bundle.getInt("sim_type", 0)
        unionType = bundle.getString("unionType")
        unionKey = bundle.getString("unionKey")
    }

    override fun initToolbar() {
        super.initToolbar()
        luxToolbar?.let { it.enableLeftBack(this) }
    }

    override fun initView() {
        super.initView()
        // The title and button texts switch with the mode, so one layout serves both flows.
        findViewById<TextView>(R.id.titleTv).text =
            f(if (isDefaultSimType) R.string.login_main_phone_info else R.string.login_main_sim_title_2)
        findViewById<LuxButton>(R.id.login_commit).text =
            f(if (isDefaultSimType) R.string.login_main_other_phone else R.string.login_main_quick_login)
        fillPhoneAndTag()
        setupClauseText()
        setupSolution()

        findViewById<LuxButton>(R.id.login_commit).setOnClickListener { requestSimAuthFlow() }
        // The secondary link goes back to the login entry in login mode, or opens manual phone
        // binding in bind mode; both paths finish this screen.
        findViewById<TextView>(R.id.key_name).setOnClickListener {
            if (isDefaultSimType) navigateToLoginEntry2() else openBindMobileActivity()
        }
    }

    private fun setupSolution() {
        val solutionTextView =
            findViewById<TextView>(R.id.solution)
        LoginHint.showLoginFailedLink(this, solutionTextView)
    }

    private val isDefaultSimType get() = simType == 0

    @SuppressLint("CheckResult")
    private fun requestSimAuthFlow() {
        fun showToastAndNavigate() {
            LuxToast.showIconText(getString(R.string.toast_login_failed))
            navigateToLoginEntry()
        }

        // On success s2 is used as the token and s3 as gyuid, while s1 is not used. On failure the
        // toast text depends on the mode, and then the screen goes to the login entry.
        QuickLoginHelper.loginAuth(this) { success, s1, s2, s3 ->
            if (success) {
                if (isDefaultSimType) {
                    loginWithToken(s2, s3)
                } else {
                    bindAndLogin(s2, s3, false)
                }
            } else {
                if (isDefaultSimType) {
                    showToastAndNavigate()
                } else {
                    LuxToast.showIconText(getString(R.string.text_bind_phone_failed))
                    navigateToLoginEntry()
                }
            }
            // Pre-login data is cleared after every callback, whether it succeeded or failed.
            QuickLoginHelper.clearPreLogin(this)
        }
    }

    /** [authActivate] 确认重试时传 1，其余传 null。 */
    @SuppressLint("CheckResult")
    private fun loginWithToken(token: String?, gyuid: String?, authActivate: Int? = null) {
        // LoginResultSubscriber keeps the token and gyuid so that its failure handler can repeat
        // this call with authActivate set to 1.
        LoginApi.loginByToken(token, gyuid, authActivate)
            .compose(DialogTransformer(this))
            .subscribe(LoginResultSubscriber(this, token, gyuid, true))
    }

    @SuppressLint("CheckResult")
    private fun bindAndLogin(token: String?, gyuid: String?, forceBind: Boolean, authActivate: Int? = null) {
        // The first attempt sends forceBind false. Retries send true, after the user confirms
        // either the 41309 alert or the handleCodeResult dialog.
        val thirdBindReq = ThirdBindReq(
            token, unionType, unionKey, forceBind,
            gyuid, authActivate,
        )
        val netQuest = LoginApi.bindThird(thirdBindReq)
        RequestHelper.subscribe(RequestHelper.request(netQuest, viewModel), this,
            { AuthUtils.onLoginSuccess(this, "", it) },
            {
                // Code 41309 shows an alert, and confirming it retries with forceBind true and
                // authActivate null. Every other code goes to handleCodeResult, which gets a
                // Runnable that opens manual binding.
                if (it.code() == "41309") {
                    AuthUtils.showAlertDialogWithRunnable(
                        this, it.desc(), f(R.string.login_main_sim_alert_title)
                    ) { bindAndLogin(token, gyuid, true) }
                } else {
                    AuthDialogHelper.handleCodeResult(
                        this, it.code(), it.ext(), it.desc(),
                        Runnable { openBindMobileActivity() },
                    ) { _, confirmed ->
                        if (confirmed) {
                            // 确认后以 authActivate=1 重试
                            bindAndLogin(token, gyuid, true, 1)
                        } else {
                            // This screen stays open on this path, unlike openBindMobileActivity,
                            // which also finishes it.
                            BindMobileActivity.start(this, "4", unionKey, unionType)
                        }
                    }
                }
            }
        )
    }

    private fun openBindMobileActivity() {
        BindMobileActivity.start(this, "4", unionKey, unionType.toString())
        finish()
    }

    fun navigateToLoginEntry() {
        // The entry screen opens without animation in a new task. greenChannel skips the ARouter
        // interceptors, and finish then removes this screen.
        ARouter.getInstance().build("/login/entry")
            .withTransition(0, 0)
            .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .greenChannel()
            .navigation(this)
        finish()
    }

    /**
     * Only delegates to navigateToLoginEntry.
     */
    private fun navigateToLoginEntry2() {
        navigateToLoginEntry()
    }

    /**
     * 免密登录请求结果
     */
    class LoginResultSubscriber(
        private val activity: NewSimLoginActivity,
        private val accessToken: String?,
        private val requestId: String?,
        enableLoading: Boolean
    ) : ResultSubscriber<LoginResponseModel>(enableLoading) {

        /**
         * A null body on success is ignored, so no login is recorded.
         */
        override fun onSuccesses(data: LoginResponseModel?) {
            super.onSuccesses(data)
            data?.let { AuthUtils.onLoginSuccess(activity, "", it) }
        }

        override fun onFailure(result: ResponseResult<LoginResponseModel>?) {
            super.onFailure(result)
            // A null result is passed on as an empty code with null ext and message. Both the
            // Runnable and a declined dialog lead back to the login entry.
            AuthDialogHelper.handleCodeResult(
                activity, result?.getCode() ?: "", result?.getExt(), result?.getMsg(),
                Runnable { activity.navigateToLoginEntry() },
            ) { _, confirmed ->
                // 确认后以 authActivate=1 重试
                if (confirmed) {
                    activity.loginWithToken(accessToken, requestId, 1)
                } else {
                    activity.navigateToLoginEntry()
                }
            }
        }
    }

    override fun needToolBar(): Boolean = true

    override fun needFullScreen(): Boolean = true

    private fun fillPhoneAndTag() {
        // Shows the masked number and the operator name reported by QuickLoginHelper.
        findViewById<TextView>(R.id.phone_num).text =
            QuickLoginHelper.getSecurityNum()
        findViewById<TextView>(R.id.tag).text =
            QuickLoginHelper.getOperatorService()
    }

    private fun setupClauseText() {
        val clauseString = QuickLoginHelper.getClauseString()
        // With no clause text there is nothing to link, so the clause view keeps its layout text.
        if (TextUtils.isEmpty(clauseString)) return
        val stringBuilder = SpannableStringBuilder(getString(R.string.sim_clause))
        // The clause is inserted at offset 6 of the sim_clause string, so that string needs at
        // least 6 characters.
        stringBuilder.insert(6, clauseString, 0, clauseString.length)

        // Tapping the link opens the clause URL in an external viewer and tags it with this
        // package. If no app can handle it, the exception is swallowed and the tap does nothing.
        val linkSpanListener = LinkSpans.createLinkSpan(View.OnClickListener {
            val uri = Uri.parse(QuickLoginHelper.getCauseLink())
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.putExtra(Browser.EXTRA_APPLICATION_ID, packageName)
            try {
                startActivity(intent)
            } catch (_: ActivityNotFoundException) {
            }
        })
        // The span covers exactly the inserted text. For example, a 10-character clause gives the
        // range 6 to 16.
        stringBuilder.setSpan(linkSpanListener, 6, 6 + clauseString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.clause).apply {
            // LinkMovementMethod routes taps to clickable spans, so the link does not respond
            // without it.
            movementMethod = LinkMovementMethod.getInstance()
            text = stringBuilder
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is added here and removed in onDestroy, so it lives exactly as long as the
        // activity.
        AccountService.getInstance().addAccountListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        AccountService.getInstance().removeAccountListener(this)
    }

    override fun onLogin(iAccountService: IAccountService, loginType: LoginType) {
        // Any login finishing while this screen exists drops the cached pre-login data, whichever
        // login type finished it.
        QuickLoginHelper.clearPreLogin(this)
    }

    override fun onLogout(iAccountService: IAccountService) {
    }

    override fun onUpdated(iAccountService: IAccountService) {
    }

    companion object
}

/*
 * Runs a phone login screen with two modes: requesting an SMS verification code (loginMode 0) or
 * signing in with phone and password (loginMode 1). Text watchers and focus listeners keep the
 * clear buttons, the password-eye icon and the enabled state of login_commit in step with the
 * inputs, using checkLoginInput and the "+86" check on countryCodeTv. Submitting either asks
 * CodeViewModel to send a code, whose LiveData opens verification, or calls
 * LoginViewModel.loginByPassword, whose LiveData stores the token or sends error codes through
 * handleLoginResult. The activity is registered with AccountService from onCreate to onDestroy,
 * and onLogin finishes it.
 */
package com.mt.login.login

import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import account3.AccountStateListener
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import auth.AuthUtils as LoginTools
import auth.VerifyResult2
import app.login.ApiResult
import app.login.AuthDialogHelper
import app.login.hint.LoginHint
import keyboard.TextViewUtils
import app.lux2.LuxToast
import app.user2.UserManager
import app.base.enableLeftBack
import app.util2.TextHelper
import app.util2.UserPreferences
import login.viewmodel.CodeViewModel
import login.viewmodel.LoginViewModel
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.login.R
import com.mt.login.bindphone.BindMobileActivity
import com.mt.login.perfetchinfo.CountryPopWindow
import com.mt.login.repository.model.CountryBean
import com.mt.login.repository.model.CountryResult
import com.mt.repository.base.MTBaseActivity
import com.mt.repository.model.BaseUserInfo
import com.mt.repository.model.LoginResponseModel
import com.velvatra.accountservice.AccountService
import com.velvatra.accountservice.IAccountService
import com.velvatra.accountservice.LoginType
import com.velvatra.debugservice.DebugService
import com.velvatra.lux.utils.getColor as resColor
import com.velvatra.lux.utils.getString as resString
import kotlinx.android.synthetic.main.activity_new_login.*

@Route(path = "/login/entry")
class NewLoginActivity : MTBaseActivity(), View.OnClickListener, AccountStateListener {

    //登录方式，0是短信，1是手机密码
    var loginMode = 0
    // Set to null on every change to the phone field; nothing else in this class assigns it.
    var callback :VerifyResult2? = null

    // Scoped to this activity by ViewModelProvider and created lazily on first use; it serves
    // password login, its result LiveData and the country list.
    private val loginViewModel by lazy {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    // Sends verification codes; its sendCodeLiveData is observed in initViewModel and is the only
    // place the result of startLogin is handled.
    private val accountViewModel by lazy {
        ViewModelProvider(this).get(CodeViewModel::class.java)
    }

    // Passed unchanged to sendCode in the confirm-and-retry branch, to BindMobileActivity and to
    // the perfectUserInfo route.
    private val unionType = ""

    override fun needFullScreen(): Boolean {
        return true;
    }

    private val layoutId = R.layout.activity_new_login

    override fun needToolBar(): Boolean {
        return true
    }

    // Checks only the exact length of the normalized number, not its digits: 11 characters when
    // the code is "+86", otherwise exactly 15. It only decides whether focus jumps to the password
    // field. Button enabling uses the different rules in checkLoginInput.
    private fun isValidPhone(phoneNum: String?): Boolean {
        AppMethodBeat.i(2235)
        if (TextUtils.isEmpty(phoneNum)) {
            AppMethodBeat.o(2235)
            return false
        }
        var ret = false
        ret = if (isChinaMainland()) {
            !(phoneNum == null || phoneNum.length != 11)
        } else {
            !(phoneNum == null || phoneNum.length != 15)
        }
        AppMethodBeat.o(2235)
        return ret
    }

    // Compares the event's window coordinates with the EditText's on-screen box from
    // getLocationInWindow. The bounds are strict, so a touch exactly on an edge counts as outside.
    // A focused view that is not an EditText returns false, which leaves the keyboard alone.
    private fun isTouchOutsideEditText(v: View?, ev: MotionEvent): Boolean {
        AppMethodBeat.i(2231)
        if (v == null) {
            AppMethodBeat.o(2231)
            return false
        }

        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            val isTouchOutside = !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom)
            AppMethodBeat.o(2231)
            return isTouchOutside
        }
        AppMethodBeat.o(2231)
        return false
    }

    // The login button passes authActivate as null. AuthDialogHelper's refresh callback passes 1.
    // In SMS mode the value is ignored, and the masked, encrypted and union fields are sent empty.
    private fun loginCommit(authActivate: Int?) {
        AppMethodBeat.i(2219)
        when (loginMode) {
            0 -> {
                // 短信验证码登录
                val nationCode = LoginTools.getPhoneCountryCode(countryCodeTv)
                val mobile = LoginTools.normalizeText(phone_et.text)
                startLogin(nationCode, mobile, "", "", "", "")
            }
            1 -> {
                // 密码登录
                val nationCode = LoginTools.getPhoneCountryCode(countryCodeTv)
                val mobile = LoginTools.normalizeText(phone_et.text)
                // The password is trimmed here, while checkLoginInput measures the untrimmed text.
                val password = password_et.text.toString().trim()
                loginViewModel.loginByPassword(this, nationCode, mobile, password, authActivate)
            }
        }
        AppMethodBeat.o(2219)
    }

    // Called from the login observer only after a null check. Four server codes get their own
    // handling, and every other result, including success with null data, falls through to
    // AuthDialogHelper.
    private fun handleLoginResult(activity: FragmentActivity, c: ApiResult<LoginResponseModel>?) {
        AppMethodBeat.i(2215)
        if (c != null) {
            when (c.code) {
                "41209" -> {
                    // The user must confirm in a dialog before anything happens. The code request
                    // then prefers the nation code and mobile fields from the response and falls
                    // back to the country view and typed phone when they are missing.
                    LoginTools.showAlertDialogWithRunnable(activity, c.msg, resString(R.string.union_login_confirm)) {
                        val nationCode = resolveNationCode(c.data)
                        val info = c.data
                        val mobile = info?.mobile ?: LoginTools.normalizeText(phone_et.text)
                        val hide = info?.mobileHide ?: ""
                        val enc = info?.mobileEnc ?: ""
                        startLogin(nationCode, mobile, hide, enc, "", unionType)
                    }
                    AppMethodBeat.o(2215)
                    return
                }
                "41301" -> {
                    // The message is shown as a toast and nothing is retried.
                    LuxToast.showIconText(c.msg)
                    AppMethodBeat.o(2215)
                    return
                }
                "41303" -> {
                    LuxToast.showIconText(c.msg)
                    AppMethodBeat.o(2215)
                    return
                }
                "41307" -> {
                    // Opens the bind-mobile screen with type "4". The current input is not carried
                    // over.
                    BindMobileActivity.start(activity, "4", "", unionType)
                    AppMethodBeat.o(2215)
                    return
                }
            }
        }
        // If the helper reports needRefresh, the same submission runs again through
        // loginCommit(1).
        AuthDialogHelper.handleCode(activity, c!!.code.toString(), c.ext, c.msg) { _, needRefresh ->
            if (needRefresh) {
                loginCommit(1)
            }
        }
        AppMethodBeat.o(2215)
    }

    // A null country result is ignored, so no picker appears.
    private fun showCountryPicker(countryResult: CountryResult?) {
        AppMethodBeat.i(2237)
        if (countryResult == null) {
            AppMethodBeat.o(2237)
            return
        }
        val window = CountryPopWindow(this, countryResult)
        window.setSelectListener(object : CountryPopWindow.CountrySelectListener {
            override fun onCountrySelected(bean: CountryBean) {
                AppMethodBeat.i(2187)
                countryCodeTv.text = bean.countryCode
                // Selecting a country changes the validation rules, so the field limit and button
                // state are recomputed right away.
                val isCN = TextUtils.equals(bean.countryCode, "+86")
                // These limits apply to the raw text, before LoginTools.normalizeText.
                phone_et.setMaxLength(if (isCN) 13 else 18)
                login_commit.isEnabled = checkLoginInput(phone_et.text, password_et?.text ?: "")
                AppMethodBeat.o(2187)
            }
        })
        window.r0(Gravity.BOTTOM)
        window.t0()
        AppMethodBeat.o(2237)
    }

    // Despite its name, this method only requests a verification code with scene "1" and action
    // "3". Moving on to verification happens in the sendCodeLiveData observer.
    private fun startLogin(
        nationCode: String,
        mobile: String,
        mobileHide: String,
        mobileEnc: String,
        unionKey: String,
        unionType: String
    ) {
        AppMethodBeat.i(2222)
        accountViewModel.sendCode(
            act = this,
            nationCode = nationCode,
            mobile = mobile,
            mobileHide = mobileHide,
            mobileEnc = mobileEnc,
            scene = "1",
            action = "3",
            unionKey = unionKey,
            unionType = unionType
        )
        AppMethodBeat.o(2222)
    }

    // Flips loginMode and swaps the switch label, the password row and the submit label.
    // forgetPassword is hidden in both branches.
    private fun toggleLoginMode() {
        AppMethodBeat.i(2223)
        val mobile = LoginTools.normalizeText(phone_et.text)
        if (loginMode == 0) {
            switchControl.text = resString(R.string.login_by_code)
            password_layout.visibility = View.VISIBLE
            forgetPassword.visibility = View.GONE
            loginMode = 1
            login_commit.text = resString(R.string.login_now)
            // In password mode with a complete phone number, the cursor goes to the password
            // field, and the method returns before the phone keyboard call below.
            if (isValidPhone(mobile)) {
                TextViewUtils.showKeyboard(password_et)
                // Setting the same text again fires the phone TextWatcher, which recomputes the
                // button state under the new loginMode.
                phone_et.setText(phone_et.text.toString())
                AppMethodBeat.o(2223)
                return
            }
        } else {
            switchControl.text = resString(R.string.login_by_password)
            password_layout.visibility = View.GONE
            forgetPassword.visibility = View.GONE
            loginMode = 0
            login_commit.text = resString(R.string.get_verify_code)
        }
        TextViewUtils.showKeyboard(phone_et)
        phone_et.setText(phone_et.text.toString())
        // Moves the cursor back to the end after setText.
        phone_et.setSelection(phone_et.text!!.length)
        AppMethodBeat.o(2223)
    }

    // On ACTION_DOWN outside the focused EditText, the keyboard is hidden only when no view
    // consumed the touch. Taps on a clickable view therefore keep it open.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        AppMethodBeat.i(2229)
        var handled = false
        try {
            handled = super.dispatchTouchEvent(ev)
        } catch (e: Exception) {
        }

        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (isTouchOutsideEditText(currentFocus, ev) && !handled) {
                TextViewUtils.hideKeyboard(currentFocus)
            }
        }
        AppMethodBeat.o(2229)
        return handled
    }

    override fun getLayoutId() = layoutId

    // Outside the production environment, the toolbar shows a colored debug title that opens the
    // debug panel when tapped.
    override fun initToolbar() {
        AppMethodBeat.i(2204)
        luxToolbar?.apply {
            this.enableLeftBack(this@NewLoginActivity)
            if (!TextHelper.isProdEnvironment()) {
                setTitle(resources.getString(R.string.debug_env_title))
                titleView?.setTextColor(resColor(R.color.debug_env_title_color))
                titleView?.setOnClickListener(DebugClickListener)
            }
        }
        AppMethodBeat.o(2204)
    }

    // The watchers are attached before restoreLoginState, so a mode switch made there, through
    // toggleLoginMode's setText, already updates the button and clear icons.
    override fun initView() {
        AppMethodBeat.i(2202)
        super.initView()

        initTextWatchers()
        restoreLoginState()
        initForgetPasswordLink()

        phone_et.setOnClickListener(this)
        clear_phone_btn.setOnClickListener(this)
        password_et.setOnClickListener(this)
        clear_pwd_btn.setOnClickListener(this)
        password_show_iv.setOnClickListener(this)
        countryCodeTv.setOnClickListener(this)
        login_commit.setOnClickListener(this)
        switchControl.setOnClickListener(this)

        // The keyboard is requested again 300 ms later, in addition to the direct call in
        // restoreLoginState.
        phone_et.postDelayed({
            TextViewUtils.showKeyboard(phone_et)
        }, 300)
        AppMethodBeat.o(2202)
    }

    override fun initViewModel() {
        AppMethodBeat.i(2213)
        super.initViewModel()

        accountViewModel.sendCodeLiveData.observe(this, Observer { result ->
            AppMethodBeat.i(2159)
            if (result == null) {
                AppMethodBeat.o(2159)
                return@Observer
            }
            // A successful send hides the keyboard and starts verification, which shares
            // accountViewModel. A failed send with a response shows its error. Any other result is
            // dropped silently.
            if (result!!.isResult) {
                TextViewUtils.hideKeyboard(currentFocus)
                AuthDialogHelper.startVerification(this@NewLoginActivity, result!!, accountViewModel)
            } else if (result!!.responseResult != null) {
                accountViewModel.showSendCodeError(this@NewLoginActivity, result!!)
            }
            AppMethodBeat.o(2159)
        })

        loginViewModel.loginLiveData.observe(this, Observer<ApiResult<LoginResponseModel>> { c ->
            AppMethodBeat.i(2168)
            if (c == null) {
                AppMethodBeat.o(2168)
                return@Observer
            }
            val info = c.data
            // A failed call, or a success with no data, goes to handleLoginResult. c is known to
            // be non-null here.
            if (!c.isSuccess || info == null) {
                handleLoginResult(this, c)
            } else {
                // The response and access token are saved before navigating, so later screens can
                // read them.
                UserManager.getInstance().saveLoginResponse(info)
                UserManager.getInstance().saveAccessToken(info.accessToken)
                // If the server flags missing user info, the user is routed to complete the
                // profile. Otherwise AccountService logs in with the stored BaseUserInfo.
                if (c.data?.userInfoAbsence == true) {
                    ARouter.getInstance().build("/login/perfectUserInfo").withString("unionType",unionType).navigation(this@NewLoginActivity)
                } else {
                    val user = AccountService.getInstance().getUserInfo(BaseUserInfo::class.java)
                    AccountService.getInstance().login(user, LoginType.Login)
                }
            }
            AppMethodBeat.o(2168)
        })

        // fetchCountries, triggered by a tap on countryCodeTv, delivers here and opens the picker.
        loginViewModel.observeCountries(this, Observer { result -> showCountryPicker(result) })

        AppMethodBeat.o(2213)
    }

    // Password mode needs a password of at least 6 characters. With "+86" the normalized phone
    // must be exactly 11 characters and pass TextHelper.isValidPhone. Any other country code needs
    // only 6 or more characters. Example: country "+1", phone of 7 digits, 5-character password in
    // mode 1 gives false. In mode 0 the same input gives true.
    fun checkLoginInput(phoneChar: CharSequence?, passwordChar: CharSequence?): Boolean {
        AppMethodBeat.i(2208)
        if (TextUtils.isEmpty(phoneChar)) {
            AppMethodBeat.o(2208)
            return false
        }
        val mobile = LoginTools.normalizeText(phoneChar)
        val isCN = isChinaMainland()
        val passwordReady = if (loginMode == 0) {
            true
        } else {
            !TextUtils.isEmpty(passwordChar) && passwordChar!!.length >= 6
        }
        val result = if (isCN) {
            mobile.length == 11 && TextHelper.isValidPhone(mobile) && passwordReady
        } else {
            mobile.length >= 6 && passwordReady
        }
        AppMethodBeat.o(2208)
        return result
    }

    // The safe call skips the update if the button view is unavailable.
    private fun updateLoginButton(phoneChar: CharSequence?, passwordChar: CharSequence?) {
        AppMethodBeat.i(2210)
        login_commit?.isEnabled = checkLoginInput(phoneChar, passwordChar)
        AppMethodBeat.o(2210)
    }

    // The server's nationCode wins unless it is null or empty. In that case the code shown in
    // countryCodeTv is used.
    private fun resolveNationCode(result: LoginResponseModel?): String {
        AppMethodBeat.i(2225)
        val nationCode = if (result != null && !TextUtils.isEmpty(result.nationCode)) result.nationCode else LoginTools.getPhoneCountryCode(countryCodeTv)
        AppMethodBeat.o(2225)
        return nationCode
    }

    private fun initForgetPasswordLink() {
        AppMethodBeat.i(2205)
        LoginHint.showLoginFailedLink(this, forgetPassword)
        AppMethodBeat.o(2205)
    }

    // The stored nation code has no plus sign, so one is added: stored "852" is shown as "+852".
    // When login_status is false, mode is forced to 0 and then toggled, so the screen opens in
    // password mode. The default true keeps SMS mode.
    private fun restoreLoginState() {
        AppMethodBeat.i(2206)
        val lastNation = UserPreferences.getInstance().get("nation_code", "")
        if (!TextUtils.isEmpty(lastNation)) {
            countryCodeTv.text = "+$lastNation"
        }
        phone_et.requestFocus()
        val loginStatus = UserPreferences.getInstance().get("login_status", true)
        if (!loginStatus) {
            loginMode = 0
            toggleLoginMode()
        }
        TextViewUtils.showKeyboard(phone_et)
        AppMethodBeat.o(2206)
    }

    private fun initTextWatchers() {
        AppMethodBeat.i(2212)
        phone_et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                AppMethodBeat.i(2133)
                // The focus check keeps the clear icon hidden while text is set programmatically
                // into an unfocused field.
                if (s.isNullOrBlank() || phone_et?.isFocused() != true) { // 当输入框为空或失去焦点时，清除按钮不可见
                    clear_phone_btn?.visibility = View.GONE
                } else {
                    clear_phone_btn?.visibility = View.VISIBLE
                }
                callback = null

                val mobile = LoginTools.normalizeText(s)
                // In password mode, once the phone number has the full length for its country,
                // focus moves to the password field automatically.
                if (loginMode != 0 && phone_et?.isFocused() == true && isValidPhone(mobile)) {
                    phone_et?.clearFocus()
                    password_et?.requestFocus()
                }
                updateLoginButton(s, password_et.text)
                AppMethodBeat.o(2133)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        password_et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                AppMethodBeat.i(2139)
                // The eye icon is reset to its normal image whenever it is hidden. Its isSelected
                // state, which decides visibility of the password text, is not reset.
                if (s.isNullOrBlank() || password_et?.isFocused() != true) {
                    clear_pwd_btn?.visibility = View.GONE
                    password_show_iv?.setImageResource(R.drawable.ic_password_eye_normal)
                    password_show_iv?.visibility = View.INVISIBLE
                } else {
                    clear_pwd_btn?.visibility = View.VISIBLE
                    password_show_iv?.setImageResource(R.drawable.ic_password_eye_active)
                    password_show_iv?.visibility =View.VISIBLE
                }
                updateLoginButton(phone_et.text, s)
                AppMethodBeat.o(2139)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // The focus listeners follow the same rule as the watchers: controls show only when the
        // field is focused and not empty.
        phone_et.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                AppMethodBeat.i(2143)
                clear_phone_btn?.visibility = if (hasFocus && !TextUtils.isEmpty(phone_et.text)) View.VISIBLE else View.GONE
                AppMethodBeat.o(2143)
            }
        })

        password_et.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                AppMethodBeat.i(2147)
                clear_pwd_btn?.visibility = if (hasFocus && !TextUtils.isEmpty(password_et?.text)) View.VISIBLE else View.GONE
                password_show_iv?.setImageResource(if (hasFocus && !TextUtils.isEmpty(password_et?.text)) R.drawable.ic_password_eye_active else R.drawable.ic_password_eye_normal)
                password_show_iv?.visibility = if (hasFocus && !TextUtils.isEmpty(password_et?.text)) View.VISIBLE else View.INVISIBLE
                AppMethodBeat.o(2147)
            }
        })
        AppMethodBeat.o(2212)
    }

    override fun onClick(v: View?) {
        AppMethodBeat.i(2218)
        if (v == null) {
            AppMethodBeat.o(2218)
            return
        }
        when (v.id) {
            R.id.clear_phone_btn -> {
                phone_et.text?.clear()
                phone_et.requestFocus()
            }
            R.id.clear_pwd_btn -> {
                password_et?.text?.clear()
                password_et?.requestFocus()
            }
            R.id.password_show_iv -> {
                // Selected means plain text. Each tap swaps between the hide-returns and password
                // transformations.
                password_show_iv.isSelected = !password_show_iv.isSelected
                val transformation = if (password_show_iv.isSelected) {
                    HideReturnsTransformationMethod.getInstance()
                } else {
                    PasswordTransformationMethod.getInstance()
                }
                password_et.transformationMethod = transformation
                password_et.postInvalidate()
                val text = password_et.text
                if (!TextUtils.isEmpty(text)) {
                    // Puts the cursor back at the end of the password after the transformation
                    // changes.
                    Selection.setSelection(text, text!!.length)
                }
            }
            // The keyboard is hidden first. The picker opens later, when observeCountries delivers
            // the list.
            R.id.countryCodeTv -> {
                TextViewUtils.hideKeyboard(currentFocus)
                loginViewModel.fetchCountries()
            }
            R.id.login_commit -> loginCommit(null)
            R.id.switchControl -> toggleLoginMode()
        }
        AppMethodBeat.o(2218)
    }

    // ARouter's greenChannel bypasses interceptors. The activity finishes only in onArrival, so if
    // navigation never arrives, this screen stays open.
    override fun onBackPressed() {
        AppMethodBeat.i(2238)
        TextViewUtils.hideKeyboard(currentFocus)
        ARouter.getInstance().build("/login/home").greenChannel().navigation(this, object : NavCallback() {
            override fun onArrival(postcard: Postcard) {
                AppMethodBeat.i(2185)
                finish()
                AppMethodBeat.o(2185)
            }
        })
        AppMethodBeat.o(2238)
    }

    // A stateless singleton. It checks the environment again on each click before opening the
    // debug panel.
    private object DebugClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            AppMethodBeat.i(2152)
            if (!TextHelper.isProdEnvironment()) {
                DebugService.getInstance().showPanel()
            }
            AppMethodBeat.o(2152)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppMethodBeat.i(2200)
        // The theme is set before super.onCreate so that it applies to the views being inflated.
        setTheme(R.style.LoginTheme)
        super.onCreate(savedInstanceState)
        // Matched by the removal in onDestroy so that AccountService does not keep a destroyed
        // activity as a listener.
        AccountService.getInstance().addAccountListener(this)
        AppMethodBeat.o(2200)
    }

    override fun onDestroy() {
        AppMethodBeat.i(2227)
        super.onDestroy()
        AccountService.getInstance().removeAccountListener(this)
        AppMethodBeat.o(2227)
    }

    // Finishes on any login type, including logins started outside this screen while it is open.
    override fun onLogin(sender: IAccountService, type: LoginType) {
        AppMethodBeat.i(2232)
        finish()
        AppMethodBeat.o(2232)
    }

    override fun onLogout(sender: IAccountService) {
        AppMethodBeat.i(2233)
        AppMethodBeat.o(2233)
    }

    override fun onUpdated(sender: IAccountService) {
        AppMethodBeat.i(2234)
        AppMethodBeat.o(2234)
    }

    // An exact text comparison with the country code view. A code shown as "86" or "+86 " would
    // not count.
    private fun isChinaMainland(): Boolean {
        AppMethodBeat.i(2199)
        val isCN = TextUtils.equals(countryCodeTv.text, "+86")
        AppMethodBeat.o(2199)
        return isCN
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }
}

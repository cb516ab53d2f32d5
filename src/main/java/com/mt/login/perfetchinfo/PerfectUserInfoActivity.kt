/*
 * The ARouter extras are injected in initView before the buttons are wired. Commit runs two
 * requests in a chain. checkPhone with the trimmed nickname posts to checkLiveData. Only when that
 * succeeds and the name is free does createAccount go out with the nickname, the selected gender
 * and unionType. Its answer on createInfoLiveData updates the stored login response, logs the
 * account in and closes the page.
 */
package com.mt.login.perfetchinfo

import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.enableLeftBack
import app.lux2.LuxToast
import app.user2.UserManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mt.login.R
import com.mt.repository.base.MTBaseActivity
import com.mt.repository.model.BaseUserInfo
import com.velvatra.accountservice.AccountService
import com.velvatra.accountservice.LoginType
import login.viewmodel.RegisterViewModel

/**
 * 完善资料: a new account (the login answered userInfoAbsence) picks its nickname and gender.
 * The nickname is checked first; a free one creates the profile, and the account is then logged in.
 */
@Route(path = "/login/perfectUserInfo")
class PerfectUserInfoActivity : MTBaseActivity() {

    @Autowired
    @JvmField
    var pageName: String? = null

    @Autowired
    @JvmField
    var unionType: String? = null

    private val viewModel by lazy { ViewModelProvider(this).get(RegisterViewModel::class.java) }
    private var gender: String = GENDER_MALE

    override fun getLayoutId(): Int = R.layout.activity_perfect_user_info

    override fun needToolBar(): Boolean = true

    override fun initToolbar() {
        super.initToolbar()
        luxToolbar?.enableLeftBack(this)
    }

    override fun initView() {
        super.initView()
        // Fills pageName and unionType from the route's extras; unionType has to be set before the
        // create request reads it.
        ARouter.getInstance().inject(this)
        findViewById<TextView>(R.id.gender_male).setOnClickListener { selectGender(GENDER_MALE) }
        findViewById<TextView>(R.id.gender_female).setOnClickListener { selectGender(GENDER_FEMALE) }
        // Selects male at start so the gender field and both views agree before any tap.
        selectGender(GENDER_MALE)
        findViewById<TextView>(R.id.perfect_commit).setOnClickListener {
            val nickname = nickname()
            if (nickname.isEmpty()) {
                LuxToast.showText(getString(R.string.login_nickname_empty))
            } else {
                viewModel.checkPhone(nickname)
            }
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel.checkLiveData.observe(this, Observer { result ->
            if (result == null) return@Observer
            if (!result.isSuccess) {
                LuxToast.showText(result.msg)
            } else if (result.data.toBoolean()) {
                LuxToast.showText(getString(R.string.login_nickname_exists))
            } else {
                // nickname() reads the field again, so the name sent is what the field holds now,
                // which differs from the checked one if it was edited meanwhile.
                viewModel.createAccount(nickname(), "", gender, "", "", unionType)
            }
        })
        viewModel.createInfoLiveData.observe(this, Observer { model ->
            if (model == null) return@Observer
            val response = UserManager.getInstance().getLoginResponse()
            response.nickname = model.nickname
            response.gender = model.gender
            response.avatar = model.avatar
            // The flag is cleared and the response saved before login, so the stored login no
            // longer marks the profile as missing.
            response.userInfoAbsence = false
            UserManager.getInstance().saveLoginResponse(response)
            val user = AccountService.getInstance().getUserInfo(BaseUserInfo::class.java)
            AccountService.getInstance().login(user, LoginType.Login)
            finish()
        })
    }

    private fun nickname(): String = findViewById<EditText>(R.id.nickname_et).text.toString().trim()

    private fun selectGender(value: String) {
        gender = value
        findViewById<TextView>(R.id.gender_male).isSelected = value == GENDER_MALE
        findViewById<TextView>(R.id.gender_female).isSelected = value == GENDER_FEMALE
    }

    companion object {
        /**
         * Gender reaches createAccount as these strings: "1" male, "0" female.
         */
        private const val GENDER_MALE = "1"
        private const val GENDER_FEMALE = "0"
    }
}

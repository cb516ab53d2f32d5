/*
 * start() packs bizType, unionKey and unionType as extras, and initView reads them back and wires
 * the commit button. A click normalizes the typed phone and asks CodeViewModel to send a code,
 * passing the three values along. The answer arrives through sendCodeLiveData: a positive result
 * goes with the view model to AuthDialogHelper for the verification step, and anything else lets
 * the view model show the error.
 */
package com.mt.login.bindphone

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.login.AuthDialogHelper
import app.lux2.LuxToast
import auth.AuthUtils
import com.mt.login.R
import com.mt.repository.base.MTBaseActivity
import login.viewmodel.CodeViewModel

/**
 * 绑定手机号: a third-party account (unionKey/unionType) that has no phone yet gets one. The phone
 * typed in is sent a code for the given bizType; the verification screen then binds and logs in.
 */
class BindMobileActivity : MTBaseActivity() {

    private val codeViewModel by lazy { ViewModelProvider(this).get(CodeViewModel::class.java) }
    private var bizType: String? = null
    private var unionKey: String? = null
    private var unionType: String? = null

    override fun getLayoutId(): Int = R.layout.activity_bind_mobile

    override fun needToolBar(): Boolean = true

    override fun initView() {
        super.initView()
        bizType = intent.getStringExtra(EXTRA_BIZ_TYPE)
        unionKey = intent.getStringExtra(EXTRA_UNION_KEY)
        unionType = intent.getStringExtra(EXTRA_UNION_TYPE)
        findViewById<TextView>(R.id.bind_commit).setOnClickListener {
            val mobile = AuthUtils.normalizeText(findViewById<EditText>(R.id.bind_phone_et).text)
            // An empty or null normalized phone stops here with the hint as a toast, so no request
            // goes out.
            if (mobile.isNullOrEmpty()) {
                LuxToast.showText(getString(R.string.login_phone_hint))
                return@setOnClickListener
            }
            // The three extras are passed as read, nulls included; nothing checks them here.
            codeViewModel.sendCode(this, "86", mobile, "", "", "1", bizType, unionKey, unionType)
        }
        codeViewModel.sendCodeLiveData.observe(this, Observer {
            // Observed once in initView; a null posting is ignored rather than treated as a
            // failure.
            if (it == null) return@Observer
            if (it.isResult) {
                AuthDialogHelper.startVerification(this, it, codeViewModel)
            } else {
                codeViewModel.showSendCodeError(this, it)
            }
        })
    }

    companion object {
        private const val EXTRA_BIZ_TYPE = "bind_biz_type"
        private const val EXTRA_UNION_KEY = "bind_union_key"
        private const val EXTRA_UNION_TYPE = "bind_union_type"

        @JvmStatic
        fun start(context: Context, bizType: String?, unionKey: String?, unionType: String?) {
            val intent = Intent(context, BindMobileActivity::class.java)
                .putExtra(EXTRA_BIZ_TYPE, bizType)
                .putExtra(EXTRA_UNION_KEY, unionKey)
                .putExtra(EXTRA_UNION_TYPE, unionType)
            // A context that is not an activity has no task to start into, so Android needs
            // FLAG_ACTIVITY_NEW_TASK to launch from it.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}

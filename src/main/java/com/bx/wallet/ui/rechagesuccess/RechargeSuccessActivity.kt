/*
 * Shows the result screen after a recharge and reports the success to the server. initView first
 * copies the amount, rebate and isSelf extras into fields and shows or hides the matching rows. It
 * then posts the RechargePostSuccessRequest from the intent through RechargeService and wires the
 * back button. Any call to finish sets RESULT_OK first. Most methods return at once when
 * PatchDispatcher reports the call as supported; otherwise paired AppMethodBeat.i and
 * AppMethodBeat.o calls bracket the body.
 */
package com.bx.wallet.ui.rechagesuccess

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.meta.BundleUtils
import api.RechargeService
import com.alibaba.android.arouter.facade.annotation.Route
import com.bx.basewallet.model.RechargePostSuccessRequest
import com.bx.core.base.BXBaseActivity
import com.bx.core.ui.textviewlibrary.SuperTextView
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.net.lift.ResultSubscriber
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.lux.utils.bindView
import res.Ids
import res.Layouts
import res.Strings
import app.base.enableLeftBack

@Route(path = "/wallet/rechargeSuccess")
class RechargeSuccessActivity : BXBaseActivity() {
    private val tvRechargeDesc by bindView<TextView>(Ids.tvRechargeDesc) // 充值描述
    private val rechargeAmountTV by bindView<SuperTextView>(Ids.tvRechargeAmount) // 充值金额
    private val rebateTV by bindView<SuperTextView>(Ids.tvRebate) // 立返
    private val divider by bindView<View>(Ids.divider)
    private var rechargeAmount: String? = null
    private var returnMoney: String? = null
    /**
     * Starts false, but initializeData reads the extra with a default of true, so it stays false
     * only when the intent carries no extras bundle.
     */
    private var isSelf: Boolean = false

    override fun initView() {
        // When the dispatcher reports the call as supported, the whole body is skipped: the
        // tracing calls, the data fill, the request and the click wiring.
        if (PatchDispatcher.dispatch(emptyArray(), this, false, 2558, 4).isSupported) {
            return
        }
        AppMethodBeat.i(33856)
        initializeData()
        postRechargeSuccess()
        // The click goes through onBackPressed rather than finish, so the back button takes the
        // same path as the system back key.
        findViewById<View>(Ids.backButton)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (PatchDispatcher.dispatch(arrayOf<Any?>(view), this, false, 2556, 0).isSupported) {
                        return
                    }
                    AppMethodBeat.i(33847)
                    onBackPressed()
                    AppMethodBeat.o(33847)
                }
            })
        AppMethodBeat.o(33856)
    }

    private fun postRechargeSuccess() {
        if (PatchDispatcher.dispatch(emptyArray(), this, false, 2558, 5).isSupported) {
            return
        }
        AppMethodBeat.i(33857)
        // The extra under SUCCESS_KEY is read with a fresh empty request as fallback; the cast
        // requires whatever is stored there to be a RechargePostSuccessRequest.
        val postRequest = BundleUtils.getSerializable(
            intent.extras,
            "SUCCESS_KEY",
            RechargePostSuccessRequest()
        ) as RechargePostSuccessRequest
        val observable = RechargeService.postRechargeSuccess(postRequest)
        val subscriber = RechargePostSubscriber()
        observable.subscribeWith(subscriber)
        register(subscriber)
        AppMethodBeat.o(33857)
    }

    /**
     * A nested, not inner, class, so it holds no reference to the activity. Only failures are
     * handled: after the base handling, the message is toasted only when the code is exactly
     * "8001" and msg is non-empty; the Boolean success value is not read.
     */
    class RechargePostSubscriber : ResultSubscriber<Boolean>() {
        override fun onFailure(code: String?, msg: String?) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(code, msg), this, false, 2557, 0).isSupported) {
                return
            }
            AppMethodBeat.i(33849)
            super.onFailure(code, msg)
            if ("8001" == code && !TextUtils.isEmpty(msg)) {
                showToast(msg)
            }
            AppMethodBeat.o(33849)
        }
    }

    override fun finish() {
        if (PatchDispatcher.dispatch(emptyArray(), this, false, 2558, 8).isSupported) {
            return
        }
        AppMethodBeat.i(33861)
        // The result is set on every finish, whichever path led here.
        setResult(Activity.RESULT_OK)
        super.finish()
        AppMethodBeat.o(33861)
    }

    override fun getLayoutId(): Int {
        return Layouts.activityRechargeSuccess
    }

    override fun initToolbar() {
        if (PatchDispatcher.dispatch(emptyArray(), this, false, 2558, 6).isSupported) {
            return
        }
        AppMethodBeat.i(33859)
        super.initToolbar()
        // The early exit closes the AppMethodBeat bracket itself so each i keeps its matching o.
        if (luxToolbar == null) {
            AppMethodBeat.o(33859)
            return
        }
        luxToolbar?.enableLeftBack(this)
        luxToolbar?.setTitle(Strings.rechargeSuccess)
        AppMethodBeat.o(33859)
    }

    override fun onBackPressed() {
        if (PatchDispatcher.dispatch(emptyArray(), this, false, 2558, 7).isSupported) {
            return
        }
        AppMethodBeat.i(33860)
        setResult(Activity.RESULT_OK)
        finish()
        AppMethodBeat.o(33860)
    }

    // 初始化数据
    private fun initializeData() {
        if (PatchDispatcher.dispatch(emptyArray(), this, false, 2558, 9).isSupported) {
            return
        }
        AppMethodBeat.i(33864)
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                // Amounts are kept as the raw strings from the extras and displayed unchanged.
                rechargeAmount = bundle.getString("rechargeAmount")
                returnMoney = bundle.getString("returnMoney", "")
                isSelf = bundle.getBoolean("isSelf", true)

                // Example: rechargeAmount "50" shows both the description and amount rows with
                // "50" on the right, and isSelf picks the description text; a null or empty amount
                // hides both rows.
                if (!TextUtils.isEmpty(rechargeAmount)) {
                    tvRechargeDesc.visibility = View.VISIBLE
                    rechargeAmountTV.visibility = View.VISIBLE
                    rechargeAmountTV.setRightString(rechargeAmount)
                    if (isSelf) {
                        tvRechargeDesc.text = getString(Strings.rechargeSuccessSelf)
                    } else {
                        tvRechargeDesc.text = getString(Strings.rechargeSuccessOther)
                    }
                } else {
                    rechargeAmountTV.visibility = View.GONE
                    tvRechargeDesc.visibility = View.GONE
                }

                // The rebate row and its divider are shown or hidden together; with no extras
                // bundle none of these rows is touched and they keep their layout visibility.
                if (TextUtils.isEmpty(returnMoney)) {
                    rebateTV.visibility = View.GONE
                    divider.visibility = View.GONE
                } else {
                    rebateTV.visibility = View.VISIBLE
                    divider.visibility = View.VISIBLE
                    rebateTV.setRightString(returnMoney)
                }
            }
        }
        AppMethodBeat.o(33864)
    }

    override fun needToolBar(): Boolean {
        return true
    }

    override fun needFullScreen(): Boolean {
        return true
    }

    /**
     * Only forwards the focus change to AppMethodBeat.at after the base call, with no i/o bracket.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(hasFocus), this, false, 2558, 12).isSupported) {
            return
        }
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }
}

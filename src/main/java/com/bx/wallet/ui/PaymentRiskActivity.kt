/*
 * Shows the risk check page and posts the held payment's traceId, certType and scene as a JSON
 * body to the risk service's verify call. The service comes from ApiServiceManager, so a base URL
 * in the host setting replaces the one on RiskApi. The answer arrives on the main thread. Only a
 * data value of true sets RESULT_OK and closes the page; any other answer or a failed request
 * leaves the page open with a toast, so the user can confirm again.
 */
package com.bx.wallet.ui

import android.app.Activity
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bx.core.base.BXBaseActivity
import com.elralix.net.ApiServiceManager
import com.elralix.net.annotations.Host
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.ResultSubscriber
import com.elralix.net.lift.RxSchedulers
import com.elralix.net.params.RequestParam
import io.reactivex.Flowable
import okhttp3.RequestBody
import res.Ids
import res.Layouts
import retrofit2.http.Body
import retrofit2.http.POST
import java.io.Serializable

/**
 * The payment risk check (route /wallet/paymentRisk): a payment the risk service held back
 * (traceId) waits for the user to confirm it with the check the service asked for (certType) in
 * its scene. Confirming sends the check to the service; the page closes with RESULT_OK only when
 * the service lets the payment through.
 */
@Route(path = "/wallet/paymentRisk")
class PaymentRiskActivity : BXBaseActivity() {

    @Autowired
    @JvmField
    var traceId: String? = null

    @Autowired
    @JvmField
    var certType: String? = null

    @Autowired
    @JvmField
    var scene: String? = null

    @Autowired
    @JvmField
    var ext: Serializable? = null

    @Host("https://gateway.example")
    interface RiskApi {
        @POST("/payment/risk/v1/verify")
        fun verify(@Body body: RequestBody): Flowable<ResponseResult<Boolean>>
    }

    override fun getLayoutId(): Int = Layouts.activityPaymentRisk

    override fun needToolBar(): Boolean = true

    override fun initView() {
        // The four values are read from the launching intent's extras under the same names as the
        // fields; with no extras the fields keep whatever they already held.
        intent.extras?.let {
            traceId = it.getString("traceId")
            certType = it.getString("certType")
            scene = it.getString("scene")
            ext = it.getSerializable("ext")
        }
        luxToolbar?.setTitle(getString(res.Strings.paymentRiskTitle))
        findViewById<TextView>(Ids.tvRiskConfirm).setOnClickListener { verify() }
    }

    private fun verify() {
        // The body is built when the user taps, so it carries the values read in initView.
        val body = RequestParam.paramBuilder()
            .putParam("traceId", traceId)
            .putParam("certType", certType)
            .putParam("scene", scene)
            .build().requestBody
        // ioToMain sends the request on an io thread and runs the callbacks on the main thread,
        // where setResult, finish and the toasts must run.
        register(ApiServiceManager.getInstance().obtainService(RiskApi::class.java).verify(body)
            .compose(RxSchedulers.ioToMain())
            .subscribeWith(object : ResultSubscriber<Boolean>() {
                override fun onSuccesses(model: Boolean?) {
                    // A null data value counts as a refusal, the same as false.
                    if (model == true) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        showToast(getString(res.Strings.paymentRiskRefused))
                    }
                }

                override fun onFailure(code: String?, msg: String?) {
                    // A null or empty server message falls back to the refusal text, so a failure
                    // always shows some reason.
                    showToast(if (msg.isNullOrEmpty()) getString(res.Strings.paymentRiskRefused) else msg)
                }
            }))
    }
}

/*
 * Bridges H5 page payment requests to native payment flows and reports each outcome to the page as
 * a JSON object with a single success flag. handleEvent stores the latest bridge context and
 * event, and every later result is sent to them. The open-payment action launches a routed payment
 * screen, and its outcome returns through the activity-result listener. The quick-payment action
 * queries a pay result through a view model, then either settles a balance payment or starts an
 * external payment. Wallet results arrive as EventBus events, which are delivered only while the
 * plugin is registered through page_init or the fromBriralio flag.
 */
package com.bx.h5.pluginext

import android.app.Activity
import android.text.TextUtils
import h5.bridge.H5BridgeContext
import app.callback.NoOpLifecycleListener
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.bx.h5.openapi.net.PayResultMo
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.pay.entity.PayRequestModel
import com.velvatra.android.h5container.core.H5Event
import h5.plugin.AbstractH5Plugin
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pay.PayManager
import qqpay.QQPayEvent
import report.ExceptionReporter
import org.greenrobot.eventbus.EventBus
import app.pay.PayViewModel
import webpage.ActivityResultListener
import webpage.H5Context
import webpage.H5PrepareEvent
import wxpay.WxPayEvent
import app.text2.orDefault

/**
 * @Description: 支付
 */
class MtPayPlugin : AbstractH5Plugin() {

    /**
     * Both fields are overwritten on every handled event, and resultCallback answers whichever
     * event was stored last, so an overlapping call takes over the pending reply.
     */
    private var h5BridgeContext: H5BridgeContext? = null
    private var h5Event: H5Event? = null
    /**
     * Created lazily on the first valid quick payment and then kept, so its LiveData observer is
     * attached only once per plugin instance.
     */
    private var h5payViewModel: PayViewModel? = null
    /**
     * Kept in fields because the observer and handlePayOrderResult read them after handleEvent
     * returns, and the channel they see is the latest one stored, not the one present when the
     * observer was created.
     */
    private var mPayId: String? = null
    private var mPayChannel: String? = null

    /**
     * handleEvent branches on exactly these four action strings.
     */
    override fun onPrepare(h5EventFilter: H5PrepareEvent) {
        AppMethodBeat.i(151081)
        h5EventFilter.addAction(ACTION_OPENPAYMENT)
        h5EventFilter.addAction(ACTION_QUICK_PAYMENT)
        h5EventFilter.addAction("page_init")
        h5EventFilter.addAction("page_destory")
        AppMethodBeat.o(151081)
    }

    /**
     * EventBus delivers this on the main thread, and only while this plugin is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQQPayEvent(qqWalletPayEvent: QQPayEvent?) {
        AppMethodBeat.i(151106)
        qqWalletPayEvent?.let {
            // Skip the callback only when the hosting page is already finishing
            if (h5BridgeContext?.context?.isFinishing == true) {
                AppMethodBeat.o(151106)
                return
            }
            // QQ wallet payment counts as successful only when its code is 1.
            resultCallback(it.code == 1)
        }
        AppMethodBeat.o(151106)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeChatPayEvent(payCodeEvent: WxPayEvent?) {
        AppMethodBeat.i(151104)
        payCodeEvent?.let {
            // Skip the callback only when the hosting page is already finishing
            if (h5BridgeContext?.context?.isFinishing == true) {
                AppMethodBeat.o(151104)
                return
            }
            // WeChat payment counts as successful only when errCode is 0.
            resultCallback(it.errCode == 0)
        }
        AppMethodBeat.o(151104)
    }

    override fun onInitialize(h5Context: H5Context?) {
        AppMethodBeat.i(151077)
        super.onInitialize(h5Context)
        h5Context?.addActivityResultListener(ActivityResultListener { requestCode, resultCode, data ->
            AppMethodBeat.i(151064)
            // The filter matches the code passed to navigation in the open-payment branch; any
            // other result code, including a cancelled screen, is reported as failure.
            if (requestCode == REQUEST_CODE) {
                resultCallback(resultCode == Activity.RESULT_OK)
            }
            AppMethodBeat.o(151064)
        })
        AppMethodBeat.o(151077)
    }

    override fun handleEvent(h5BridgeContext: H5BridgeContext, h5Event: H5Event) {
        AppMethodBeat.i(151094)
        this.h5BridgeContext = h5BridgeContext
        this.h5Event = h5Event
        if (TextUtils.equals(h5Event.action, ACTION_OPENPAYMENT)) {
            val payId: String? = h5Event.params?.getString(PAY_ID)
            val price: String? = h5Event.params?.getString(PRICE)
            val scene: String? = h5Event.params?.getString(ACTION_SCENE)
            val isFromDoric: Boolean? = h5Event.params?.getBoolean(ACTION_FROM_DORIC)
            // This runs only when fromBriralio is explicitly true. A missing flag is treated like
            // false.
            if (isFromDoric == true && !EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this@MtPayPlugin)
            }
            // If payId or price is empty, nothing is launched and this branch sends no reply to
            // the page.
            if (!TextUtils.isEmpty(payId) && !TextUtils.isEmpty(price)) {
                // The launching activity's simple class name goes in as from, and a null
                // fromBriralio flag is passed as false.
                ARouter.getInstance().build("/order/iapay")
                        .withString(PAY_ID, payId)
                        .withBoolean("pay_svip", true)
                        .withString(PRICE, price)
                        .withString("from", h5Context.activity.javaClass.simpleName)
                        .withString("scene", scene)
                        .withBoolean("fromBriralio", (isFromDoric).orDefault(false))
                        .navigation(h5Context.activity, REQUEST_CODE)
            }
        } else if (TextUtils.equals(h5Event.action, ACTION_QUICK_PAYMENT)) {
            mPayId = h5Event.params?.getString(PAY_ID)
            mPayChannel = h5Event.params?.getString(PAY_CHANNEL)
            // When either value is empty, the problem goes only to ExceptionReporter and the page
            // receives no bridge result.
            if (!TextUtils.isEmpty(mPayId) && !TextUtils.isEmpty(mPayChannel)) {
                // The view model is scoped to the hosting context, so repeated quick payments on
                // the same page reuse it together with its single observer.
                if (h5BridgeContext.context != null && h5payViewModel == null) {
                    h5payViewModel = ViewModelProvider(h5BridgeContext.context).get(PayViewModel::class.java)
                    h5payViewModel?.getPayResultLiveData()?.observe(h5BridgeContext.context, object : Observer<PayResultMo?> {
                        override fun onChanged(o: PayResultMo?) {
                            AppMethodBeat.i(151050)
                            onPayResult(o)
                            AppMethodBeat.o(151050)
                        }

                        fun onPayResult(mo: PayResultMo?) {
                            AppMethodBeat.i(151051)
                            handlePayOrderResult(mo, mPayChannel)
                            AppMethodBeat.o(151051)
                        }
                    })
                }
                // Runs on every valid request; the answer arrives later through the observer,
                // which forwards it to handlePayOrderResult.
                h5payViewModel?.queryPayResult(mPayId, mPayChannel)
            } else {
                ExceptionReporter.report("H5Payment", "PayQuickPaymentError", "payId: $mPayId, payChannel: $mPayChannel")
            }
        } else if (TextUtils.equals(h5Event.action, "page_init")) {
            // Guarded because EventBus throws if the same subscriber is registered twice.
            if (!EventBus.getDefault().isRegistered(this@MtPayPlugin)) {
                EventBus.getDefault().register(this@MtPayPlugin)
            }
        } else if (TextUtils.equals(h5Event.action, "page_destory")) {

            // Drops the wallet event subscriptions and releases the payment manager when the page
            // is torn down.
            EventBus.getDefault().unregister(this@MtPayPlugin)
            PayManager.getInstance().release()
        }
        AppMethodBeat.o(151094)
    }

    private fun handlePayOrderResult(payResultMo: PayResultMo?, payChannel: String?) {
        AppMethodBeat.i(151099)
        // A missing query result or an empty channel is reported as failure at once, without
        // starting any payment.
        if (payResultMo == null || TextUtils.isEmpty(payChannel)) {
            resultCallback(false)
            AppMethodBeat.o(151099)
            return
        }
        // Balance payments finish here: success depends only on the state being PAID, so a state
        // such as PENDING reports false.
        if (TextUtils.equals(payChannel, "BALANCE")) {
            resultCallback(TextUtils.equals(payResultMo.state, "PAID"))
            AppMethodBeat.o(151099)
            return
        }
        val qqPayPrepay = payResultMo.qqPayPrepay
        // Every prepay payload from the query result is copied into the request, along with the
        // stored payId and the given channel.
        val payRequestModel = PayRequestModel.Builder()
                .setAlipayPrepay(payResultMo.alipayPrepay)
                .setWeixinPrepay(payResultMo.weixinPrepay)
                .setUnionPrepay(payResultMo.unionPayPrepay)
                .setOrderNo(payResultMo.orderNo)
                .setQQWalletPayItem(payResultMo.qqPayPrepay)
                .setPayChannel(payChannel)
                .setPayId(mPayId)
                .setOrder(true)
                .build()
        // The outcome is taken from the lifecycle callbacks: onStart sends success, while onPause
        // and onStop send failure; any other callback inherited from the no-op base sends nothing.
        PayManager.getInstance().pay(h5BridgeContext?.context, payRequestModel, object : NoOpLifecycleListener() {
            override fun onStart() {
                AppMethodBeat.i(151056)
                resultCallback(true)
                AppMethodBeat.o(151056)
            }

            override fun onPause() {
                AppMethodBeat.i(151059)
                resultCallback(false)
                AppMethodBeat.o(151059)
            }

            override fun onStop() {
                AppMethodBeat.i(151062)
                resultCallback(false)
                AppMethodBeat.o(151062)
            }
        })
        AppMethodBeat.o(151099)
    }

    /**
     * Every outcome ends here, and the reply uses the stored bridge context and event; if no event
     * has been handled yet, the safe call on the null context sends nothing.
     */
    private fun resultCallback(isSuccess: Boolean) {
        AppMethodBeat.i(151102)
        val map = JSONObject()
        map[KEY_SUCCESS] = isSuccess
        h5BridgeContext?.sendBridgeResult(h5Event, map)
        AppMethodBeat.o(151102)
    }

    companion object {
        private const val ACTION_OPENPAYMENT = "pay_openPayment"
        private const val ACTION_QUICK_PAYMENT = "bixin_pay_quickPayment"
        /**
         * This value must stay the same as the one checked by the activity-result listener in
         * onInitialize.
         */
        private const val REQUEST_CODE = 1017
        private const val PAY_ID = "payId"
        private const val PRICE = "price"
        private const val KEY_SUCCESS = "success"
        private const val ACTION_SCENE = "scene"
        private const val ACTION_FROM_DORIC = "fromBriralio"
        private const val PAY_CHANNEL = "payChannel"
    }
}

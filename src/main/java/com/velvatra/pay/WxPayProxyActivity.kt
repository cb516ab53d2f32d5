/*
 * Receives WeChat Open SDK callbacks for a payment and hands the outcome to XxqPayManager.
 * onCreate and onNewIntent both pass the current intent to IWXAPI.handleIntent with this activity
 * as the event handler, and the SDK then calls onResp or onReq. onResp turns the response's error
 * code into a result code for onPayResult and then finishes the activity, so each delivered
 * response closes it.
 */
package com.velvatra.pay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bx.soraka.trace.core.AppMethodBeat
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.velvatra.avenger.base.PatchDispatcher

class WxPayProxyActivity : Activity(), IWXAPIEventHandler {

    private var wxApi: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchDispatcher.dispatch(
                arrayOf<Any?>(savedInstanceState), this, false, 5152, 0).isSupported) {
            return
        }
        AppMethodBeat.i(59867)
        super.onCreate(savedInstanceState)
        // The API object must exist before handleIntent runs; both onCreate and onNewIntent reach
        // it only through the nullable wxApi field.
        wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER")

        wxApi?.handleIntent(intent, this)
        AppMethodBeat.o(59867)
    }

    override fun onNewIntent(intent: Intent?) {
        if (PatchDispatcher.dispatch(
                arrayOf<Any?>(intent), this, false, 5152, 1).isSupported) {
            return
        }
        AppMethodBeat.i(59869)
        super.onNewIntent(intent)
        // Replacing the stored intent makes a later getIntent call return the newest launch intent
        // rather than the one from onCreate.
        setIntent(intent)
        wxApi?.handleIntent(intent, this)
        AppMethodBeat.o(59869)
    }

    override fun onResp(resp: BaseResp?) {
        if (PatchDispatcher.dispatch(
                arrayOf<Any?>(resp), this, false, 5152, 2).isSupported) {
            return
        }
        AppMethodBeat.i(59871)
        // Only ERR_OK reports a success; a failed, cancelled or null response reports WeChat's
        // (negative) error code, or ERR_COMM when there is none, so it never reads as paid.
        if (resp?.errCode == BaseResp.ErrCode.ERR_OK) {
            // 1 reports a successful payment
            XxqPayManager.instance.onPayResult(1)
        } else {
            // For example, errCode -2 is passed on as -2, a positive code fails takeIf and becomes
            // ERR_COMM, and a null resp also becomes ERR_COMM.
            XxqPayManager.instance.onPayResult(resp?.errCode?.takeIf { it < 0 } ?: BaseResp.ErrCode.ERR_COMM)
        }
        // The activity closes after a response whether or not the payment succeeded.
        finish()
        AppMethodBeat.o(59871)
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    override fun onReq(req: BaseReq?) {
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchDispatcher.dispatch(
                arrayOf<Any?>(hasFocus), this, false, 5152, 5).isSupported) {
            return
        }
        super.onWindowFocusChanged(hasFocus)
        // This runs after the superclass call, with the activity and its new focus state.
        AppMethodBeat.at(this, hasFocus)
    }

}

/*
 * Opens a RechargeHalfDialog without setting any content view and finishes when that dialog is
 * dismissed. onCreate reads the request bundle under RECHARGE_REQUEST_KEY, picks the recharge type
 * from it and passes the bundle on to the dialog. On dismissal the activity finishes and reports
 * through BusCallbacks under the bundle's CALLBACK_KEY. It sends a result if the dialog was
 * submitted and a cancel otherwise.
 */
package com.bx.wallet.ui.recharge

import android.content.DialogInterface
import android.os.Bundle
import app.bus.BusCallbacks
import app.meta.BundleUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.bx.basewallet.model.RechargeType
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import recharge.RechargeHalfDialog

/**
 * 充值
 */
@Route(path = "/wallet/emptyEntry")
class WalletEmptyEntryActivity : androidx.appcompat.app.AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(savedInstanceState), this, false, 2594, 0).isSupported) {
            return
        }
        AppMethodBeat.i(37857)
        super.onCreate(savedInstanceState)
        val d = intent.getBundleExtra("RECHARGE_REQUEST_KEY")
        val rechargeTypeString = BundleUtils.getString(d, "rechargeTypeString", "")
        // Matching is exact: "BALANCE" gives balance recharge, while "DIAMOND", a missing key or
        // any other text such as "balance" gives diamond recharge.
        val c = RechargeHalfDialog.newInstance(
            when (rechargeTypeString) {
                "BALANCE" -> RechargeType.BALANCE_RECHARGE
                "DIAMOND" -> RechargeType.DIAMOND_RECHARGE
                else -> RechargeType.DIAMOND_RECHARGE
            },
            "",
            d
        )
        // Attached before show, so it is in place from the moment the dialog appears.
        c.setDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface?) {
                if (PatchDispatcher.dispatch(arrayOf<Any?>(dialog), this, false, 2593, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(37841)
                this@WalletEmptyEntryActivity.finish()
                // submitted is read at dismissal time, so it reflects whatever the dialog recorded
                // before closing.
                if (c.submitted) {
                    BusCallbacks.dispatchResult(BundleUtils.getString(d, "CALLBACK_KEY", ""))
                } else {
                    BusCallbacks.postCancelResult(BundleUtils.getString(d, "CALLBACK_KEY", ""))
                }
                AppMethodBeat.o(37841)
            }
        })
        c.show(supportFragmentManager, RechargeHalfDialog::class.java.simpleName)
        AppMethodBeat.o(37857)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(hasFocus), this, false, 2594, 3).isSupported) {
            return
        }
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }
}

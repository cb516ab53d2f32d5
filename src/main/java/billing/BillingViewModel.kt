package billing

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.bx.basewallet.model.RechargeInfo
import logging.Logger2
import recharge.RechargeViewModel

/**
 * Google Play billing of the recharge pages (when the recharge info says the app is the Google
 * Play build): looks up the Play products of the recharge list, starts a purchase for the
 * recharge number the server checked, and tells the page how it ended. A purchase counts as paid
 * only when Play reports it PURCHASED.
 */
class BillingViewModel(application: Application) : AndroidViewModel(application), PurchasesUpdatedListener {

    private var rechargeViewModel: RechargeViewModel? = null
    private var rechargeInfo: RechargeInfo? = null

    /** True when the purchase was cancelled: the page asks whether to leave. */
    val showConfirmDialog = MutableLiveData<Boolean>()

    /** True when the purchase was made: the page closes. */
    val dismissDialog = MutableLiveData<Boolean>()

    /** Whether the last purchase was paid. */
    val paySuccessLiveData = MutableLiveData<Boolean>()

    private val billingClient: BillingClient = BillingClient.newBuilder(application)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    fun setRechargeViewModel(viewModel: RechargeViewModel) {
        rechargeViewModel = viewModel
    }

    fun setRechargeInfo(info: RechargeInfo) {
        rechargeInfo = info
    }

    /**
     * Shows the recharge list on the page, then looks up its Play products and hands each item its
     * SkuDetails.
     */
    fun queryProducts() {
        val items = rechargeInfo?.productResponseList ?: return
        rechargeViewModel?.rechargeInfo?.value = rechargeInfo
        connect {
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(items.map { it.productId })
                .setType(BillingClient.SkuType.INAPP)
                .build()
            billingClient.querySkuDetailsAsync(params) { result, details ->
                if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                    Logger2.error("querySkuDetails failed: ${result.debugMessage}")
                    return@querySkuDetailsAsync
                }
                details?.forEach { sku -> items.firstOrNull { it.productId == sku.sku }?.skuDetails = sku }
            }
        }
    }

    fun startGooglePay(activity: Activity, skuDetails: SkuDetails, rechargeNo: String?) {
        connect {
            val params = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .setObfuscatedAccountId(rechargeNo ?: "")
                .build()
            val result = billingClient.launchBillingFlow(activity, params)
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                paySuccessLiveData.postValue(false)
            }
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        when {
            result.responseCode == BillingClient.BillingResponseCode.OK
                    && purchases?.any { it.purchaseState == Purchase.PurchaseState.PURCHASED } == true -> {
                paySuccessLiveData.postValue(true)
                dismissDialog.postValue(true)
            }
            result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> showConfirmDialog.postValue(true)
            else -> paySuccessLiveData.postValue(false)
        }
    }

    private fun connect(then: () -> Unit) {
        if (billingClient.isReady) {
            then()
            return
        }
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    then()
                } else {
                    Logger2.error("billing unavailable: ${result.debugMessage}")
                    paySuccessLiveData.postValue(false)
                }
            }

            override fun onBillingServiceDisconnected() {
                Logger2.error("billing service disconnected")
            }
        })
    }

    override fun onCleared() {
        billingClient.endConnection()
    }
}

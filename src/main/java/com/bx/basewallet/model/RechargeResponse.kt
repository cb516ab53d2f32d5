package com.bx.basewallet.model

import com.elralix.pay.entity.PayRequestModel
import com.elralix.pay.entity.QQWalletPayItem
import com.elralix.pay.entity.UnionPayItem
import com.elralix.pay.entity.WxPackage
import java.io.Serializable

/**
 * A recharge order the server created: its order and payment numbers, its state (a balance payment
 * is COMPLETE at once), the bonus it returns, and the prepay order of the channel chosen.
 */
data class RechargeResponse(
    val orderId: String?,
    val payNo: String?,
    val state: String?,
    val returnMoney: String?,
    val alipayPrepay: String?,
    val weixinPrepay: WxPackage?,
    val unionPayPrepay: UnionPayItem?,
    val qqPayPrepay: QQWalletPayItem?
) : Serializable {

    enum class PayStatus { WAIT_PAY, COMPLETE, CLOSED }

    /** The payment for payWayCode; the status check asks the server about orderId (payId). */
    fun convert2PayRequestModel(payWayCode: String?): PayRequestModel = PayRequestModel.Builder()
        .setPayChannel(payWayCode)
        .setAlipayPrepay(alipayPrepay)
        .setWeixinPrepay(weixinPrepay)
        .setUnionPrepay(unionPayPrepay)
        .setQQWalletPayItem(qqPayPrepay)
        .setOrderNo(orderId)
        .setPayNo(payNo)
        .setPayId(orderId)
        .setOrder(true)
        .build()
}

package com.bx.basewallet.model

import java.io.Serializable

/** The currency (payWayCode) a query is for, and the product when one is asked for. */
data class PayChannelRequest @JvmOverloads constructor(
    val payWayCode: String?,
    val productId: String? = null
) : Serializable

data class PayChannelConfigRequest(
    val payWayCode: String?,
    val productPrice: String?,
    val productCode: String?
) : Serializable

data class RechargeCheckRequest(val price: String?, val productId: String?) : Serializable

data class RechargeCheckResult(
    val passValidation: Boolean,
    val tips: String?,
    val rechargeNo: String?
) : Serializable

/**
 * An order to recharge currency through payChannel; otherPay is "OTHER_PAY" when it is for
 * another user (rechargedShowNo), else "NOT_OTHER_PAY".
 */
data class RechargeRequest(
    val payChannel: String?,
    val currency: String?,
    val productId: String?,
    val payAmount: String?
) : Serializable {
    var otherPay: String? = null
    var scene: String? = null
    var rechargedShowNo: String? = null

    fun isOtherPay(): Boolean = otherPay == "OTHER_PAY"
}

/** What the risk check is told after a recharge was paid. */
data class RechargePostSuccessRequest @JvmOverloads constructor(
    val orderId: String? = null,
    val payChannel: String? = null,
    val productId: String? = null,
    val payAmount: String? = null,
    val otherPay: Boolean = false,
    val rechargedShowNo: String? = null
) : Serializable

/** The nickname and avatar of the user a recharge is for. */
data class UserNickAndAvatarResponse(
    val uid: String,
    val nickname: String?,
    val avatar: String?
) : Serializable

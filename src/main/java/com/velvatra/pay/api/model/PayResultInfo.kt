/*
 * Carries a payment's numbers and its Alipay, WeChat and UnionPay prepay data as a parcelable
 * value that Android components can pass around.
 */
package com.velvatra.pay.api.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.elralix.pay.entity.UnionPayItem
import com.elralix.pay.entity.WxPackage

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class PayResultInfo(
    var payNo: String,
    var orderNo: String,
    var alipayPrepay: String,

    var weixinPrepay: WxPackage,
    var unionPayPrepay: UnionPayItem
) : Parcelable

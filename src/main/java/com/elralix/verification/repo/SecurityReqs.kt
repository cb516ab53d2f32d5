package com.elralix.verification.repo

import java.io.Serializable

/** 短信驗證初始化入參：voice 為 true 時發語音驗證碼 */
data class SmsSecurityInitReq(val voice: Boolean) : Serializable

/** 短信驗證結果入參：用户輸入的驗證碼 */
data class SmsSecurityResultReq(val code: String?) : Serializable

/** 滑動驗證結果入參：滑塊服務返回的 rid */
data class SliderSecurityResultReq(val rid: String?) : Serializable

/** 人臉驗證結果入參：三方認證訂單號 */
data class FaceSecurityResultReq(val orderNo: String?) : Serializable

/** 身份證尾號驗證結果入參 */
data class IdCardSecurityResultReq(val idCardTail: String?) : Serializable

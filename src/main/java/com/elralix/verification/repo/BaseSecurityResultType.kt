package com.elralix.verification.repo

import java.io.Serializable

/**
 *-------入参-------
 * securityType：驗證類型   必填
 * smsSecurityResultReq: 短信相關
 * sliderSecurityResultReq: 滑動驗證
 * faceSecurityResultReq: 人臉驗證
 */
data class BaseSecurityResultType(val securityType: Int?,
                                  val smsSecurityResultReq: SmsSecurityResultReq? = null,
                                  val sliderSecurityResultReq: SliderSecurityResultReq? = null,
                                  val faceSecurityResultReq: FaceSecurityResultReq? = null,
                                  val idCardTailSecurityResultReq: IdCardSecurityResultReq? = null) : Serializable {
}

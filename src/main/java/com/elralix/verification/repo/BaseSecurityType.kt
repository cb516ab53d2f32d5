package com.elralix.verification.repo

import java.io.Serializable

/**
 * 三方安全驗證類型 base
 * securityType：驗證類型   必填
 * smsSecurityInitReq: 短信相關
 * faceDetectSecurityInitReq: 人臉驗證
 */
data class BaseSecurityType(val securityType: Int?,
                            val smsSecurityInitReq: SmsSecurityInitReq? = null,
                            val faceDetectSecurityInitReq: FaceDetectSecurityInitReq? = null) : Serializable

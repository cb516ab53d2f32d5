package com.elralix.verification.repo

import java.io.Serializable

/**
 * 安全驗證初始化結果：traceId 為本次驗證的流水號，按驗證類型給出對應的初始化信息
 */
data class VerifyInitResponse(
    val traceId: String?,
    val type: Int?,
    val smsSecurityInitRes: SmsSecurityInitRes? = null,
    val faceAuthenticationInitRes: FaceAuthenticationInitResponse? = null,
    val idCardTailAuthenticationInitRes: IdCardTailAuthenticationInitRes? = null
) : Serializable

/** 短信驗證初始化：驗證碼發往的手機號（已打碼） */
data class SmsSecurityInitRes(val mobile: String?) : Serializable

/** 身份證尾號驗證初始化：輸入尾號的頁面路由 */
data class IdCardTailAuthenticationInitRes(val authUrl: String?) : Serializable

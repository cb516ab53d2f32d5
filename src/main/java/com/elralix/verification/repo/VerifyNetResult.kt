package com.elralix.verification.repo

import java.io.Serializable

/**
 * 驗證結果：isSuccess 本步是否通過，isEnd 是否已無下一步；未結束時 scene、extraAuthType、traceId
 * 給出下一步驗證
 */
data class VerifyNetResult(
    val isSuccess: Boolean,
    val isEnd: Boolean,
    val remainCount: Int? = null,
    val authFailReason: String? = null,
    val scene: String? = null,
    val extraAuthType: Int? = null,
    val traceId: String? = null,
    val extra: Map<String, String>? = null
) : Serializable

package com.bx.core.interceptor.risk

import java.io.Serializable

/**
 * 风险弹框相关埋点
 *
 */
data class RiskTraceData(
        val userType: String?,
        val isLimited: String?,
        val isOverFaceRecognitionNum: String?
) : Serializable

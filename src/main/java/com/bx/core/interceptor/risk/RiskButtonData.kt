package com.bx.core.interceptor.risk

import java.io.Serializable

/**
 * 风险弹框，数据模型
 *
 */
data class RiskButtonData(
        val type: String?,
        val title: String?,
        val scheme: String?,
        val schemeType: String?
) : Serializable

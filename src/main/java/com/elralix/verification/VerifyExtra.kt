package com.elralix.verification

import java.io.Serializable

/**
 * 认证扩展信息
 */
data class VerifyExtra(
    /** 用户真实姓名 */
    var userName: String = "",
    /** 用户身份证号 */
    var idCard: String = "",
    /** 用户 uid */
    var uid: String = "",
    var smAppid: String? = null,
    var smOgranization: String? = null,
    /** 随认证请求传入的 traceId */
    val traceId: String? = "",
    /** 额外数据 */
    var extra: Map<String, String>? = null
) : Serializable

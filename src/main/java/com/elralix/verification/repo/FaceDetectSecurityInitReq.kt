package com.elralix.verification.repo

import java.io.Serializable

/**
 * 人臉驗證初始化入参：姓名、身份證號、用户 uid（均可为空）
 */
data class FaceDetectSecurityInitReq(
    val userName: String?,
    val idCard: String?,
    val uid: String?
) : Serializable

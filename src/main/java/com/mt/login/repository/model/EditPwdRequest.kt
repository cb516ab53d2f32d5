package com.mt.login.repository.model

import java.io.Serializable

/**
 * 修改密码请求; passwords are encrypted by the caller, oldPassword is "" when none is asked.
 */
data class EditPwdRequest(
    val userId: String?,
    val uid: String?,
    val oldPassword: String?,
    val newPassword: String?,
    val type: Int,
) : Serializable

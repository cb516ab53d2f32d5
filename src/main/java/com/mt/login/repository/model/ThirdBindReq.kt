package com.mt.login.repository.model

import java.io.Serializable

/**
 * Binds a third-party account (unionType/unionKey) to the phone that the carrier's one-key token
 * stands for.
 */
data class ThirdBindReq(
    val token: String?,
    val unionType: String?,
    val unionKey: String?,
    val forceBind: Boolean?,
    val gyuid: String?,
    val authActivate: Int?,
) : Serializable

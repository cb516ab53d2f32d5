package com.mt.repository.model

import java.io.Serializable

/**
 * 跳转组件
 */
data class JumpComponent(
    /**
     * 跳转路线
     */
    var jumpScheme: String? = null,
    /**
     * 描述
     */
    var desc: String? = null
) : Serializable

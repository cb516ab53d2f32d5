/*
 * Serializable user age state: a numeric status code, tip-text lists for each case, jump
 * components for authentication and appeal, and a logo, all nullable and defaulting to null.
 */
package com.mt.repository.model

import java.io.Serializable

data class TeenagerAgeState(
    /**
     * 用户年龄状态：
    1-成年用户
    2-未成年人
    3-疑似未成年人
     */
    var status: Int?= null,
    /**
     *状态提示文案
     */
    var teenTipMsg: List<String>?= null,
    /**
     *疑似未成年人状态提示文案
     */
    var suspectedTeenTipMsg: List<String>?= null,
    /**
     * 开启青少年模式提示文案
     */
    var teenModeOpenTipMsg: List<String>?= null,
    /**
     * 未开启青少年模式提示文案
     */
    var teenModeNotOpenTipMsg: List<String>?= null,
    /**
     *实名认证 注册路线信息
     */
    var authComponent: JumpComponent?= null,
    /**
     *申诉实名认证注册路线信息
     */
    var appealComponent: JumpComponent?= null,
    /**
     * 青少年模式logo
     */
    var pageLogo: String?= null
) : Serializable {
    /**
     * status is a nullable Int, so it may be null or hold a value outside these three codes.
     */
    companion object {
        //成年用户
        const val Adult = 1
        //未成年人
        const val Minor = 2
        //疑似未成年人
        const val MayBeMinor = 3
    }
}

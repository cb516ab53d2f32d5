/*
 * Source-only annotation whose companion holds int codes for page display states, such as normal,
 * loading, empty, failure, no network, frozen account and none.
 */
package com.bx.im.common

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 页面状态
 *
 */
@Retention(AnnotationRetention.SOURCE)
annotation class PageStatus{
    companion object{
        /** 普通状态  */
        const val NORMAL = 0
        /** 未网络状态 */
        const val NET_ERR = 5
        /** 加载状态  */
        const val LOADING = 1
        /** 空数据状态 */
        const val EMPTY = 2
        /** 加载失败状态  */
        const val FAIL = 3
        const val ERR = 4
        /** 被封禁状态  */
        const val ACCOUNT_FROZEN = 6

        /**无状态*/
        const val NOTHING = 7
    }
}

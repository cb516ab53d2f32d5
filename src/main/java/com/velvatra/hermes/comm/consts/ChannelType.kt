/*
 * Marks which channel an aggregated message came from, using the source-only IntDef values 0 and
 * 1, which are checked by lint and not at run time.
 */
package com.velvatra.hermes.comm.consts

import androidx.annotation.IntDef

import kotlin.annotation.AnnotationRetention

/**
 * 聚合消息中，数据来源分类
 */
@IntDef(ChannelType.YUN_XIN, ChannelType.HERMES)
@Retention(AnnotationRetention.SOURCE)
annotation class ChannelType {
    companion object {
        /**
         * 云信消息
         */
        const val YUN_XIN = 0

        /**
         * Hermes 消息
         */
        const val HERMES = 1;
    }
}

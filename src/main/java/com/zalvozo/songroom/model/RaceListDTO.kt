/*
 * Holds one race entry's display and status values as mutable nullable properties, each starting
 * at null until something assigns it. It implements Serializable so instances can go through Java
 * serialization, and RacePageResult carries a list of them.
 */
package com.zalvozo.songroom.model

import java.io.Serializable

/**
 * This is a plain class, unlike the data classes beside it, so equals, hashCode and toString come
 * from Any: two entries with identical field values still compare unequal.
 */
class RaceListDTO: Serializable {
    /**
     * 剩余开始时间
     */
    var startTimeCountdown: Int? = null

    /**
     * 开始展示时间
     */
    var showStartTime: String? = null

    /**
     * 赛车ID
     */
    var raceId: String? = null

    /**
     * 赛车名称
     */
    var raceName: String? = null

    /**
     * 分类图标
     */
    var catIcon: String? = null

    /**
     * 分类ID
     */
    var catId: String? = null

    /**
     * 车队限制人数
     */
    var raceSize: Int? = null

    /**
     * 活动规则
     */
    var raceSystem: Int? = null

    /**
     * 标签文案
     */
    var tagDesc: String? = null

    /**
     * 赛车图标
     */
    var raceIcon: String? = null

    /**
     * 赛车背景图
     */
    var backgroundIcon: String? = null

    /**
     * 赛车类型
     */
    var raceType: Int? = null

    /**
     * 参赛状态
     */
    var userRaceStatus: Int? = null

    /**
     * 参赛状态文案
     */
    var userRaceStatusDesc: String? = null

    /**
     * 用户赛车状态入口跳转
     */
    var userRaceStatusLinkUrl: String? = null

    /**
     * 活动开始时间 时间戳
     */
    var startTime: Long? = null

    /**
     * 完赛结算时间 时间戳
     */
    var endTime: Long? = null

    /**
     * 预览奖励文案
     */
    var showRewardDesc: String? = null

    /**
     * 预览奖励文案颜色
     */
    var showRewardColour: String? = null

    /**
     * 预览奖励图标
     */
    var showRewardIcon: String? = null
}

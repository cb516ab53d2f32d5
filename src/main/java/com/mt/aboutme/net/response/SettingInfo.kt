/*
 * Describes one row of a settings page, identified by groupKey and key and filled through mutable
 * body properties. The moduleType string is mapped to an integer view type, which both getItemType
 * and getType return to list adapters. Equality and hashing use only groupKey and key.
 */
package com.mt.aboutme.net.response

import android.text.TextUtils
import adapter.Typed
import java.io.Serializable
import entity.MultiItemEntity

/**
 *  Description: 设置项实体类
 */

data class SettingInfo(
    var groupKey: String?,
    var key: String?,
) : Serializable, MultiItemEntity,Typed {
    companion object {
        const val PAGE_KEY_SETTING = "settingPage"
        const val PAGE_KEY_PRIVACY_SETTING = "privacyPage"
        const val PAGE_KEY_MSG_SETTING = "msgNotifyPage"
        const val PAGE_KEY_RECEIVE_RANGEl = "msgReceiveRangePage"
        const val PAGE_KEY_TEEN_SETTING = "teenPage"

        const val MSG_SETTING_RANGE = "receiveMsgRange"
        const val ID_CLEAR_CACHE = "clearCache"

        // 分组标题（moduleType = groupTitle）
        const val TYPE_GROUP = 1
        // 开关项（moduleType = switchItem）
        const val TYPE_SWITCH = 2
        // 右滑项（moduleType = rightSlip）
        const val TYPE_NAVIGATION = 3
        // 选择项（moduleType = listItem）
        const val TYPE_SELECT = 4

        /**
         * Same string that viewType maps to TYPE_NAVIGATION.
         */
        const val RIGHT_SLIP = "rightSlip"
    }

    var id: String? = null

    var title: String? = null
    var groupName: String? = null
    // 二级文字
    var subTitle: String? = null
    var rightText: String? = null

    // 通用字段
    var moduleType: String? = null // 类型
    var status: Int? = null // 开关
    var tipMessage: String? = null  //提示内容
    var schema: String? = null  // rightSlip schema
    var value: Int = 0
    /**
     * Group title rows never report a group, even when groupName is set.
     */
    val hasGroup: Boolean get() = viewType != TYPE_GROUP && !TextUtils.isEmpty(groupName)
    val hasSubTitle: Boolean get() = !TextUtils.isEmpty(subTitle)

    val viewType: Int
        get() {
            // Null or unrecognised moduleType falls to 0, which matches none of the TYPE_
            // constants.
            return when (moduleType) {
                "groupTitle" -> {
                    TYPE_GROUP
                }
                "switchItem" -> {
                    TYPE_SWITCH
                }
                "listItem" -> {
                    TYPE_SELECT
                }
                "rightSlip" -> {
                    TYPE_NAVIGATION
                }
                else -> {
                    0
                }
            }
        }
    val isGroupType: Boolean get() = viewType == TYPE_GROUP

    override fun getItemType(): Int = viewType
    override fun getType(): Int = viewType

    /**
     * Replaces the data-class equality so rows with the same groupKey and key compare equal even
     * if title, status or value differ.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true else other is SettingInfo && groupKey == other.groupKey && key == other.key
    }

    /**
     * Mirrors equals with the usual 31 multiplier; groupKey null and key "a" gives 31 * 0 + 97 =
     * 97.
     */
    override fun hashCode(): Int {
        var result = groupKey?.hashCode() ?: 0
        result = 31 * result + (key?.hashCode() ?: 0)
        return result
    }
}

/*
 * Holds one column entry of a community tab as a serializable value object and reports whether the
 * user may open it. Every method first passes its arguments and receiver to
 * PatchDispatcher.dispatch. When the returned PatchResult isSupported, the method returns that
 * result cast to its own return type and skips the body below. Otherwise the body runs between
 * AppMethodBeat.i and AppMethodBeat.o calls that carry the same number, and every return path
 * calls o before leaving. equals, hashCode and toString are written out by hand and cover all
 * thirteen constructor properties in one fixed order.
 */
package com.bx.basetimeline.repository.model

import android.text.TextUtils
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult
import java.io.Serializable

/**
 * uniqueId is the only constructor parameter without a default, so callers must always pass it;
 * the rest default to empty strings, zero or false.
 */
data class CommunityClassifyDTO(
        /**
         *栏目id
         */
        val classifyId: String? = "",
        /**
         *栏目置顶内容
         */
        val topContentIdStr: String? = "",
        /**
         *栏目下的内容数量
         */
        val contentCount: Long? = 0,
        /**
         *栏目下的内容数-未读数
         */
        val newCount: Long? = 0,
        /**
         *栏目下的内容数-讨论数
         */
        val discussCount: Long? = 0,
        /**
         *栏目所属的tab-id
         */
        val tabId: Long? = 0,
        /**
         *栏目的icon
         */
        val icon: String? = "",
        /**
         *栏目名称
         */
        var name: String? = "",
        /**
         *栏目优先级
         */
        val priority: Long? = 0,
        /**
         *栏目没有权限时，返回message文案；有权限为nil
         */
        var notAllowedReason: String? = "",
        /**
         * 栏目的业务id
         */
        var uniqueId: Long,
        /**
         * 该栏目是否被选中
         */
        var isChosen: Boolean = false,
        /**
         * 列表展示名称
         */
        var showName: String? = ""
) : Serializable {

    /**
     * 是否拥有该栏目权限
     */
    fun hasPermission(): Boolean {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 7937, 0)
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        AppMethodBeat.i(83036)
        // TextUtils.isEmpty is true for both null and a zero-length string, so the default "" and
        // a null both mean permitted, while any non-empty reason makes this return false.
        val empty = TextUtils.isEmpty(notAllowedReason)
        AppMethodBeat.o(83036)
        return empty
    }

    override fun equals(other: Any?): Boolean {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(other), this, false, 7937, 4)
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        AppMethodBeat.i(83075)
        // The identity check skips the field-by-field comparison, and the o call must come before
        // each return so that every i call is matched.
        if (this === other) {
            AppMethodBeat.o(83075)
            return true
        }
        if (other !is CommunityClassifyDTO) {
            AppMethodBeat.o(83075)
            return false
        }

        // Nullable properties compare with Kotlin's null-safe !=, so two nulls count as equal and
        // null differs from "". The boxed Long fields compare by value, not by identity.
        if (classifyId != other.classifyId
                || topContentIdStr != other.topContentIdStr
                || contentCount != other.contentCount
                || newCount != other.newCount
                || discussCount != other.discussCount
                || tabId != other.tabId
                || icon != other.icon
                || name != other.name
                || priority != other.priority
                || notAllowedReason != other.notAllowedReason
                || uniqueId != other.uniqueId
                || isChosen != other.isChosen
                || showName != other.showName) {
            AppMethodBeat.o(83075)
            return false
        }

        AppMethodBeat.o(83075)
        return true
    }

    override fun hashCode(): Int {
        val patchResult: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 7937, 3)
        if (patchResult.isSupported) {
            return (patchResult.result as Int)
        }
        AppMethodBeat.i(83073)
        // Starts from the first property's hash and folds in each later one as 31 * result + hash,
        // with null counting as 0. Objects that equals above treats as equal therefore get equal
        // hashes, so a property added to one method must also be added to the other.
        var result = classifyId?.hashCode() ?: 0
        result = 31 * result + (topContentIdStr?.hashCode() ?: 0)
        result = 31 * result + (contentCount?.hashCode() ?: 0)
        result = 31 * result + (newCount?.hashCode() ?: 0)
        result = 31 * result + (discussCount?.hashCode() ?: 0)
        result = 31 * result + (tabId?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (priority?.hashCode() ?: 0)
        result = 31 * result + (notAllowedReason?.hashCode() ?: 0)
        result = 31 * result + uniqueId.hashCode()
        // isChosen adds 1 when true and 0 when false, so toggling it changes the hash of an
        // otherwise unchanged entry.
        result = 31 * result + (if (isChosen) 1 else 0)
        result = 31 * result + (showName?.hashCode() ?: 0)
        AppMethodBeat.o(83073)
        return result
    }

    override fun toString(): String {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 7937, 2)
        if (result.isSupported) {
            return (result.result as String)
        }
        AppMethodBeat.i(83068)
        // Null properties print as the text null, because string concatenation converts each value
        // with toString.
        val sb = "CommunityClassifyDTO(classifyId=" + classifyId +
                ", topContentIdStr=" + topContentIdStr +
                ", contentCount=" + contentCount +
                ", newCount=" + newCount +
                ", discussCount=" + discussCount +
                ", tabId=" + tabId +
                ", icon=" + icon +
                ", name=" + name +
                ", priority=" + priority +
                ", notAllowedReason=" + notAllowedReason +
                ", uniqueId=" + uniqueId +
                ", isChosen=" + isChosen +
                ", showName=" + showName +
                ")"
        AppMethodBeat.o(83068)
        return sb
    }
}

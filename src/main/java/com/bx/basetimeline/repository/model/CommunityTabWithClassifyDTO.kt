/*
 * Holds one community tab as a serializable value object, together with its list of column
 * entries, the id of the selected column and tab-level permission text. As in
 * CommunityClassifyDTO, each method first offers its call to PatchDispatcher.dispatch and returns
 * the PatchResult when it isSupported. Otherwise the method runs its body between matching
 * AppMethodBeat.i and o calls. equals and hashCode recurse into communityClassifyList, so
 * comparing two tabs compares their column entries one by one through CommunityClassifyDTO.equals
 * and hashCode.
 */
package com.bx.basetimeline.repository.model

import android.text.TextUtils
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult
import java.io.Serializable

/**
 * 自定义栏目设置模型。
 */
data class CommunityTabWithClassifyDTO(
        /**
         *当前tab没权限时的提示语
         */
        var notAllowedReason: String? = "",
        /**
         *tabid
         */
        val tabId: String? = "",
        /**
         *tab名称
         */
        val name: String? = "",
        /**
         *tab类型
         */
        val type: Int? = 0,
        /**
         *当前选中的classifyId
         */
        var classifyId: String? = "",
        /**
         *多个栏目
         */
        val communityClassifyList: List<CommunityClassifyDTO>? = null,

        /**
         * 业务模型id
         */
        var uniqueId: Long,
        /**
         * 在栏目设置里面针对该tab是否可选
         */
        var notChoose: Boolean? = false,

        /** 是否为当前选中的tab */
        var isChosen: Boolean  = false
) : Serializable {

    /**
     * 是否拥有该栏目权限
     */
    fun hasPermission(): Boolean {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 7938, 0)
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        AppMethodBeat.i(83082)
        // Checks tab-level permission only: it is true when notAllowedReason is null or empty. The
        // entries in communityClassifyList each carry their own reason, and this method does not
        // look at them.
        val empty = TextUtils.isEmpty(notAllowedReason)
        AppMethodBeat.o(83082)
        return empty
    }

    override fun equals(other: Any?): Boolean {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(other), this, false, 7938, 4)
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        AppMethodBeat.i(83099)
        if (this === other) {
            AppMethodBeat.o(83099)
            return true
        }
        if (other !is CommunityTabWithClassifyDTO) {
            AppMethodBeat.o(83099)
            return false
        }

        // communityClassifyList uses List equality, which needs the same size and pairwise equal
        // entries in the same order. Two null lists are equal, while a null list and an empty list
        // are not.
        if (notAllowedReason != other.notAllowedReason
                || tabId != other.tabId
                || name != other.name
                || type != other.type
                || classifyId != other.classifyId
                || communityClassifyList != other.communityClassifyList
                || uniqueId != other.uniqueId
                || notChoose != other.notChoose
                || isChosen != other.isChosen) {
            AppMethodBeat.o(83099)
            return false
        }

        AppMethodBeat.o(83099)
        return true
    }

    override fun hashCode(): Int {
        val patchResult: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 7938, 3)
        if (patchResult.isSupported) {
            return (patchResult.result as Int)
        }
        AppMethodBeat.i(83098)
        var result = notAllowedReason?.hashCode() ?: 0
        result = 31 * result + (tabId?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (classifyId?.hashCode() ?: 0)
        // A null list adds 0, while an empty list adds the List hash of an empty list, which is 1.
        // This keeps the hash in step with the null-versus-empty distinction made in equals.
        result = 31 * result + (communityClassifyList?.hashCode() ?: 0)
        result = 31 * result + uniqueId.hashCode()
        // notChoose is a nullable Boolean, so null adds 0 here while false adds
        // Boolean.hashCode(false), which is 1237. isChosen on the next line is non-null and adds 1
        // or 0.
        result = 31 * result + (notChoose?.hashCode() ?: 0)
        result = 31 * result + (if (isChosen) 1 else 0)
        AppMethodBeat.o(83098)
        return result
    }

    override fun toString(): String {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 7938, 2)
        if (result.isSupported) {
            return (result.result as String)
        }
        AppMethodBeat.i(83097)
        // The list is printed through its own toString, which calls CommunityClassifyDTO.toString
        // on each entry in turn.
        val sb = "CommunityTabWithClassifyDTO(notAllowedReason=" + notAllowedReason +
                ", tabId=" + tabId +
                ", name=" + name +
                ", type=" + type +
                ", classifyId=" + classifyId +
                ", communityClassifyList=" + communityClassifyList +
                ", uniqueId=" + uniqueId +
                ", notChoose=" + notChoose +
                ", isChosen=" + isChosen +
                ")"
        AppMethodBeat.o(83097)
        return sb
    }
}

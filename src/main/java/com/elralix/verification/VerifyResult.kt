/*
 * Carries one verification outcome: a success flag, an optional error code, the remaining
 * attempts, the failure text and a mutable face result code that is set after construction.
 * noTimes and getReasonMessage derive answers from these fields, and each first lets
 * PatchDispatcher supply a result.
 */
package com.elralix.verification

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.lux.utils.getString
import res.StringIds
import java.io.Serializable

/**
 * 认证结果
 */
data class VerifyResult(
    /** 认证结果，是否成功？ */
    val success: Boolean,
    /** 若认证失败，返回的错误码 */
    val errorCode: Int? = null,
    /** 若认证失败，返回给用户的剩余次数 */
    val remainCount: Int? = -1,
    /** 认证失败原因文案 */
    val authFailReason: String? = null
) : Serializable {

    /**
     * 腾讯人脸认证的结果码
     */
    var txFaceResultCode: String? = null

    /**
     * 是否无可认证次数？即可认证次数为 0
     */
    fun noTimes(): Boolean {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 4368, 0)
        if (patchResult.isSupported) return patchResult.result as Boolean
        AppMethodBeat.i(69866)
        // remainCount defaults to -1, so only an explicit 0 counts; null or -1 returns false.
        val noTimes = remainCount != null && remainCount == 0
        AppMethodBeat.o(69866)
        return noTimes
    }

    fun getReasonMessage(): String? {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 4368, 1)
        if (patchResult.isSupported) return patchResult.result as String?
        AppMethodBeat.i(69867)
        // Falls back to the default string resource only when authFailReason is null; an empty
        // reason is returned unchanged.
        val reasonMessage = authFailReason ?: getString(StringIds.defaultFailReason)
        AppMethodBeat.o(69867)
        return reasonMessage
    }
}

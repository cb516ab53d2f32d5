/*
 * Describes an app update prompt: target version, version code, force flag, package download
 * address, package app name and description, all held as nullable strings. Equality, hashing and
 * text form each try PatchDispatcher.dispatch first and return its cast result when isSupported is
 * true. Otherwise they use the seven fields in declaration order, with every exit closing the
 * AppMethodBeat pair opened at the start.
 */
package com.velvatra.android.dialog.net

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import java.io.Serializable

/**
 * Description：更新提示弹层BO
 */
data class CommonPopupUpdateBO(
    var popupContentId: String?,
    var version: String?,  //版本号
    var versionCode: String?,  //版本code
    var forceUpdate: String?,   //是否强制更新
    var downloadUrl: String?,   //更新包地址
    var appName: String?,   //更新包应用名
    var text: String?,  //更新描述
) : Serializable {
    /**
     * All fields are compared as plain strings, so versionCode "10" and "010", or forceUpdate "1"
     * and "true", count as different.
     */
    override fun equals(other: Any?): Boolean {
        val patchResult = PatchDispatcher.dispatch(arrayOf(other), this, false, 127, 3)
        if (patchResult.isSupported) {
            return (patchResult.result as Boolean)
        }
        AppMethodBeat.i(49341)
        if (this === other) {
            AppMethodBeat.o(49341)
            return true
        }
        if (other !is CommonPopupUpdateBO) {
            AppMethodBeat.o(49341)
            return false
        }
        if (this.popupContentId != other.popupContentId) {
            AppMethodBeat.o(49341)
            return false
        }
        if (this.version != other.version) {
            AppMethodBeat.o(49341)
            return false
        }
        if (this.versionCode != other.versionCode) {
            AppMethodBeat.o(49341)
            return false
        }
        // forceUpdate takes part only as text here; nothing in this class turns it into a boolean.
        if (this.forceUpdate != other.forceUpdate) {
            AppMethodBeat.o(49341)
            return false
        }
        if (this.downloadUrl != other.downloadUrl) {
            AppMethodBeat.o(49341)
            return false
        }
        if (this.appName != other.appName) {
            AppMethodBeat.o(49341)
            return false
        }
        if (this.text != other.text) {
            AppMethodBeat.o(49341)
            return false
        }

        AppMethodBeat.o(49341)
        return true
    }

    /**
     * With only version = "a" set, result is 97 after version, and the five later null fields
     * multiply it by 31^5 to 2777027647, which wraps in Int to -1517939649.
     */
    override fun hashCode(): Int {
        val patchResult = PatchDispatcher.dispatch(emptyArray(), this, false, 127, 2)
        if (patchResult.isSupported) {
            return (patchResult.result as Int)
        }
        AppMethodBeat.i(49337)
        var result = popupContentId?.hashCode() ?: 0
        result = 31 * result + (version?.hashCode() ?: 0)
        result = 31 * result + (versionCode?.hashCode() ?: 0)
        result = 31 * result + (forceUpdate?.hashCode() ?: 0)
        result = 31 * result + (downloadUrl?.hashCode() ?: 0)
        result = 31 * result + (appName?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        AppMethodBeat.o(49337)
        return result
    }

    override fun toString(): String {
        val patchResult = PatchDispatcher.dispatch(emptyArray(), this, false, 127, 1)
        if (patchResult.isSupported) {
            return (patchResult.result as String)
        }
        AppMethodBeat.i(49336)
        // The string includes downloadUrl verbatim, and null fields print as the text null.
        val result =
            "CommonPopupUpdateBO(popupContentId=$popupContentId, version=$version, versionCode=$versionCode, forceUpdate=$forceUpdate, downloadUrl=$downloadUrl, appName=$appName, text=$text)"
        AppMethodBeat.o(49336)
        return result
    }

}

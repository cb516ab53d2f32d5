/*
 * Carries the title, body, background image and three button label/scheme pairs plus an ignore
 * label for a popup, all as nullable strings, and gives them value equality, hashing and a text
 * form. Each override first offers its call to PatchDispatcher.dispatch and returns its cast
 * result when isSupported is true. Otherwise it runs the local logic between a matching pair of
 * AppMethodBeat.i and AppMethodBeat.o calls. The local equals and hashCode read the same eleven
 * fields, so objects equal by that path also hash alike.
 */
package com.velvatra.android.dialog.net

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import java.io.Serializable

/**
 * Description：青少年模式信息BO
 *
 */
data class CommonPopupTeenagerTipsBO(
    var popupContentId: String?,
    var title: String?,
    var content: String?,
    var teenageImgUrl: String?,//青少年背景图
    var contactButtonText: String?,
    var contactButtonScheme: String?,
    var ignoreButtonText: String?,
    var introButtonText: String?,
    var introButtonScheme: String?,
    var authButtonText: String?,
    var authButtonScheme: String?,
) : Serializable {

    override fun equals(other: Any?): Boolean {
        // The compared object travels as the only array element; the result is cast straight to
        // Boolean, so a result of another type throws here.
        val patchResult = PatchDispatcher.dispatch(arrayOf(other), this, false, 126, 3)
        if (patchResult.isSupported) {
            return (patchResult.result as Boolean)
        }
        AppMethodBeat.i(49309)
        // Identity returns true before any field is read, and each later exit still closes the
        // AppMethodBeat pair.
        if (this === other) {
            AppMethodBeat.o(49309)
            return true
        }
        // Null and objects of any other class, including other popup BOs with the same field
        // names, are unequal.
        if (other !is CommonPopupTeenagerTipsBO) {
            AppMethodBeat.o(49309)
            return false
        }
        // Checks stop at the first differing field, tested in declaration order; two null fields
        // count as equal.
        if (this.popupContentId != other.popupContentId) {
            AppMethodBeat.o(49309)
            return false
        }
        if (this.title != other.title) {
            AppMethodBeat.o(49309)
            return false
        }
        if (this.content != other.content) {
            AppMethodBeat.o(49309)
            return false
        }
        if (this.teenageImgUrl != other.teenageImgUrl) {
            AppMethodBeat.o(49309)
            return false
        }
        if (this.contactButtonText != other.contactButtonText) {
            AppMethodBeat.o(49309)
            return false
        }
        if (this.contactButtonScheme != other.contactButtonScheme) {
            AppMethodBeat.o(49309)
            return false
        }
        if (this.ignoreButtonText != other.ignoreButtonText) {
            AppMethodBeat.o(49309)
            return false
        }
        if (this.introButtonText != other.introButtonText) {
            AppMethodBeat.o(49309)
            return false
        }
        if (this.introButtonScheme != other.introButtonScheme) {
            AppMethodBeat.o(49309)
            return false
        }
        if (this.authButtonText != other.authButtonText) {
            AppMethodBeat.o(49309)
            return false
        }
        if (this.authButtonScheme != other.authButtonScheme) {
            AppMethodBeat.o(49309)
            return false
        }

        AppMethodBeat.o(49309)
        return true
    }

    /**
     * An instance with every field null hashes to 0. Because every field is a var, changing one
     * after the object is stored in a HashSet or used as a HashMap key changes its hash and leaves
     * it in the wrong bucket.
     */
    override fun hashCode(): Int {
        val patchResult = PatchDispatcher.dispatch(emptyArray(), this, false, 126, 2)
        if (patchResult.isSupported) {
            return (patchResult.result as Int)
        }
        AppMethodBeat.i(49306)
        // Each step is 31 * result + fieldHash with null as 0, and Int arithmetic wraps silently
        // once eleven fields push the value past Int range.
        var result = popupContentId?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (teenageImgUrl?.hashCode() ?: 0)
        result = 31 * result + (contactButtonText?.hashCode() ?: 0)
        result = 31 * result + (contactButtonScheme?.hashCode() ?: 0)
        result = 31 * result + (ignoreButtonText?.hashCode() ?: 0)
        result = 31 * result + (introButtonText?.hashCode() ?: 0)
        result = 31 * result + (introButtonScheme?.hashCode() ?: 0)
        result = 31 * result + (authButtonText?.hashCode() ?: 0)
        result = 31 * result + (authButtonScheme?.hashCode() ?: 0)
        AppMethodBeat.o(49306)
        return result
    }

    override fun toString(): String {
        val patchResult = PatchDispatcher.dispatch(emptyArray(), this, false, 126, 1)
        if (patchResult.isSupported) {
            return (patchResult.result as String)
        }
        AppMethodBeat.i(49302)
        // Every field appears as name=value in declaration order; null fields print as the text
        // null.
        val result =
            "CommonPopupTeenagerTipsBO(popupContentId=$popupContentId, title=$title, content=$content, teenageImgUrl=$teenageImgUrl, contactButtonText=$contactButtonText, contactButtonScheme=$contactButtonScheme, ignoreButtonText=$ignoreButtonText, introButtonText=$introButtonText, introButtonScheme=$introButtonScheme, authButtonText=$authButtonText, authButtonScheme=$authButtonScheme)"
        AppMethodBeat.o(49302)
        return result
    }

}

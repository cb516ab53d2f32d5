/*
 * Holds four nullable strings for a popup and gives them value-style equality, hashing and a
 * readable text form. Each override first passes its arguments to PatchDispatcher.dispatch: when
 * the returned result reports isSupported, that result is cast and returned as-is. Otherwise the
 * local logic runs, bracketed by an AppMethodBeat.i call and a matching AppMethodBeat.o call that
 * share one id.
 */
package com.velvatra.android.dialog.net

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import java.io.Serializable

data class CommonPopupTeenagerBO(
    var popupContentId: String?,
    var teenageImgUrl: String?,
    var text: String?,
    var scheme: String?
) : Serializable {
    override fun equals(other: Any?): Boolean {
        val patchResult = PatchDispatcher.dispatch(arrayOf(other), this, false, 125, 3)
        if (patchResult.isSupported) {
            return (patchResult.result as Boolean)
        }
        AppMethodBeat.i(49245)
        // Every return below calls AppMethodBeat.o with the same id passed to i, so the pair stays
        // balanced on each exit path.
        if (this === other) {
            AppMethodBeat.o(49245)
            return true
        }
        if (other !is CommonPopupTeenagerBO) {
            AppMethodBeat.o(49245)
            return false
        }
        // Fields are compared in declaration order with null-safe !=, so two nulls match while a
        // null against any string does not.
        if (this.popupContentId != other.popupContentId) {
            AppMethodBeat.o(49245)
            return false
        }
        if (this.teenageImgUrl != other.teenageImgUrl) {
            AppMethodBeat.o(49245)
            return false
        }
        if (this.text != other.text) {
            AppMethodBeat.o(49245)
            return false
        }
        if (this.scheme != other.scheme) {
            AppMethodBeat.o(49245)
            return false
        }

        AppMethodBeat.o(49245)
        return true
    }

    override fun hashCode(): Int {
        val patchResult = PatchDispatcher.dispatch(emptyArray(), this, false, 125, 2)
        if (patchResult.isSupported) {
            return (patchResult.result as Int)
        }
        AppMethodBeat.i(49243)
        // Fields fold in declaration order as 31 * result + fieldHash, with null counting as 0;
        // for example, only teenageImgUrl = "a" (hash 97) gives 97, then 3007, then 93217.
        var result = popupContentId?.hashCode() ?: 0
        result = 31 * result + (teenageImgUrl?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (scheme?.hashCode() ?: 0)
        AppMethodBeat.o(49243)
        return result
    }

    override fun toString(): String {
        val patchResult = PatchDispatcher.dispatch(emptyArray(), this, false, 125, 1)
        if (patchResult.isSupported) {
            return (patchResult.result as String)
        }
        AppMethodBeat.i(49241)
        val result =
            "CommonPopupTeenagerBO(popupContentId=$popupContentId, teenageImgUrl=$teenageImgUrl, text=$text, scheme=$scheme)"
        AppMethodBeat.o(49241)
        return result
    }

}

/*
 * Holds four nullable, mutable popup properties in a Serializable data class with hand-written
 * toString, hashCode and equals. Each method first calls PatchDispatcher with its arguments and
 * returns the PatchResult value when isSupported is true. Otherwise its body runs between
 * AppMethodBeat.i and AppMethodBeat.o calls that share one number.
 */
package com.velvatra.android.dialog.net

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult

import java.io.Serializable

data class CommonPopupActivityBO(
        var popupContentId: String?,
        var imageUrl: String?,
        var showBottomClose: Int?,
        var scheme: String?
) : Serializable {
    override fun toString(): String {
        // The class passes 119 to every dispatch call, and the last argument (1, 2 or 3) tells the
        // methods apart; a result of another type makes the cast throw ClassCastException.
        var invoke: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 119, 1);
        if (invoke.isSupported) {
            return invoke.result as String;
        }
        AppMethodBeat.i(48920);
        var ret = "CommonPopupActivityBO(popupContentId=$popupContentId, imageUrl=$imageUrl, showBottomClose=$showBottomClose, scheme=$scheme)"
        AppMethodBeat.o(48920);
        return ret;
    }

    override fun hashCode(): Int {
        var invoke: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 119, 2);
        if (invoke.isSupported) {
            return invoke.result as Int;
        }
        AppMethodBeat.i(48921);
        // Folds the properties in order, with null as 0 and overflow wrapping; with only
        // showBottomClose = 1, the steps give 0, 0, 1, 31.
        var result = popupContentId?.hashCode() ?: 0
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (showBottomClose?.hashCode() ?: 0)
        result = 31 * result + (scheme?.hashCode() ?: 0)

        AppMethodBeat.o(48921);
        return result
    }

    override fun equals(other: Any?): Boolean {
        var invoke: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(other), this, false, 119, 3);
        if (invoke.isSupported) {
            return invoke.result as Boolean;
        }
        // Every exit below calls AppMethodBeat.o(48923) first, so each i call is matched.
        AppMethodBeat.i(48923);
        if (this === other) {
            AppMethodBeat.o(48923);
            return true;
        };
        // A null other also fails this check.
        if (other !is CommonPopupActivityBO) {
            AppMethodBeat.o(48923);
            return false;
        };

        // Kotlin != is null-safe, so two nulls count as equal.
        if (popupContentId != other.popupContentId) {
            AppMethodBeat.o(48923);
            return false;
        }
        if (imageUrl != other.imageUrl) {
            AppMethodBeat.o(48923);
            return false;
        }
        if (showBottomClose != other.showBottomClose) {
            AppMethodBeat.o(48923);
            return false;
        }
        if (scheme != other.scheme) {
            AppMethodBeat.o(48923);
            return false;
        }
        AppMethodBeat.o(48923);
        return true
    }


}

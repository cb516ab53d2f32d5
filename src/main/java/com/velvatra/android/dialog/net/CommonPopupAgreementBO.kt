/*
 * Holds three nullable popup agreement properties in a Serializable data class with hand-written
 * toString, hashCode and equals. Each method uses the same dispatch-then-fallback steps as
 * CommonPopupActivityBO, with 120 as the class number.
 */
package com.velvatra.android.dialog.net

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult

import java.io.Serializable

data class CommonPopupAgreementBO(
        var popupContentId: String?,
        var version: String?,
        var scheme: String?
): Serializable{
    override fun toString(): String {
        // The cast throws ClassCastException if a supported result is not a String.
        var invoke: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 120, 1);
        if (invoke.isSupported) {
            return invoke.result as String;
        }
        AppMethodBeat.i(48933);
        // A null property prints as the text null.
        var ret =  "CommonPopupAgreementBO(popupContentId=$popupContentId, version=$version, scheme=$scheme)"
        AppMethodBeat.o(48933);
        return ret;
    }

    override fun hashCode(): Int {
        var invoke: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 120, 2);
        if (invoke.isSupported) {
            return invoke.result as Int;
        }
        AppMethodBeat.i(48934);
        // With only version = "a", whose hashCode is 97, the steps give 0, 97, then 31 * 97 =
        // 3007.
        var result = popupContentId?.hashCode() ?: 0
        result = 31 * result + (version?.hashCode() ?: 0)
        result = 31 * result + (scheme?.hashCode() ?: 0)
        AppMethodBeat.o(48934);
        return result
    }

    override fun equals(other: Any?): Boolean {
        var invoke: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(other), this, false, 120, 3);
        if (invoke.isSupported) {
            return invoke.result as Boolean;
        }
        // Each return below is preceded by AppMethodBeat.o(48936), so the i call is always closed.
        AppMethodBeat.i(48936);
        if (this === other) {
            AppMethodBeat.o(48936);
            return true;
        };
        if (other !is CommonPopupAgreementBO) {
            AppMethodBeat.o(48936);
            return false;
        };

        // The properties are compared in declaration order, and the first mismatch returns false;
        // null equals null.
        if (popupContentId != other.popupContentId) {
            AppMethodBeat.o(48936);
            return false
        }
        if (version != other.version) {
            AppMethodBeat.o(48936);
            return false
        }
        if (scheme != other.scheme) {
            AppMethodBeat.o(48936);
            return false
        }
        AppMethodBeat.o(48936);
        return true
    }


}

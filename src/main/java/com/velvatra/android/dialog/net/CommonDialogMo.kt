/*
 * Holds one popup description as a serializable data class: scene, type, subScene and businessKey
 * give its context, with one nullable field per popup kind. getPopupContentId uses the type string
 * to choose which popup field to read. Every method first asks PatchDispatcher, using class id 118
 * and its own index. If the answer isSupported, it returns that answer. Otherwise it runs its own
 * body between an AppMethodBeat.i call and an AppMethodBeat.o call that use the same number.
 * equals, hashCode and toString all cover the same sixteen constructor properties in declaration
 * order.
 */
package com.velvatra.android.dialog.net

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import java.io.Serializable

/**
 * subScene and businessKey are val, but the other fields are var, so reassigning one changes
 * equals and hashCode for an instance already stored in a hash-based collection.
 */
data class CommonDialogMo(
    var scene: String?,
    var type: String?,
    val subScene: String?, //子场景

    val businessKey: String?,

    var updatePopup: CommonPopupUpdateBO?,
    var agreementPopup: CommonPopupAgreementBO?,
    var teenagerPopup: CommonPopupTeenagerBO?,
    var activityPopup: CommonPopupActivityBO?,
    var hiPopup: CommonPopupHiBO?,
    var realNameAuthPopup: CommonPopupRealNameAuthBO?,
    var recallPopup: CommonPopupRecallBO?,
    var webViewConfirmPopup: CommonPopupWebViewConfirmBO?,
    var exclusivePopup: CommonPopupExclusiveBO?,
    var webViewCommonPopup: WebViewCommonPopupBO?,
    var teenagerTipsPopup: CommonPopupTeenagerTipsBO?,
    var jctdKPopupBO: JctdKPopupBO?
) : Serializable {
    /**
     * Returns popupContentId from the field that matches type. It returns null when type is null
     * or not listed, or when the matching field is null. Example: type "hi" with hiPopup null
     * gives null, even if another popup is set. No branch reads jctdKPopupBO.
     */
    fun getPopupContentId(): String? {
        // Index 0 names this method to the dispatcher; a supported result skips the whole body,
        // including both AppMethodBeat calls.
        val result = PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 118, 0)
        if (result.isSupported) {
            return result.result as String?
        }
        // The when yields a value instead of returning from each branch, so one AppMethodBeat.o
        // call covers every case.
        AppMethodBeat.i(48892)
        // Matching is exact and case-sensitive, so "Hi" falls to the else branch.
        val contentId = when (type) {
            "teenager" -> {
                teenagerPopup?.popupContentId
            }
            "exclusive" -> {
                exclusivePopup?.popupContentId
            }
            "webview_confirm" -> {
                webViewConfirmPopup?.popupContentId
            }
            "webview_common" -> {
                webViewCommonPopup?.popupContentId
            }
            "hi" -> {
                hiPopup?.popupContentId
            }
            "update" -> {
                updatePopup?.popupContentId
            }
            "agreement" -> {
                agreementPopup?.popupContentId
            }
            "real_name_auth" -> {
                realNameAuthPopup?.popupContentId
            }
            "teenager_tips" -> {
                teenagerTipsPopup?.popupContentId
            }
            "activity" -> {
                activityPopup?.popupContentId
            }
            "recall" -> {
                recallPopup?.popupContentId
            }
            else -> null
        }
        AppMethodBeat.o(48892)
        return contentId
    }

    /**
     * Each early return calls AppMethodBeat.o with 48914 first, so a new property check must
     * follow the same pattern to keep i and o paired.
     */
    override fun equals(other: Any?): Boolean {
        val result = PatchDispatcher.dispatch(arrayOf(other), this, false, 118, 4)
        if (result.isSupported) {
            return result.result as Boolean
        }
        AppMethodBeat.i(48914)
        if (this === other) {
            AppMethodBeat.o(48914)
            return true
        }

        // This check also rejects null, which is not an instance of any class.
        if (other !is CommonDialogMo) {
            AppMethodBeat.o(48914)
            return false
        }

        // != calls equals on the operands, so for the popup fields, each popup type's own equals
        // decides the result.
        if (scene != other.scene) {
            AppMethodBeat.o(48914)
            return false
        }
        if (type != other.type) {
            AppMethodBeat.o(48914)
            return false
        }
        if (subScene != other.subScene) {
            AppMethodBeat.o(48914)
            return false
        }
        if (businessKey != other.businessKey) {
            AppMethodBeat.o(48914)
            return false
        }
        if (updatePopup != other.updatePopup) {
            AppMethodBeat.o(48914)
            return false
        }
        if (agreementPopup != other.agreementPopup) {
            AppMethodBeat.o(48914)
            return false
        }
        if (teenagerPopup != other.teenagerPopup) {
            AppMethodBeat.o(48914)
            return false
        }
        if (activityPopup != other.activityPopup) {
            AppMethodBeat.o(48914)
            return false
        }
        if (hiPopup != other.hiPopup) {
            AppMethodBeat.o(48914)
            return false
        }
        if (realNameAuthPopup != other.realNameAuthPopup) {
            AppMethodBeat.o(48914)
            return false
        }
        if (recallPopup != other.recallPopup) {
            AppMethodBeat.o(48914)
            return false
        }
        if (webViewConfirmPopup != other.webViewConfirmPopup) {
            AppMethodBeat.o(48914)
            return false
        }
        if (exclusivePopup != other.exclusivePopup) {
            AppMethodBeat.o(48914)
            return false
        }
        if (webViewCommonPopup != other.webViewCommonPopup) {
            AppMethodBeat.o(48914)
            return false
        }
        if (teenagerTipsPopup != other.teenagerTipsPopup) {
            AppMethodBeat.o(48914)
            return false
        }
        if (jctdKPopupBO != other.jctdKPopupBO) {
            AppMethodBeat.o(48914)
            return false
        }

        AppMethodBeat.o(48914)
        return true
    }

    /**
     * Folds the same sixteen properties that equals compares, using the 31 multiplier, so equal
     * objects hash the same. Example: all properties null gives 0 at every step. With only type
     * "hi", the result is "hi".hashCode() times 31 to the 14th power, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 118, 3)
        if (patchResult.isSupported) {
            return patchResult.result as Int
        }
        AppMethodBeat.i(48912)
        // Kotlin's hashCode on a nullable receiver returns 0 for null, so scene, subScene and
        // businessKey need no elvis, unlike the lines around them.
        var result = scene.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + subScene.hashCode()
        result = 31 * result + businessKey.hashCode()
        result = 31 * result + (updatePopup?.hashCode() ?: 0)
        result = 31 * result + (agreementPopup?.hashCode() ?: 0)
        result = 31 * result + (teenagerPopup?.hashCode() ?: 0)
        result = 31 * result + (activityPopup?.hashCode() ?: 0)
        result = 31 * result + (hiPopup?.hashCode() ?: 0)
        result = 31 * result + (realNameAuthPopup?.hashCode() ?: 0)
        result = 31 * result + (recallPopup?.hashCode() ?: 0)
        result = 31 * result + (webViewConfirmPopup?.hashCode() ?: 0)
        result = 31 * result + (exclusivePopup?.hashCode() ?: 0)
        result = 31 * result + (webViewCommonPopup?.hashCode() ?: 0)
        result = 31 * result + (teenagerTipsPopup?.hashCode() ?: 0)
        result = 31 * result + (jctdKPopupBO?.hashCode() ?: 0)
        AppMethodBeat.o(48912)
        return result
    }

    /**
     * Lists all properties in declaration order; a null field prints as "null", and each popup
     * prints through its own toString.
     */
    override fun toString(): String {
        val result = PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 118, 2)
        if (result.isSupported) {
            return result.result as String
        }
        AppMethodBeat.i(48911)
        val text =
            "CommonDialogMo(scene=$scene, type=$type, subScene=$subScene, businessKey=$businessKey, updatePopup=$updatePopup, agreementPopup=$agreementPopup, teenagerPopup=$teenagerPopup, activityPopup=$activityPopup, hiPopup=$hiPopup, realNameAuthPopup=$realNameAuthPopup, recallPopup=$recallPopup, webViewConfirmPopup=$webViewConfirmPopup, exclusivePopup=$exclusivePopup, webViewCommonPopup=$webViewCommonPopup, teenagerTipsPopup=$teenagerTipsPopup, jctdKPopupBO=$jctdKPopupBO)"
        AppMethodBeat.o(48911)
        return text
    }
}

/*
 * Holds face-authentication init fields as a serializable value, exposing wbappid and keyLicence
 * through getters that run AppUtils2.decodeSecret on every read rather than storing a decoded
 * copy.
 */
package com.elralix.verification.repo

import app.ui3.AppUtils2

import java.io.Serializable

data class FaceAuthenticationInitResponse(
        val type: Int?,//認證類型
        val url: String?,
        val faceId: String?,
        val orderNo: String?,
        val nonce: String?,
        val sign: String?,
        val userId: String?,
        val aliTitle: String?,
        val wbappid: String?,
        val keyLicence: String,//微眾人臉secret
        val model: Int?,
        val needVideo: Int?
) : Serializable {
    val WBAppId: String? get() = AppUtils2.decodeSecret(wbappid)

    /**
     * keyLicence is non-null, unlike wbappid, yet this result is still typed nullable.
     */
    val WBKeyLicence: String? get() = AppUtils2.decodeSecret(keyLicence)
}

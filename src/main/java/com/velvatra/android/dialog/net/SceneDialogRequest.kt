/*
 * Holds five nullable request values; isColdBoot and isRecall are typed Int rather than Boolean.
 */
package com.velvatra.android.dialog.net

import java.io.Serializable

data class SceneDialogRequest(
    val versionCode: Long?,
    val isColdBoot: Int?,
    val isRecall: Int?,
    val scene: String?,
    val abi: List<String>?
) : Serializable

/*
 * Bundles six nullable scene-dialog values into one Serializable data class, which gives it value
 * equality and copy().
 */
package com.velvatra.android.dialog.net

import java.io.Serializable

data class SceneDialogReportRequest(
    val scene: String?,
    val type: String?,
    val subScene: String?,
    val businessKey: String?,
    val versionCode: Long?,
    val popupContentId: String?
) : Serializable

/*
 * Holds three nullable strings as var fields, so they can change after construction.
 */
package com.velvatra.android.dialog.net

import java.io.Serializable

data class WebViewCommonPopupBO(
        var popupContentId: String?,
        var day: String?,
        var url: String?) : Serializable

/*
 * Serializable holder for a popup's content id, image URL, showBottomClose value and scheme.
 */
package com.bx.basecontainer.dialog

import java.io.Serializable

data class CommonPopupActivityBO(
    var popupContentId: String?,
    var imageUrl: String?,
    var showBottomClose: Int?,
    var scheme: String?
) : Serializable

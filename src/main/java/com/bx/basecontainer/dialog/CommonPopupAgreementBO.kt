/*
 * Serializable holder for a popup's content id, version and scheme; every field is nullable.
 */
package com.bx.basecontainer.dialog

import java.io.Serializable

data class CommonPopupAgreementBO(
    var popupContentId: String?,
    var version: String?,
    var scheme: String?
) : Serializable

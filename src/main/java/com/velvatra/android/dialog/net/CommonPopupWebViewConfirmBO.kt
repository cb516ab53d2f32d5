package com.velvatra.android.dialog.net

import java.io.Serializable

/**
 * The web view confirmation popup of a CommonDialogMo; the service shows no dialog for it, only its content id is read.
 */
data class CommonPopupWebViewConfirmBO(
    var popupContentId: String?
) : Serializable

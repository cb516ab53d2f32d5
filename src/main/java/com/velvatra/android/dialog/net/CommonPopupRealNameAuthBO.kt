package com.velvatra.android.dialog.net

import java.io.Serializable

/**
 * The real-name authentication popup of a CommonDialogMo; the service shows no dialog for it, only its content id is read.
 */
data class CommonPopupRealNameAuthBO(
    var popupContentId: String?
) : Serializable

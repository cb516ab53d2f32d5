package com.velvatra.android.dialog.net

import java.io.Serializable

/**
 * The exclusive popup of a CommonDialogMo; the service shows no dialog for it, only its content id is read.
 */
data class CommonPopupExclusiveBO(
    var popupContentId: String?
) : Serializable

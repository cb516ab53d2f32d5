package com.velvatra.android.dialog.net

import java.io.Serializable

/**
 * The recall popup of a CommonDialogMo; the service shows no dialog for it, only its content id is read.
 */
data class CommonPopupRecallBO(
    var popupContentId: String?
) : Serializable

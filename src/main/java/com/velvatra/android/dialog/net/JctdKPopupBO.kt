package com.velvatra.android.dialog.net

import java.io.Serializable

/**
 * The invite popup ("jctd") of a CommonDialogMo, shown by PopupInviteDialog: an icon, a text, the
 * ticket count, a button with its scheme, and a title made of popupContent followed by the
 * highlighted popupContentNum.
 */
data class JctdKPopupBO(
    var popupContentId: String?,
    var icon: String?,
    var desc: String?,
    var ticketNum: Double?,
    var buttonDesc: String?,
    var scheme: String?,
    var popupContent: String?,
    var popupContentNum: String?
) : Serializable

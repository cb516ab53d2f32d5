package com.velvatra.android.dialog.net

import java.io.Serializable

/**
 * Body of the agreement confirmation: the version the user accepted.
 */
class ConfirmUserAgreementRequest : Serializable {
    var version: String? = null
}

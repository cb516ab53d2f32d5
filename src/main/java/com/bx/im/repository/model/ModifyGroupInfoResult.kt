package com.bx.im.repository.model

/**
 * Whether a group edit was accepted.
 */
class ModifyGroupInfoResult {
    var success: Boolean = false

    val isSuccess: Boolean
        get() = success
}

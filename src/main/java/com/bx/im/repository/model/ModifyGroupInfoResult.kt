package com.bx.im.repository.model

/**
 * Whether a group edit was accepted.
 */
class ModifyGroupInfoResult {
    var isSuccess: Boolean = false
}

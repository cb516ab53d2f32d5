package com.bx.im.repository.model

/**
 * Whether a group edit was accepted.
 */
class ModifyGroupInfoResult {
    @JvmField
    var success: Boolean = false

    var isSuccess: Boolean
        get() = success
        set(value) {
            success = value
        }
}

/*
 * Serializable value pairing an integer permission type with a Boolean result.
 */
package com.bx.im.actions.image

import java.io.Serializable

data class PermissionEvent(val type: Int, val result: Boolean) : Serializable

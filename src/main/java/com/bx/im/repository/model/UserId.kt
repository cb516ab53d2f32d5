package com.bx.im.repository.model

/**
 * A group member by uid and IM account id; equal when both match.
 */
data class UserId(var uid: String? = null, var accId: String? = null)

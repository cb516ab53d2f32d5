package com.bx.im.repository.model

/**
 * Whether a group @ message went out, tagged by its request.
 */
class SendGroupAtMsgResult(var isSendSuccess: Boolean = false, var requestTag: String? = null)
